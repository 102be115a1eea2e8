/*
 * Builds request parameters for three paged book-list endpoints and one ad endpoint, sends them
 * through the V1 ApiService and hands each outcome back to the bound view. Each list method puts
 * an optional filter, the page number and a sign entry into a map, passes the call through apply()
 * and subscribes a PageRequestCallback, so results arrive as a list plus a PageDto. All three list
 * methods report to the same pair of view methods, getBookStackListSuccess and
 * getBookStackListError, so the callback does not tell the view which endpoint answered. loadAd
 * instead reads a single BookStackADDto and reports to its own pair of view methods.
 */
package com.pellebex.bookstack.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.PageRequestCallback;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.bookstack.model.net.ApiService;
import com.pellebex.bookstack.mvp.contract.BookStackContract;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;

import java.util.List;
import java.util.Map;

public class BookStackPresenter extends BasePresenter<BookStackContract.BookStackView> implements BookStackContract.IBookStackPresenter {


    public BookStackPresenter(BookStackContract.BookStackView view) {
        super(view);
    }

    @Override
    public void getBookStackListForNew(String filter, int page) {
        Map<String, Object> map = new ArrayMap<>();
        // A null or empty filter is left out of the map entirely rather than sent as an empty
        // value, while page and sign are sent on every call.
        if (!TextUtils.isEmpty(filter)) {
            map.put("filter", filter);
        }
        map.put("page", page);
        map.put("sign", "YOUR_SIGN_KEY");

        getApiServiceV1(ApiService.class).getBookStackListForNew(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookStackDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<BookStackDto> list, PageDto pageDto) {
                        // Callbacks forward only while mView is non-null, so a response that
                        // arrives when there is no view is dropped without any report.
                        if (mView != null)
                            mView.getBookStackListSuccess(list, pageDto);
                    }

                    @Override
                    public void onFailure(int code, int retCode, String msg) {
                        // Only msg reaches the view; the code and retCode values are discarded
                        // here.
                        if (mView != null)
                            mView.getBookStackListError(msg);
                    }
                });
    }

    /**
     * Uses the same parameter rules and the same view callbacks as the new-book list; only the
     * endpoint differs.
     */
    @Override
    public void getBookStackListForAi(String filter, int page) {
        Map<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(filter)) {
            map.put("filter", filter);
        }
        map.put("page", page);
        map.put("sign", "YOUR_SIGN_KEY");

        getApiServiceV1(ApiService.class).getBookStackListForAi(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookStackDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<BookStackDto> list, PageDto pageDto) {
                        if (mView != null)
                            mView.getBookStackListSuccess(list, pageDto);
                    }

                    @Override
                    public void onFailure(int code, int retCode, String msg) {
                        if (mView != null)
                            mView.getBookStackListError(msg);
                    }
                });
    }

    /**
     * Carries the same three keys as the other list methods; putting sign before page only changes
     * insertion order, not what is sent.
     */
    @Override
    public void getBookStackListForRecommend(String filter, int page) {
        Map<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(filter)) {
            map.put("filter", filter);
        }
        map.put("sign", "YOUR_SIGN_KEY");
        map.put("page", page);

        getApiServiceV1(ApiService.class).getBookStackListForRecommend(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookStackDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<BookStackDto> list, PageDto pageDto) {
                        if (mView != null)
                            mView.getBookStackListSuccess(list, pageDto);
                    }

                    @Override
                    public void onFailure(int code, int retCode, String msg) {
                        if (mView != null)
                            mView.getBookStackListError(msg);
                    }
                });
    }

    /**
     * Sends only the sign entry, with no filter or page, and reads one BookStackADDto rather than
     * a paged list.
     */
    @Override
    public void loadAd() {
        Map<String, Object> map = new ArrayMap<>();

        map.put("sign", "YOUR_SIGN_KEY");

        getApiServiceV1(ApiService.class).getBookStackListForAd(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BookStackADDto>() {
                    @Override
                    public void onSuccess(BookStackADDto dto, String msg) {
                        // The msg argument of onSuccess is not used; only the ad DTO is passed to
                        // loadAdSuccess.
                        if (mView != null)
                            mView.loadAdSuccess(dto);
                    }

                    @Override
                    public void onFailure(int code, int retCode, String msg) {
                        if (mView != null)
                            mView.loadAdError(msg);
                    }
                });
    }
}
