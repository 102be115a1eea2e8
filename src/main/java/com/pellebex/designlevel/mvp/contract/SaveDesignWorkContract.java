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


        void saveDesignWork(String cid, String title, File file, String description, String pid, List<DecorationDto> decorationDtoList, boolean reuse, GameDataBean dataBean);


        void saveDesignWork(String decorateId, List<DecorationDto> decorators);

        void saveDesignWithPanoramic(String cid, String title, File file, String description, String pid, List<DecorationDto> decorationDtoList, boolean reuse, GameDataBean dataBean, String panoramicId);

        /**
         * Takes an account string in place of the GameDataBean used by the other save variants.
         */
        void saveDesignWithAccount(String cid, String title, File file, String description, String pid, List<DecorationDto> decorationDtoList, boolean reuse, String account);

        /**
         * The cache methods key on an int draft type (the cache slot), while the save methods take
         * string ids.
         */
        void addCache(int type, List<DecorationDto> decorationDtoList);

        /**
         * getCache returns DecorationEntity database entities, not the DecorationDto type that
         * addCache accepts.
         */
        List<DecorationEntity> getCache(int type);

        void removeCache(int type);

        /**
         * This is the widest overload: it adds both panoramaId and accountId to the first
         * saveDesignWork signature.
         */
        void saveDesignWork(String cid, String title, File file, String description, String pid, List<DecorationDto> decorationDtoList, boolean reuse, GameDataBean dataBean, String panoramaId, String accountId);
    }


}
