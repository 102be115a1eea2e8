/*
 * Sends the finish request for a design task and reports the outcome to the bound view. finishTask
 * builds a parameter map from the task id, an optional skip flag and the decorations' mid values.
 * It posts the map through the ApiService obtained from getApiServiceV2. The typed result goes to
 * finishSuccess, or the server message goes to finishError.
 */
package com.pellebex.designlevel.mvp.presenter;

import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.net.ApiService;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FinishDesignTaskPresenter extends BasePresenter<FinishDesignTaskContract.FinishDesignTaskView>
    implements FinishDesignTaskContract.IFinishDesignTaskPresenter{
    public FinishDesignTaskPresenter(FinishDesignTaskContract.FinishDesignTaskView mView) {
        super(mView);
    }

    @Override
    public void finishTask(Object pid, List<DecorationDto> decorationList, boolean checked) {
        // An IdentityHashMap compares keys by reference, which lets the repeated "mid[]" key below
        // appear several times; the literal keys "pid" and "skip" are each put once.
        Map<String,Object> map = new IdentityHashMap<>();
        map.put("pid",pid);
        // The skip flag is sent as "1" only when checked is true; when it is false the key is left
        // out rather than sent as "0".
        if (checked) {
            map.put("skip","1");
        }
        // Example: three decorations with mids a, b and null give one pid entry and two "mid[]"
        // entries; a null or empty list sends only pid and, if checked, skip.
        if (decorationList != null && !decorationList.isEmpty()) {
            for (DecorationDto decorationDto : decorationList) {
                // distinct key instances so the identity map keeps one "mid[]" entry per decoration;
                // a text has no mid, and a null field value would fail the whole request
                if (decorationDto.getMid() != null) map.put(new String("mid[]"),decorationDto.getMid());
            }
        }
        getApiServiceV2(ApiService.class).finishDesignTask(map)
                .compose(apply())
                .subscribe(new RequestCallBack<GameTaskResultDto>() {
                    @Override
                    public void onSuccess(GameTaskResultDto resultDto, String msg) {
                        if (mView != null) {
                            mView.finishSuccess(resultDto);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int retcode, String msg) {
                        if (mView != null) {
                            mView.finishError(msg);
                        }
                    }
                });
    }
}
