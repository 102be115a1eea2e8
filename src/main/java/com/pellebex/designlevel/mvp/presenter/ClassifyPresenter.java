/*
 * Loads the home classification list and passes it to the view, or sends the server's failure
 * message to the view on error.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.util.ArrayMap;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designlevel.model.api.ApiService;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.mvp.contract.ClassifyContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.ClassifyView>
        implements ClassifyContract.IClassifyPresenter {

    public ClassifyPresenter(ClassifyContract.ClassifyView view) {
        super(view);
    }

    /**
     * Takes no arguments and sends an empty parameter map to getHomeClassify.
     */
    @Override
    public void getDesignClassify() {
        Map<String, Object> params = new ArrayMap<>();
        getApiServiceV2(ApiService.class)
                .getHomeClassify(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<DesignClassifyDto>>() {
                    @Override
                    public void onSuccess(List<DesignClassifyDto> data, String message) {
                        // Nothing is done with the response unless mView is non-null.
                        if (mView != null) {
                            List<DesignClassifyDto> subClassify = new ArrayList<>();
                            for (DesignClassifyDto designClassifyDto : data) {
                                if (designClassifyDto.getSub() != null && !designClassifyDto.getSub().isEmpty()) {
                                    subClassify.add(designClassifyDto.getSub().get(0));
                                }
                            }
                            for (int i = 0; i < subClassify.size(); i++) {
                                if (!subClassify.get(i).isShow()) {
                                    subClassify.remove(i);
                                    i--;
                                }
                            }
                            // The view receives data, the top-level list as the server returned
                            // it, with every entry regardless of its isShow value.
                            mView.getDesignClassifySuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int request, int responseCode, String message) {
                        if (mView != null) {
                            // The message here is the one supplied to onFailure, passed on
                            // unchanged.
                            mView.getDesignClassifyError(message);
                        }
                    }
                });
    }
}
