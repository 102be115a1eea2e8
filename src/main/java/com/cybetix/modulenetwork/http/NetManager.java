/*
 * Builds and holds Retrofit clients in a static map, which a NetConfig fills through init under a
 * key it is given. Each instance is first configured with addInterceptor and
 * addGsonConverterFactory. create then builds an OkHttp client that uses the system trust manager,
 * and a Retrofit with an RxJava2 call adapter and a Gson converter. createApi caches service
 * proxies per interface. newBaseUrl points every registered manager at a new host and drops those
 * caches. A static success code shared by all managers backs isSuccess.
 */
package com.cybetix.modulenetwork.http;

import androidx.collection.ArrayMap;

import com.cybetix.moduleutils.utils.json.ByteDefault0Adapter;
import com.cybetix.moduleutils.utils.json.DoubleDefault0Adapter;
import com.cybetix.moduleutils.utils.json.FloatDefault0Adapter;
import com.cybetix.moduleutils.utils.json.IntegerDefault0Adapter;
import com.cybetix.moduleutils.utils.json.LongDefault0Adapter;
import com.cybetix.moduleutils.utils.json.StringNullAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {

    /**
     * Shared by all instances and filled only by a NetConfig during init; keys are whatever the
     * config chooses.
     */
    private static volatile Map<String, NetManager> sManagers = new HashMap<>(); //门面
    /**
     * Global success code read by isSuccess for every manager; it defaults to 1 and is changed
     * through successCode.
     */
    private static int sSuccessCode = 1;

    /**
     * Service proxies keyed by interface class name, so createApi hands out one proxy per
     * interface; cleared whenever the base URL changes.
     */
    private ArrayMap<String, Api> mApis = new ArrayMap<>();
    private String mBaseUrl;
    private Retrofit mRetrofit;
    /**
     * Applied only when create runs; interceptors added after that do not reach the built client.
     */
    private List<Interceptor> mInterceptors = new ArrayList<>();
    private Converter.Factory mGsonConverterFactory;
    /**
     * Each instance loads the system default trust manager at construction; create hands it to
     * OkHttp.
     */
    final X509TrustManager trustManager = defaultTrustManager();
    public final static String ERROR_TIPS = "网络请求失败!";

    public NetManager(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    /**
     * 设置接口返回成功的 code
     */
    public static void successCode(int code){
        sSuccessCode = code;
    }

    /**
     * Delegates all construction to the config, which receives the shared map and the key to
     * register under.
     */
    public static void init(String key, NetConfig config){
        config.createNetManager(sManagers, key);
    }

    /**
     * Every registered manager gets the same new base URL; each must have run create already,
     * because newBuilder derives from the existing Retrofit.
     */
    public static void newBaseUrl(String baseUrl) {
        for (Map.Entry<String, NetManager> entry : sManagers.entrySet()){
            entry.getValue().newBuilder(baseUrl);
        }
    }

    // 系统默认的证书校验
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned; if there is none, or the factory
            // fails, an IllegalStateException aborts constructing the NetManager.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    public NetManager create() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same trust manager goes to both the socket factory and OkHttp, as OkHttp's
        // two-argument form expects.
        builder.sslSocketFactory(new SSLSocketFactoryCompat(trustManager),
                trustManager);
        for (Interceptor interceptor : mInterceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.build();


        // A converter set through addGsonConverterFactory takes priority over getGson; returning
        // this lets create end a builder chain.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(mGsonConverterFactory != null ? mGsonConverterFactory : GsonConverterFactory.create(getGson()))
                .build();
        return this;
    }


    /**
     * Builds a new Gson on each call, with adapters registered for both boxed and primitive types
     * so fields declared either way go through them.
     */
    private Gson getGson(){
        return new GsonBuilder()
                //解决 gson Byte默认转换错误的问题
                .registerTypeAdapter(Byte.class, new ByteDefault0Adapter())
                .registerTypeAdapter(String.class, new StringNullAdapter())
                .registerTypeAdapter(byte.class, new ByteDefault0Adapter())
                //解决 gson double默认转换错误的问题
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                //解决 gson float默认转换错误的问题
                .registerTypeAdapter(Float.class, new FloatDefault0Adapter())
                .registerTypeAdapter(float.class, new FloatDefault0Adapter())
                //解决 gson int默认转换错误的问题
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                //解决 gson long默认转换错误的问题
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
    }

    public void newBuilder(String baseUrl) {
        // Cached proxies are dropped because they came from the old Retrofit and would keep using
        // the previous host.
        mApis.clear();
        mBaseUrl = baseUrl;
        // Only the base URL changes; the client, call adapter and converter carry over, and a null
        // mRetrofit throws NullPointerException.
        mRetrofit = mRetrofit.newBuilder().baseUrl(baseUrl).build();
    }

    public static boolean isSuccess(int code) {
        // 20000 also counts as success: with the default 1, codes 1 and 20000 pass and 0 fails.
        return sSuccessCode == code || code == 20000;
    }

    public static boolean isAliSuccess(int code) {
        // A separate convention where 0 means success, independent of sSuccessCode.
        return code == 0;
    }

    public NetManager addInterceptor(Interceptor interceptor){
        mInterceptors.add(interceptor);
        return this;
    }

    public NetManager addGsonConverterFactory(Converter.Factory factory){
        mGsonConverterFactory = factory;
        return this;
    }

    /**
     * Throws unless create has run; the first call for an interface builds the proxy, and later
     * calls return the cached one.
     */
    public  <T extends Api> T createApi(Class<T> clazz) {
        if (mRetrofit == null){
            throw new RuntimeException("未初始化网络请求框架");
        }
        if (mApis.containsKey(clazz.getName())) {
            return (T) mApis.get(clazz.getName());
        }
        T api = mRetrofit.create(clazz);
        mApis.put(clazz.getName(), api);
        return api;
    }
    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * Looks up by the registration key the NetConfig used, returning null when nothing is stored
     * under it.
     */
    public static NetManager get(String baseUrl){
        return sManagers.get(baseUrl);
    }

}
