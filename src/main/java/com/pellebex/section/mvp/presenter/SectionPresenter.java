/*
 * Requests a section's details by numeric fid and passes the resulting ThreadInfo, or the error
 * message, to the view. The request goes out as a form map with a single entry, and each callback
 * first checks that a view is still attached.
 */
package com.pellebex.section.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.qmlikecommon.model.dto.ThreadInfo;
import com.pellebex.section.model.net.ApiService;
import com.pellebex.section.mvp.contract.SectionContract;

import java.util.IdentityHashMap;
import java.util.Map;

public class SectionPresenter extends BasePresenter<SectionContract.SectionView>
        implements SectionContract.ISectionPresenter {
    public SectionPresenter(SectionContract.SectionView view) {
        super(view);
    }

    @Override
    public void getSectionInfo(String tid, int type) {
        getSectionInfo(tid, type);
    }

    @Override
    public void getSectionInfo(int fid) {
        Map<String, Object> params = new IdentityHashMap<>();
        // fid is sent as its decimal string, for example 12 becomes "12".
        params.put("fid", String.valueOf(fid));
        getApiServiceV1(ApiService.class)
                .getSectionInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<ThreadInfo>() {
                    @Override
                    public void onSuccess(ThreadInfo threadInfo, String msg) {
                        if (mView != null) {
                            // threadInfo is forwarded as received, with no null check on it.
                            mView.getSectionInfoSuccess(threadInfo);
                        }
                    }

                    @Override
                    public void onFailure(int code, int icode, String msg) {
                        if (mView != null) {
                            // code and icode are not forwarded, so the view sees only the message.
                            mView.getSectionInfoError(msg);
                        }
                    }
                });
    }
}
