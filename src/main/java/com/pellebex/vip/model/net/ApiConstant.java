/*
 * Relative request paths for the VIP and gold-credit calls, used as @POST paths in ApiService.
 * Three paths go to "/m/api.php" with action and job query parameters. The rest sit under "/api/",
 * where credit and ncredit each have info, log and getorder paths, and vip has two buy-info paths
 * and getorder.
 */
package com.pellebex.vip.model.net;

/**
 * Description:接口地址
 */
public class ApiConstant {
    public static final String GET_VIP_INFO = "/m/api.php?action=vip&job=buyinfo&sign=SIGN_PLACEHOLDER";

    /**
     * Identical to CREATE_ALI_ORDER; the two differ only in the response type bound to them in
     * ApiService.
     */
    public static final String CREATE_WE_CHAT_ORDER = "/m/api.php?action=vip&job=getorder&sign=SIGN_PLACEHOLDER";

    public static final String CREATE_ALI_ORDER = "/m/api.php?action=vip&job=getorder&sign=SIGN_PLACEHOLDER";

    public static final String GET_GOLD_INFO = "/api/credit/info/";

    public static final String RECHARGE_RECORD = "/api/credit/log/";

    public static final String RECHARGE_GOLD = "/api/credit/getorder/";

    public static final String DESIGN_GET_GOLD_INFO = "/api/ncredit/info/";

    public static final String DESIGN_RECHARGE_RECORD = "/api/ncredit/log/";

    public static final String DESIGN_RECHARGE_GOLD = "/api/ncredit/getorder/";

    public static final String GET_DESIGN_VIP_INFO = "/api/vip/buyinfo/";

    public static final String GET_DESIGN_VIP_INFO_V2 = "/api/vip/insetbuyinfo/";

    public static final String CREATE_DESIGN_CREATE_ORDER = "/api/vip/getorder/";
}
