/*
 * Sets the app up on start in a fixed order. First the utility and file helpers get the context,
 * then the caches, social and emoji managers are set up. Next, two network managers keyed V1 and
 * V2 are registered on one shared NetConfig. Last, BasePresenter gets a helper that builds service
 * interfaces from those managers.
 */
package com.pellebex.appqmworkshop;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.NetConfig;
import com.cybetix.modulenetwork.http.NetManager;
import com.cybetix.modulenetwork.http.interceptor.HeaderInterceptor;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.BaseApplication;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.presenter.PresenterHelper;
import com.cybetix.social.SocialManager;
import com.cybetix.social.SocialOption;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.util.Map;

import okhttp3.FormBody;

/**
 * The app's Application: the utilities' context, the key-value caches, then one NetManager per service version on
 * HttpConfig.BASE_URL, whose POST forms carry the session id of the signed-in account.
 */
public class WorkshopApplication extends BaseApplication {
    private static final String V1 = "V1";
    private static final String V2 = "V2";

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        UiUtils.init(this);
        // Must run before anything reads folders such as AppConfig's font and image paths, which
        // go through FileManager.
        FileManager.getInstance().init(this);
        CacheHelper.init(this);
        // The sign-in, share and pay managers read their platform keys from here; none are known.
        SocialManager.getInstance().init(new SocialOption());
        // The publish screens' emoji inputs need a provider before they inflate.
        EmojiManager.install(new IosEmojiProvider());
        NetConfig netConfig = new NetConfig() {
            @Override
            public void createNetManager(Map<String, NetManager> netManagers, String key) {
                // Called per key: each key gets its own NetManager on the same base url, and they
                // differ only by the key handed to HeaderInterceptor.
                netManagers.put(key, new NetManager(HttpConfig.BASE_URL)
                        .addInterceptor(HeaderInterceptor.create(this, key)).create());
            }

            @Override
            public void configCommonParams(String key, String url, FormBody.Builder builder) {
                // Read each time a form is built, not once at start, so a later sign-in or account
                // switch is picked up. With no session, the field is left out rather than sent
                // empty.
                String sessionId = AccountInfoManager.getInstance().getCurrentAccountSessionId();
                if (!TextUtils.isEmpty(sessionId)) {
                    builder.add("sessionid", sessionId);
                }
            }
        };
        // Both keys must be registered before any presenter calls getServiceV1 or getServiceV2,
        // which look them up with NetManager.get.
        NetManager.init(V1, netConfig);
        NetManager.init(V2, netConfig);
        // A static field, so this one helper serves every presenter; it maps V1 and V2 service
        // requests onto the managers registered above.
        BasePresenter.mPresenterHelper = new PresenterHelper() {
            @Override
            public <T extends Api> T getServiceV1(Class<T> service) {
                return NetManager.get(V1).createApi(service);
            }

            @Override
            public <T extends Api> T getServiceV2(Class<T> service) {
                return NetManager.get(V2).createApi(service);
            }
        };
    }
}
