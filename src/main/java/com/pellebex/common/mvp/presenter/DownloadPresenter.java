/*
 * Asks the V1 API service to prepare a download for an item and tells the view that it may
 * proceed, that it needs VIP access, or that the request failed. The item's aid and a chapter id
 * go to the server. On success the same item object is passed back to the view, which carries out
 * the download itself.
 */
package com.pellebex.common.mvp.presenter;

import android.text.TextUtils;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.dto.IDownloadDto;
import com.pellebex.common.model.net.ApiService;
import com.pellebex.common.mvp.contract.DownloadContract;

import java.util.HashMap;
import java.util.Map;

public class DownloadPresenter extends BasePresenter<DownloadContract.DownloadView> implements DownloadContract.IDownloadPresenter {
    public DownloadPresenter(DownloadContract.DownloadView view) {
        super(view);
    }

    @Override
    public <T extends IDownloadDto> void prepareDownload(T download, String chapterId) {
        if (download == null || TextUtils.isEmpty(download.getAid())) {
            mView.prepareDownloadError("文件不存在");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("aid", download.getAid());
        // A null or empty chapter id is sent as "1", so callers without a chapter may pass null.
        map.put("cid", TextUtils.isEmpty(chapterId) ? "1" : chapterId);
        getApiServiceV1(ApiService.class)
                .prepareDownload(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String message) {
                        if (mView != null) {
                            mView.prepareDownloadSuccess(download);
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, String message) {
                        if (code == 50000) {
                            if (mView != null) {
                                mView.prepareDownloadNeedVip();
                            }
                        } else {
                            if (mView != null) {
                                mView.prepareDownloadError(message);
                            }
                        }
                    }
                });
    }
}
