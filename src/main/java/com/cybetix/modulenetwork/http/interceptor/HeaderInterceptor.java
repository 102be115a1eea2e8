/*
 * OkHttp interceptor that lets a NetConfig add shared fields to POST form bodies before the
 * request continues down the chain. Non-POST requests pass through untouched. POST requests are
 * rebuilt. When the body is a FormBody, its fields are copied into a fresh builder, which is
 * handed with the stored key and the request URL to configCommonParams and then built into the new
 * body.
 */
package com.cybetix.modulenetwork.http.interceptor;

import com.cybetix.modulenetwork.http.NetConfig;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private static final String TAG = "请求";
    private static final String POST = "POST";
    private String mKey = "";
    public NetConfig mNetConfig;

    public HeaderInterceptor(NetConfig netConfig, String key) {
        this.mNetConfig = netConfig;
        this.mKey = key;
    }

    /**
     * Leaves mNetConfig null, so form bodies are copied but no shared fields are added.
     */
    public HeaderInterceptor(String key) {
        this.mKey = key;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(dealRequest(chain.request()));
    }

    public static HeaderInterceptor create(NetConfig netConfig, String key) {
        return new HeaderInterceptor(netConfig, key);
    }

    private Request dealRequest(Request originalRequest) {
        String method = originalRequest.method();
        if (POST.equals(method)) {
            return dealPost(originalRequest);
        }
        return originalRequest;
    }

    private Request dealPost(Request oldRequest) {
        RequestBody oldRequestBody = oldRequest.body();
        RequestBody newRequestBody = oldRequestBody;
        if (oldRequestBody instanceof FormBody) {
            FormBody formBody = (FormBody) oldRequestBody;
            int fieldCount = formBody.size();
            FormBody.Builder builder = new FormBody.Builder();
            String key, value;
            for (int i = 0; i < fieldCount; i++) {
                key = formBody.name(i);
                value = formBody.value(i);
                builder.add(key, value);
            }
            String url = oldRequest.url().toString();
            if (mNetConfig != null) {
                mNetConfig.configCommonParams(mKey, url, builder);
            }
            newRequestBody = builder.build();
        }
        // The request is rebuilt even for non-form bodies, which are reused as they are.
        return oldRequest.newBuilder()
                .method(oldRequest.method(), newRequestBody)
                .build();
    }
}
