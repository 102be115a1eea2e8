/*
 * Holds the signed-in account for the whole process as a lazily built singleton: user info,
 * verification data and the login result that carries the session id and uid. On construction it
 * restores all three from CacheHelper and, when no user info is cached, asks UserPresenter for it.
 * It acts as the presenter's view, so fetch results come back through getUserInfoSuccess and
 * getUserInfoError. Each save method updates its field and CacheHelper together, and user info
 * saves post USER_INFO_UPDATE_RESULT. loginOut clears every piece of state plus cache keys and
 * Hawk storage, then posts events.
 */
package com.pellebex.common.model.auth;

import android.text.TextUtils;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.orhanobut.hawk.Hawk;
import com.pellebex.common.model.bean.VerifiedBean;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.mvp.contract.UserContract;
import com.pellebex.common.mvp.presenter.UserPresenter;
import com.pellebex.common.utils.cache.CacheKey;
import com.pellebex.common.utils.cache.CacheManager;

public class AccountInfoManager implements UserContract.UserView {


    /**
     * Shared instance; getInstance is synchronized, and the constructor also assigns it before its
     * cache read.
     */
    private static AccountInfoManager sAccountInfoManager;

    private UserInfo mUserInfo;
    private VerifiedBean mVerified;
    private LoginResult mLoginResult;


    private UserPresenter mUserPresenter;

    private AccountInfoManager() {
        mUserPresenter = new UserPresenter(this);
        // The fetch below reads getInstance(), which must find this instance rather than build another.
        sAccountInfoManager = this;
        getAccountInfoFromLocalCache();
    }

    public synchronized static AccountInfoManager getInstance() {
        if (sAccountInfoManager == null) {
            sAccountInfoManager = new AccountInfoManager();
        }
        return sAccountInfoManager;
    }

    public static boolean isOldUser() {
        // Parses the login uid with NumberUtils.toInt and is true only for uids below the fixed
        // cutoff.
        return NumberUtils.toInt(AccountInfoManager.getInstance().getCurrentAccountUId()) < 1958575;
    }

    public boolean canLoad() {
        if (mLoginResult == null || mUserInfo == null || mUserInfo.getTotalcredit2() == null) {
            return false;
        }

        // Requires a login result, user info and a totalcredit2 value; then, for example, "499"
        // gives false and "500" gives true.
        return NumberUtils.toInt(mUserInfo.getTotalcredit2()) >= 500;
    }

    /**
     * 获得当前用户/登录的账户信息
     */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * 保存当前/登录的账户信息
     */
    public void saveAccountInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        CacheHelper.saveUserInfo(userInfo);

