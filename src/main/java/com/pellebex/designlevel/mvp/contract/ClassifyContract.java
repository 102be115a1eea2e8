package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;

import java.util.List;

/**
 * Same view methods as DesignContract.DesignView, but this presenter request takes no flags.
 */
public interface ClassifyContract {


    interface ClassifyView extends BaseView{


        void getDesignClassifySuccess(List<DesignClassifyDto> result);

        void getDesignClassifyError(String msg);


    }

    interface IClassifyPresenter{


        void getDesignClassify();

    }



}
