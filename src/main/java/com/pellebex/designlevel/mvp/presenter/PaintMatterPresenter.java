/*
 * Loads one page of paint materials in a category for the bound view. getPaintMatterList sends cid
 * and page through ApiService and receives the data part as a generic Map. It converts that map to
 * PaintDecoration objects with JsonUtil.mapToList and passes the list, with the PageDto paging
 * data, to the view.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.PageResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.PaintDecoration;
import com.pellebex.designlevel.mvp.contract.PaintMatterContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaintMatterPresenter extends BasePresenter<PaintMatterContract.PaintMatterView>
    implements PaintMatterContract.IPaintMatterPresenter{
    public PaintMatterPresenter(PaintMatterContract.PaintMatterView mView) {
        super(mView);
    }

    @Override
    public void getPaintMatterList(String cid, int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("cid",cid);
        map.put("page",page);
        getApiServiceV2(ApiService.class).getPaintMatterList(map)
                .compose(apply())
                .subscribe(new RequestCallBack<PageResult<Map<String, Object>, PageDto>>() {
                    @Override
                    public void onSuccess(PageResult<Map<String, Object>, PageDto> result, String msg) {
                        // The conversion runs before the mView check, so it happens even when no
                        // view is bound, and its result is then discarded.
                        List<PaintDecoration> decorationList = JsonUtil.mapToList(result.getData(), PaintDecoration.class);
                        if (mView != null) {
                            mView.getPaintMatterListSuccess(decorationList,result.getPage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.getPaintMatterListError(msg);
                        }
                    }
                });
    }
}
