/*
 * Sends two kinds of sign-in request for one view: sign submits a sign-in, and reissue submits a
 * make-up sign-in for a caller-given time. Each builds its request with a private helper, composes
 * it with the base apply() transformer, and reports success or the failure message back to the
 * view, skipping delivery when mView is null.
 */
package com.pellebex.designworks.mvp.presenter;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.SignContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 签到
 */
public class SignPresenter extends BasePresenter<SignContract.SignView>
    implements
    SignContract.ISignInfoPresenter {

  public SignPresenter(SignContract.SignView mView) {
    super(mView);
  }

  @Override
  public void sign(SignInfoDto item) {
    getSignApi().compose(apply()).subscribe(new RequestCallBack<Object>() {
      @Override
      public void onSuccess(Object data, String msg) {
        if (mView != null) {
          // On success the passed item is changed in place. Its qdtime becomes the current Unix
          // time in whole seconds, so 1700000000123 ms gives "1700000000", and then the same
          // object goes to the view.
          item.setQdtime(String.valueOf(System.currentTimeMillis() / 1000));
          mView.signSuccess(item);
        }
      }

      @Override
      public void onFailure(int code, int subCode, String msg) {
        if (mView != null) {
          mView.signError(msg);
        }
      }
    });
  }

  private Observable<JsonResult<Object>> getSignApi() {
    Map<String, Object> map = new HashMap<>();
    return getApiServiceV2(ApiService.class).designSign(map);
  }

  @Override
  public void reissue(String qdtime) {
    getReissueApi(qdtime).compose(apply()).subscribe(new RequestCallBack<Object>() {
      @Override
      public void onSuccess(Object data, String msg) {
        if (mView != null) {
          mView.reissueSuccess();
        }
      }

      @Override
      public void onFailure(int code, int subCode, String msg) {
        if (mView != null) {
          mView.reissueError(msg);
        }
      }
    });
  }

  private Observable<JsonResult<Object>> getReissueApi(String qdtime) {
    Map<String, Object> map = new HashMap<>();
    // Only the caller's qdtime is sent, unchanged, under the key "qdtime".
    map.put("qdtime", qdtime);
    return getApiServiceV2(ApiService.class).designReissue(map);
  }
}
