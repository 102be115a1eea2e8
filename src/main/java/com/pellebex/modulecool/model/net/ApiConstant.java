package com.pellebex.modulecool.model.net;

/**
 * Paths of the cooking service, resolved against the host of the base URL.
 */
public interface ApiConstant {
    String COOK_CLASSIFY = "/api/insetcook/class/";
    String COOK_LIST = "/api/insetcook/list/";
    String COOK_PAY = "/api/insetcook/pay/";
    String COOK_TYPE = "/api/insetcook/type/";
    String COOK_SAVE = "/api/insetcook/save/";
    String COOKBOOK_LIST = "/api/insetcook/cookbook/";
}
