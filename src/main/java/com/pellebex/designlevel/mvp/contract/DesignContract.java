package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;

import java.util.List;

public interface DesignContract {


    interface DesignView extends BaseView{


        void getDesignClassifySuccess(List<DesignClassifyDto> result);

        void getDesignClassifyError(String msg);


    }

    interface IDesignPresenter{


        /**
         * Unlike ClassifyContract, this request takes two flags, sent as "panorama" and
         * "account", and callers must pass both explicitly.
         */
        void getDesignClassify(boolean isPanorama, boolean isAccount);

    }



}
