/*
 * Fetches the sign-in record list for the attached view. getSignInfo builds the request through
 * getApi, passes it through the base presenter's apply() transformer, and forwards either the
 * returned list or the failure message to the view.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.SignInfoContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到信息
 */
public class SignInfoPresenter extends BasePresenter<SignInfoContract.SignInfoView>
    implements SignInfoContract.ISignInfoPresenter {

  public SignInfoPresenter(SignInfoContract.SignInfoView mView) {
    super(mView);
  }

  @Override
  public void getSignInfo() {
    // Both outcomes check mView first, so nothing is delivered once no view is attached.
    getApi().compose(apply()).subscribe(new RequestCallBack<List<SignInfoDto>>() {
      @Override
      public void onSuccess(List<SignInfoDto> data, String msg) {
        if (mView != null) {
          mView.getSignInfoSuccess(data);
        }
      }

      @Override
      public void onFailure(int code, int subCode, String msg) {
        if (mView != null) {
          mView.getSignInfoError(msg);
        }
      }
    });
  }

  private Observable<JsonResult<List<SignInfoDto>>> getApi() {
    // The request carries no parameters, so the map is sent empty.
    Map<String, Object> map = new HashMap<>();
    return getApiServiceV2(ApiService.class).getDesignSignInfo(map);
  }
}
