/*
 * Signs the user in to the app server by account and password or through WeChat, Weibo or QQ, and
 * reports each outcome to the view. Account and QQ login are single requests. Weibo login fetches
 * the Weibo profile and then logs in within one flatMap stream. WeChat login is three requests in
 * sequence: getWeChatInfo trades the SDK code for a token, getWeChatUserInfo fetches the profile,
 * and tryLoginWithWeChat logs in. Each step starts the next from its own onNext. The presenter
 * keeps no fields of its own; each call builds a fresh parameter map.
 */
package com.pellebex.moduleauth.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.social.auth.SocialLoginBuilder;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.model.bean.SinaUserInfo;
import com.pellebex.moduleauth.model.d.WeChatInfoDto;
import com.pellebex.moduleauth.model.net.ApiService;
import com.pellebex.moduleauth.mvp.contract.LoginContract;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.ILoginPresenter {

    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
    }

    @Override
    public void login(String user, String pwd) {
        // Account login sends the credentials under pwuser and pwpwd with fixed action and step
        // values. RegisterPresenter.login sends the same four keys.
        Map<String, Object> map = new HashMap<>();
        map.put("pwuser",user);
        map.put("pwpwd",pwd);
        map.put("action", "login");
        map.put("step", "2");

        // The request goes through the V1 service and the base presenter's apply() transformer.
        // RequestCallBack then delivers either onSuccess with the parsed LoginResult or onFailure
        // with an error code, status and message.
        getApiServiceV1(ApiService.class)
                .loginByAccount(map)
                .compose(apply())
                .subscribe(new RequestCallBack<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data, String message) {
                        // The response arrives after the request has started, so the callback
                        // checks mView before calling it.
                        if (mView != null) {
                            // The user and password the caller submitted are captured from the
                            // method parameters and handed back with the server result.
                            mView.loginSuccess(data, user, pwd);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.loginError(message);
                        }
                    }
                });
    }

    /**
     * 处理微信sdk返回 ，获取 微信token 并登录
     */
    @Override
    public void getWeChatInfo(SocialLoginBuilder.WeChatInfo info) {
        // This is the first of the three WeChat requests: the SDK authorization code, app id and
        // secret are exchanged for an access token and openid, using grant_type
        // authorization_code.
        Log.i("JsonString", "获取微信token");
        //微信登录请求微信token
        Map<String, Object> params = new HashMap<>();
        params.put("appid",info.getAppId());
        params.put("secret", info.getSecret());
        params.put("code", info.getCode());
        params.put("grant_type", "authorization_code");
        getApiServiceV1(ApiService.class)
                .getWeChatToken(params)
                .compose(LoginPresenter.this.<WeChatInfoDto>apply())
                .subscribe(new Observer<WeChatInfoDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WeChatInfoDto weChatInfoDto) {
                        // The profile request is started from onNext instead of through flatMap.
                        // Each WeChat stage therefore has its own subscriber and its own error
                        // handler.
                        getWeChatUserInfo(weChatInfoDto.getAccess_token(),weChatInfoDto.getOpenid());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the token exchange is shown as the localized WeChat
                        // failure text; the throwable's detail is not passed on.
                        mView.loginError(AppUtils.getString(R.string.login_we_chat_fail));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSinaInfo(SocialLoginBuilder.SinaInfo sinaInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token",sinaInfo.getAccessToken());
        params.put("uid", sinaInfo.getUid());
        getApiServiceV1(ApiService.class)
                .getWeiBoInfo(params)
                .flatMap(new Function<SinaUserInfo, ObservableSource<JsonResult<LoginResult>>>() {
                    @Override
                    public ObservableSource<JsonResult<LoginResult>> apply(SinaUserInfo userInfo) throws Exception {
                        String screen_name;
                        // screen_name is preferred, with name as the fallback when screen_name is
                        // empty or null. A null result becomes an empty string, so weibo_name is
                        // never null. For example, screen_name "" and name null give "".
                        if (!TextUtils.isEmpty(userInfo.screen_name)) {
                            screen_name = userInfo.screen_name;
                        } else {
                            screen_name = userInfo.name;
                        }
                        if(null == screen_name){
                            screen_name = "";
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("step", "2");
                        params.put("rgpermit", "1");
                        // The account is identified by the uid from the SDK result, not by a field
                        // of the profile response.
                        params.put("weibo_id", sinaInfo.getUid());
                        params.put("weibo_name", screen_name);
                        return getApiServiceV1(ApiService.class).weiBoLogin(params);
                    }
                })
                .compose(apply())
                .subscribe(new Observer<JsonResult<LoginResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonResult<LoginResult> jsonResult) {
                        // The whole JsonResult arrives here, and only its data payload is passed
                        // to the view.
                        mView.sinaLoginSuccess(jsonResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from either request reach the view as the throwable's message.
                        mView.sinaLoginError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getQQInfo(SocialLoginBuilder.QQInfo mUserInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("step", "2");
        params.put("rgpermit", "1");
        // QQ login sends only the SDK openId as qq_id; no profile request is made first.
        params.put("qq_id", mUserInfo.getOpenId());

        getApiServiceV1(ApiService.class)
                .qqLogin(params)
                .compose(apply())
                .subscribe(new RequestCallBack<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data, String message) {
                        if (mView != null) {
                            mView.qqLoginSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.qqLoginError(message);
                        }
                    }
                });
    }

    private void getWeChatUserInfo(String access_token,String openid) {
        Log.i("JsonString", "获取用户信息");
        //请求微信用户信息
        Map<String, Object> params = new HashMap<>();
        params.put("access_token",access_token);
        params.put("openid", openid);
        getApiServiceV1(ApiService.class)
                .getWeChatInfo(params)
                .compose(LoginPresenter.this.<WeChatInfoDto>apply())
                .subscribe(new Observer<WeChatInfoDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WeChatInfoDto weChatInfoDto) {
                        // The nickname and the openid taken from the profile response feed the
                        // final login request.
                        tryLoginWithWeChat(weChatInfoDto.getNickname(), weChatInfoDto.getOpenid());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed profile request shows the same WeChat failure text as a failed
                        // token request.
                        mView.loginError(AppUtils.getString(R.string.login_we_chat_fail));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void tryLoginWithWeChat(String nick,String openId) {
        Map<String, Object> params = new HashMap<>();
        params.put("step", "2");
        params.put("rgpermit", "1");
        // wx_openid and wx_name carry the WeChat identity. The step and rgpermit values match
        // those sent for Weibo and QQ login.
        params.put("wx_openid", openId);
        params.put("wx_name", nick);
        Log.e("TAG", "nick:" + nick + "   openId:" + openId);
        getApiServiceV1(ApiService.class)
                .weChatLogin(params)
                .compose(apply())
                .subscribe(new RequestCallBack<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data, String message) {
                        if (mView != null) {
                            // Success goes to wechatLoginSuccess, but failure reuses loginError,
                            // like the earlier WeChat steps.
                            mView.wechatLoginSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, int status, String message) {
                        if (mView != null) {
                            mView.loginError(message);
                        }
                    }
                });
    }
}
