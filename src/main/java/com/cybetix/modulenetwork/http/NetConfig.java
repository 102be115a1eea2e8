package com.cybetix.modulenetwork.http;

import java.util.Map;

import okhttp3.FormBody;

public interface NetConfig {

    /**
     * Fills netManagers. NetManager.init passes its key in as baseUrl.
     */
    void createNetManager(Map<String, NetManager> netManagers,String baseUrl);
    void configCommonParams(String url, String token, FormBody.Builder builder);

}
