package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.dto.GameTaskResultDto;

import java.util.List;

public interface FinishDesignTaskContract {


    interface FinishDesignTaskView extends BaseView{


        void finishSuccess(GameTaskResultDto taskResultDto);

        void finishError(String message);


    }

    interface IFinishDesignTaskPresenter {


        /**
         * pid is typed Object, so the compiler checks nothing about what callers pass in.
         */
        void finishTask(Object pid, List<DecorationDto> decorationList, boolean checked);


    }



}
