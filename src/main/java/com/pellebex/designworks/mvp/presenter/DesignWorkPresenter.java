package com.pellebex.designworks.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;

import java.util.Map;

/**
 * Presenter for design work lists. Every public entry point funnels into the twelve-argument
 * getDesignWork, which builds the query map.
 */
public class DesignWorkPresenter extends BasePresenter<DesignWorkContract.DesignWorkView> implements DesignWorkContract.IDesignWorkPresenter {

    public DesignWorkPresenter(DesignWorkContract.DesignWorkView view) {
        super(view);
    }

    /**
     * The planId argument goes in as fid, so it is sent as "plan_id" with ifcheck "1". The orderBy
     * argument is not sent.
     */
    @Override
    public void getEntrustWorks(String planId, String orderBy, int page) {
        getDesignWork("", "1", "",
                page, "", false, false, "",
                "", "", planId, "1");
    }

    /**
     * Asks for reuse "1" through getChildCid=true and uses ifcheck "2".
     */
    @Override
    public void getTemplate(String cid, int page) {
        getDesignWork(cid, "1", "",
                page, "", false, true, "",
                "", "", "", "2");
    }

    /**
     * The current account uid goes in as orderBy and is sent as "uid". The orderBy argument goes
     * in as posterId and is sent as "orderby".
     */
    @Override
    public void getNoteWork(String pid, String orderBy, int page) {
        getDesignWork(pid, "1", "",
                page, AccountInfoManager.getInstance().getCurrentAccountUId(), false, false, "",
                orderBy, "", "", "2");
    }

    @Override
    public void getDesignWork(String cid, String all, String title, int page) {
        getDesignWork(cid, all, title, page, "", false);
    }

    /**
     * Requests the given page with needpage "1".
     */
    @Override
    public void getDesignWorkPage(String cid, String all, String title, int page) {
        getDesignWork(cid, all, title, page, "", true);
    }

    /**
     * The orderBy argument is sent under "uid" and left out when empty. Success reports needPage
     * as false.
     */
    @Override
    public void getDesignWorkCollection(String orderBy, int page) {
        Map<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(orderBy)) {
            map.put("uid", orderBy);
        }
        map.put("page", page);

        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getDesignCollectionWork(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<DecorationWorkDto>() {
                    @Override
                    public void onSuccess(DecorationWorkDto decorationWorkDto, String msg) {
                        if (mView != null) {
                            mView.getDesignWorkSuccess(false, decorationWorkDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.getDesignWorkError(msg);
                        }
                    }
                });

    }

    @Override
    public void getDesignWork(String cid, String all, String title, int page, String orderBy) {
        getDesignWork(cid, all, title, page, orderBy, false);
    }

    /**
     * Fills the remaining filters with empty values and sets ifcheck to "2".
     */
    @Override
    public void getDesignWork(String cid, String all, String title, int page, String orderBy, boolean needPage) {
        getDesignWork(cid, all, title, page, orderBy, needPage, false, "", "", "",
                "", "2");
    }

    /**
     * Empty or null strings are left out of the map. The page, all, reuse, needpage and ifcheck
     * keys are always sent. Parameter names do not match the keys: fid goes to "plan_id", orderBy
     * to "uid", planId to "panorama_id", uid to "account_id" and posterId to "orderby".
     */
    @Override
    public void getDesignWork(String cid, String all, String title, int page, String orderBy, boolean needPage, boolean getChildCid, String planId, String uid, String posterId, String fid, String check) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        if (!TextUtils.isEmpty(cid)) {
            map.put("cid", cid);
        }
        map.put("all", all);
        map.put("reuse", getChildCid ? "1" : "0");
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(fid)) {
            map.put("plan_id", fid);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            map.put("uid", orderBy);
        }
        if (!TextUtils.isEmpty(planId)) {
            map.put("panorama_id", planId);
        }
        if (!TextUtils.isEmpty(uid)) {
            map.put("account_id", uid);
        }
        if (!TextUtils.isEmpty(posterId)) {
            map.put("orderby", posterId);
        }

        // The value is "1" when paging and "all" otherwise.
        map.put("needpage", needPage ? "1" : "all");
        map.put("ifcheck", check);
        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getDesignWork(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<DecorationWorkDto>() {
                    @Override
                    public void onSuccess(DecorationWorkDto decorationWorkDto, String msg) {
                        if (mView != null) {
                            // The needPage flag is echoed back so the view can tell which mode
                            // this result answers.
                            mView.getDesignWorkSuccess(needPage, decorationWorkDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String msg) {
                        if (mView != null) {
                            mView.getDesignWorkError(msg);
                        }
                    }
                });

    }

}
