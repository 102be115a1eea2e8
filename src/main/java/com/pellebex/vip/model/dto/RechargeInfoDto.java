/*
 * Holds the coin recharge data: an ad with one picture string and a list of credit packages, each
 * a MultipleDto whose two diff methods report its id as identity and all of its fields as content.
 * Every value, prices included, is kept as a String and exposed through getters only.
 */
package com.pellebex.vip.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

import java.util.List;

/**
 * Description:金币充值信息dto: the banner ad and the gold packages.
 */
public class RechargeInfoDto {

    private AdBean ad;
    private List<CreditBean> credit;

    public AdBean getAd() {
        return ad;
    }

    public List<CreditBean> getCredit() {
        return credit;
    }

    public static class AdBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    /**
     * One package: rmb yuan buys money gold, plus present gold and adnumber months without ads.
     */
    public static class CreditBean extends MultipleDto {
        private String id;
        private String money;
        private String rmb;
        private String present;
        private String adnumber;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getRmb() {
            return rmb;
        }

        public String getPresent() {
            return present;
        }

        public String getAdnumber() {
            return adnumber;
        }

        @Override
        public String getDiffItemId() {
            return id;
        }

        /**
         * Concatenates all five fields, so a change in any one of them changes the result; id "7",
         * money "100", rmb "10", present "20", adnumber "1" give "710010201", and a null field
         * adds the text "null".
         */
        @Override
        public String getDiffContent() {
            return id + money + rmb + present + adnumber;
        }
    }
}