        // Posted on every save, including the null save from clearAccountInfo.
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT", userInfo));
    }

    /**
     * 清除当前账号登录用户信息
     */
    private void clearAccountInfo() {
        // With no user info there is nothing to clear, so neither the save nor its event happens.
        if (mUserInfo == null) {
            return;
        }

        saveAccountInfo(null);
    }

    public void saveLoginResult(LoginResult loginResult) {
        mLoginResult = loginResult;
        // On logout the stored session id is set to an empty string rather than left at its old
        // value.
        if (loginResult == null) {
            CacheHelper.setSessionId("");
        } else {
            CacheHelper.setSessionId(loginResult.getSessionid());
        }
        CacheHelper.saveLoginResult(loginResult);

        // Only a real login triggers a fetch; true is forwarded to the presenter, and
        // getUserInfoSuccess posts LOGIN_SUCCESS when its login flag is true.
        if (loginResult != null) {
            updateUserInfo(true);
        }
    }

    private void clearLoginResult() {
        saveLoginResult(null);
    }

    private void clearVerified() {
        saveVerified(null);
    }

    public void saveVerified(VerifiedBean verified) {
        mVerified = verified;
        CacheHelper.saveVerified(verified);
    }

    /**
     * 判断当前用户是否登录
     */
    public boolean checkUserIsLogin() {
        // Login is judged only by a non-empty session id; cached user info alone does not count.
        if (mLoginResult == null || TextUtils.isEmpty(mLoginResult.getSessionid())) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isVerified() {
        return mVerified != null && mVerified.getCk();
    }

    /**
     * 登出
     */
    public void loginOut() {
        // State is cleared in this order, then the listed cache keys and all Hawk storage;
        // USER_INFO_UPDATE_RESULT with null may be posted twice, once by clearAccountInfo when a
        // user existed.
        clearAccountInfo();
        clearLoginResult();
        clearVerified();
        CacheManager.clearForKeys(CacheKey.claerKeys);

        QLog.e("ACCOUNT", "退出登录");
        Hawk.deleteAll();
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT", null));
        EventManager.post(new Event("LOGOUT"));
    }


    public String getCurrentAccountUserIdStr() {
        // Gives an empty string when no user info is held.
        return mUserInfo == null ? "" : String.valueOf(mUserInfo.getUid());
    }

    public String getCurrentAccountUserAvatar() {
        return (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getIcon())) ? "" : mUserInfo.getIcon();
    }

    public String getCurrentAccountSessionId() {
        return (mLoginResult == null || TextUtils.isEmpty(mLoginResult.getSessionid())) ? "" : mLoginResult.getSessionid();
    }

    public String getCurrentAccountUId() {
        return (mLoginResult == null || TextUtils.isEmpty(mLoginResult.getWinduid())) ? "" : mLoginResult.getWinduid();
    }

    /**
     * 获取当前/登录账号的用户昵称
     */
    public String getCurrentAccountNickName() {
        return (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getUsername())) ? "" : mUserInfo.getUsername();
    }

    private void getAccountInfoFromLocalCache() {
        mUserInfo = CacheHelper.getUserInfo();
        mVerified = CacheHelper.getVerified();
        if (mUserInfo == null) {
            // Fetches only when the cache had no user info; false means a successful fetch posts
            // no LOGIN_SUCCESS.
            updateUserInfo(false);
        }
        // The login result is restored last, after any fetch request above has been issued.
        mLoginResult = CacheHelper.getLoginResult();
    }

    /**
     * 获取当前用户的sessionid和uid
     */
    public LoginResult getLoginResult() {
        return mLoginResult;
    }

    public boolean isVip() {
        return mUserInfo != null && "1".equals(mUserInfo.getIsvip());
    }

    public void updateUserInfo(boolean upEvent) {
        mUserPresenter.getUserInfoV2(upEvent);
    }

    public void getUserVipInfo() {
        mUserPresenter.getUserVipInfo();
    }

    @Override
    public void getUserInfoSuccess(boolean login, UserInfo userInfo) {
        saveAccountInfo(userInfo);
        if (login) {
            EventManager.postSticky(new Event("LOGIN_SUCCESS", userInfo));
        }
    }

    @Override
    public void getUserInfoError(String msg) {
        // The error still posts the update key, but with no data.
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
    }

    @Override
    public void getUserVipInfoSuccess(MyVipInfoDto myVipInfoDto) {
        EventManager.post(new Event("GET_VIP_INFO_SUCCESS", myVipInfoDto));
    }

    private int getDownloadCount() {
        return CacheManager.getInt("DOWNLOAD_COUNT", Integer.valueOf(0));
    }

    public int getListDownloadCount() {
        return CacheManager.getInt("LIST_DOWNLOAD_COUNT", Integer.valueOf(0));
    }

    public void useListDownloadCount() {
        // Decrements without going below zero: 3 becomes 2, and 0 stays max(0,1)-1 = 0.
        CacheManager.putInteger("LIST_DOWNLOAD_COUNT", Math.max(getListDownloadCount(), 1) - 1);
    }

    public void useDownloadCount() {
        CacheManager.putInteger("DOWNLOAD_COUNT", Math.max(getDownloadCount(), 1) - 1);
    }

    public int getAge() {
        if (mVerified == null) {
            // Gives 0 when no verification data is held.
            return 0;
        }
        return mVerified.getAge();
    }

    public boolean isFreeAd() {
        return mUserInfo != null && mUserInfo.showAd();
    }
}
