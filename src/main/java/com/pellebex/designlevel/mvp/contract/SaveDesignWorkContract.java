package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designworks.model.dto.GameDataBean;

import java.io.File;
import java.util.List;

public interface SaveDesignWorkContract {


    interface SaveDesignWorkView extends BaseView {


        void saveDesignWorkSuccess();

        void saveDesignWorkError(String msg);


    }

    interface ISaveDesignWorkPresenter {


        void saveDesignWork(String name, String classify, File cover, String description, String tags, List<DecorationDto> decorators, boolean isPublic, GameDataBean gameDataBean);


        void saveDesignWork(String decorateId, List<DecorationDto> decorators);

        void saveDesignWithPanoramic(String name, String classify, File cover, String description, String tags, List<DecorationDto> decorators, boolean isPublic, GameDataBean gameDataBean, String panoramicId);

        /**
         * Takes an account string in place of the GameDataBean used by the other save variants.
         */
        void saveDesignWithAccount(String name, String classify, File cover, String description, String tags, List<DecorationDto> decorators, boolean isPublic, String account);

        /**
         * The cache methods key on an int taskId, while the save methods take string ids.
         */
        void addCache(int taskId, List<DecorationDto> decorationDtoList);

        /**
         * getCache returns DecorationEntity database entities, not the DecorationDto type that
         * addCache accepts.
         */
        List<DecorationEntity> getCache(int taskId);

        void removeCache(int taskId);

        /**
         * This is the widest overload: it adds both panoramicId and panoramicPlanId to the first
         * saveDesignWork signature.
         */
        void saveDesignWork(String name, String classify, File cover, String description, String tags, List<DecorationDto> decorators, boolean isPublic, GameDataBean gameDataBean, String panoramicId, String panoramicPlanId);
    }


}
