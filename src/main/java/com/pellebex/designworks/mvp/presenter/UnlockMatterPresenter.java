/*
 * Loads one page of decoration items for the view. getUnlockMatters sends the page number with a
 * lock value of 1 and composes the call with apply(). It then hands the item list and its paging
 * info to the view, or passes on the failure message if the request fails.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.PageResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.UnlockMatterContract;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class UnlockMatterPresenter extends BasePresenter<UnlockMatterContract.UnlockMatterView>
    implements UnlockMatterContract.IUnlockMatterPresenter {

  public UnlockMatterPresenter(UnlockMatterContract.UnlockMatterView mView) {
    super(mView);
  }

  @Override
  public void getUnlockMatters(int page) {
    // IdentityHashMap matches keys by reference rather than equals. The two literal keys here are
    // different strings, so both entries are kept.
    Map<String, Object> map = new IdentityHashMap<>();
    map.put("page", page);
    map.put("lock",1);
    getApiServiceV2(ApiService.class).getUnlockItem(map)
        .compose(apply()).subscribe(new RequestCallBack<PageResult<List<DecorationDto>, PageDto>>() {
          @Override
          public void onSuccess(PageResult<List<DecorationDto>, PageDto> listPageDtoPageResult,
              String msg) {
            if (mView != null) {
              // The list and the paging info are both read from the same PageResult, so they
              // describe the same page.
              mView.unlockMatterListSuccess(listPageDtoPageResult.getData(), listPageDtoPageResult.getPage() );
            }
          }

          @Override
          public void onFailure(int code, int subCode, String msg) {
            if (mView != null) {
              mView.unlockMatterListError(msg);
            }
          }
        });

  }


}
