/*
 * Loads one page of a section's post list and hands it to the view as Tiezi objects together with
 * the paging data. The short overload fills type, search and sort with empty strings. The full
 * overload builds the form map, sends it through ApiService and converts the raw map result with
 * JsonUtil.
 */
package com.pellebex.section.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.PageRequestCallback;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.Tiezi;
import com.pellebex.section.model.net.ApiService;
import com.pellebex.section.mvp.contract.SectionListContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class SectionListPresenter extends BasePresenter<SectionListContract.SectionListView>
        implements SectionListContract.ISectionListPresenter {
    public SectionListPresenter(SectionListContract.SectionListView view) {
        super(view);
    }

    @Override
    public void getSectionList(String fid, int page) {
        getSectionList(fid, page, "", "", "");
    }

    @Override
    public void getSectionList(String fid, int page, String type, String search, String bysort) {
        Map<String, Object> map = new IdentityHashMap<>();
        map.put("fid", fid);
        // page goes into the map as an Integer, so it is sent as its decimal text.
        map.put("page", page);
        // type and search are always sent, even when empty, while bysort is left out when it is
        // null or empty.
        map.put("type", type);
        map.put("search", search);
        if (!TextUtils.isEmpty(bysort)) {
            map.put("bysort", bysort);
        }
        getApiServiceV1(ApiService.class).getSectionList(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<Map<String, Object>, PageDto>() {
                    @Override
                    public void onSuccess(Map<String, Object> maps, PageDto pageInfo) {
                        if (mView != null) {
                            // A null page object is replaced by an empty PageDto, so the view
                            // never receives null paging data.
                            mView.getSectionListSuccess(JsonUtil.mapToList(maps, Tiezi.class)
                                    , pageInfo == null ? new PageDto() : pageInfo);
                        }
                    }

                    @Override
                    public void onFailure(int code, int icode, String msg) {
                        // The failure codes are dropped, so the view gets only the message.
                        if (mView != null) {
                            mView.getSectionListError(msg);
                        }
                    }
                });
    }
}
