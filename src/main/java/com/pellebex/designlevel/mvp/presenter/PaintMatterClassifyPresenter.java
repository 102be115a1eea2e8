/*
 * Loads the categories of paint materials for the bound view. getPaintMatterClassify posts an
 * empty HashMap through ApiService. It passes the returned DesignClassifyDto list to
 * getPaintMatterClassifySuccess, or the failure message to getPaintMatterClassifyError.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.mvp.contract.PaintMatterClassifyContract;

import java.util.HashMap;
import java.util.List;

public class PaintMatterClassifyPresenter extends BasePresenter<PaintMatterClassifyContract.PaintMatterView>
    implements PaintMatterClassifyContract.IPaintMatterClassifyPresenter{
    public PaintMatterClassifyPresenter(PaintMatterClassifyContract.PaintMatterView mView) {
        super(mView);
    }

    @Override
    public void getPaintMatterClassify() {
        // No filter or page is sent, unlike PaintMatterPresenter's item request, which sends cid
        // and page; the result here is a plain list with no paging data.
        HashMap<String,Object> map = new HashMap<>();
        getApiServiceV2(ApiService.class).getPaintMatterClassify(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<DesignClassifyDto>>() {
                    @Override
                    public void onSuccess(List<DesignClassifyDto> desks, String msg) {
                        if (mView != null) {
                            // The list is forwarded as received, with no filtering or copying in
                            // this presenter.
                            mView.getPaintMatterClassifySuccess(desks);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.getPaintMatterClassifyError(msg);
                        }
                    }
                });
    }
}
