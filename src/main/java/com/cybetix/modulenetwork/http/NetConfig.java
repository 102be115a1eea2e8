package com.cybetix.modulenetwork.http;

import java.util.Map;

import okhttp3.FormBody;

public interface NetConfig {

    /**
     * Fills netManagers; NetManager.init passes in its key.
     */
    void createNetManager(Map<String, NetManager> netManagers,String key);
    void configCommonParams(String key, String url, FormBody.Builder builder);

}
