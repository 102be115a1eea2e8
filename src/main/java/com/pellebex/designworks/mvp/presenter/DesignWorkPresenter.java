/*
 * Builds the query maps for loading design work lists and reports each result to the view. Every
 * public loader except getDesignWorkCollection funnels into the twelve-argument getDesignWork.
 * That method fills the defaults the shorter overloads leave out, adds only the non-empty optional
 * keys and sends the request. It hands the needPage flag back with the result so the view knows
 * which mode it asked for. getDesignWorkCollection uses its own endpoint with just uid and page.
 */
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

public class DesignWorkPresenter extends BasePresenter<DesignWorkContract.DesignWorkView> implements DesignWorkContract.IDesignWorkPresenter {

    public DesignWorkPresenter(DesignWorkContract.DesignWorkView view) {
        super(view);
    }

    /**
     * The planId is sent as "plan_id", with ifcheck "1". The orderBy argument is not sent.
     */
    @Override
    public void getEntrustWorks(String planId, String orderBy, int page) {
        // Traced for planId "p9", page 1, the map holds page 1, all "1", reuse "0", plan_id "p9",
        // needpage "all" and ifcheck "1". cid, title and uid are empty and so are left out.
        getDesignWork("", "1", "",
                page, "", false, false, "",
                "", "", planId, "1");
    }

    /**
     * Asks for reuse "1" and uses ifcheck "2".
     */
    @Override
    public void getTemplate(String cid, int page) {
        // For cid "5", page 2, the map holds page 2, cid "5", all "1", reuse "1", needpage "all"
        // and ifcheck "2".
        getDesignWork(cid, "1", "",
                page, "", false, true, "",
                "", "", "", "2");
    }

    /**
     * The current account uid is sent as "uid", and the orderBy argument as "orderby".
     */
    @Override
    public void getNoteWork(String cid, String orderBy, int page) {
        // The uid is read from AccountInfoManager when this runs, so the value sent is whichever
        // account is current at that moment.
        getDesignWork(cid, "1", "",
                page, AccountInfoManager.getInstance().getCurrentAccountUId(), false, false, "",
                orderBy, "", "", "2");
    }

    @Override
    public void getDesignWork(String cid, String all, String title, int page) {
        // Delegates with an empty uid and needPage false, which later becomes needpage "all".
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
     * The uid is left out when empty. Success reports needPage as false.
     */
    @Override
    public void getDesignWorkCollection(String uid, int page) {
        Map<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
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
    public void getDesignWork(String cid, String all, String title, int page, String uid) {
        // Same as the four-argument form, but it forwards the uid, still with needPage false.
        getDesignWork(cid, all, title, page, uid, false);
    }

    @Override
    public void getDesignWork(String cid, String all, String title, int page, String uid, boolean needPage) {
        // Fills the remaining parameters with defaults: reuse false, no panorama, account, order
        // or plan, and ifcheck "2".
        getDesignWork(cid, all, title, page, uid, needPage, false, "", "", "",
                "", "2");
    }

    /**
     * Empty or null strings are left out of the map. The page, all, reuse, needpage and ifcheck
     * keys are always sent.
     */
    @Override
    public void getDesignWork(String cid, String all, String title, int page, String uid, boolean needPage, boolean reuse, String panoramaId, String accountId, String orderBy, String planId, String check) {
        // TextUtils.isEmpty treats null and "" alike, so passing either for an optional field
        // omits its key rather than sending an empty value.
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        if (!TextUtils.isEmpty(cid)) {
            map.put("cid", cid);
        }
        // all is put as given, even when null or empty, unlike the optional keys below.
        map.put("all", all);
        map.put("reuse", reuse ? "1" : "0");
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(planId)) {
            map.put("plan_id", planId);
        }
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        if (!TextUtils.isEmpty(panoramaId)) {
            map.put("panorama_id", panoramaId);
        }
        if (!TextUtils.isEmpty(accountId)) {
            map.put("account_id", accountId);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            map.put("orderby", orderBy);
        }

        // needPage true sends "1"; false sends the string "all", not "0".
        map.put("needpage", needPage ? "1" : "all");
        map.put("ifcheck", check);
        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.getDesignWork(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<DecorationWorkDto>() {
                    @Override
                    public void onSuccess(DecorationWorkDto decorationWorkDto, String msg) {
                        if (mView != null) {
                            // needPage is the method parameter captured by this callback, so each
                            // response carries the flag of the request that produced it, even when
                            // several loads overlap.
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
