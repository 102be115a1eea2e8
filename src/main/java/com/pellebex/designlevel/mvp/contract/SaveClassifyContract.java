package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;

import java.util.List;

public interface SaveClassifyContract {


    interface SaveClassifyView extends BaseView{


        void getSaveClassifySuccess(List<DesignWorkClassifyDto> result);

        void getSaveClassifyError(String msg);


    }

    interface ISaveClassifyPresenter{


        /**
         * There is only the account flag here, unlike DesignContract's pair. Results are
         * DesignWorkClassifyDto, not DesignClassifyDto.
         */
        void getSaveClassify(boolean account);

    }



}
