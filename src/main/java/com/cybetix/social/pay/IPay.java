/*
 * IPay is an empty marker interface with two nested holders for payment request data. WeChatPay
 * carries the seven string fields a WeChat app payment is built from. AliPay carries a single
 * order-info string. Every setter returns its own instance so calls can be chained.
 * SocialPayManger.payByWeChat copies the WeChatPay getters into a PayReq, and payByAli hands
 * AliPay's order info to the Alipay SDK.
 */
package com.cybetix.social.pay;

public interface IPay {

    class WeChatPay implements IPay {

        private String appid;
        private String mch_id;
        private String nonce_str;
        private String prepay_id;
        /**
         * Optional: when it is null or empty, payByWeChat computes a signature from the other
         * fields and writes it back here through setSign.
         */
        private String sign;
        /**
         * Kept as a string and copied unchanged into PayReq.timeStamp; it is also one of the
         * signed fields.
         */
        private String timestamp;
        private String trade_type;

        public String getAppid() {
            return appid;
        }

        public WeChatPay setAppid(String appid) {
            this.appid = appid;
            return this;
        }

        public String getMch_id() {
            return mch_id;
        }

        public WeChatPay setMch_id(String mch_id) {
            this.mch_id = mch_id;
            return this;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public WeChatPay setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
            return this;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public WeChatPay setTrade_type(String trade_type) {
            this.trade_type = trade_type;
            return this;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public WeChatPay setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
            return this;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public WeChatPay setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public String getSign() {
            return sign;
        }

        public WeChatPay setSign(String sign) {
            this.sign = sign;
            return this;
        }

    }

    class AliPay implements IPay {

        /**
         * Passed unchanged to PayTask.payV2 on a background thread; nothing in this class checks
         * or builds it.
         */
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }

        public AliPay setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }
    }

}
