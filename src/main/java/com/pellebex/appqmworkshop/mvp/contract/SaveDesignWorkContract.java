package com.pellebex.appqmworkshop.mvp.contract;

import android.graphics.Bitmap;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;

import java.io.File;
import java.util.List;

/**
 * 保存设计
 */
public interface SaveDesignWorkContract {

    /**
     * There are two saveDesignWork overloads. The six-argument one carries a classify id, title,
     * preview file, description and pid; the two-argument one takes only a pid and the decorations.
     */
    interface ISaveDesignWorkPresenter {
        //网络
        void saveDesignWork(String cid, String title, File preFile, String descrip, String pid, List<DecorationDto> data);

        void saveBitmap(Bitmap bitmap);

        void saveDesignWork(String pid, List<DecorationDto> data);

        //本地数据库
        void addCache(List<DecorationDto> paintings);

        void removeCache();

        /**
         * Returns database entities, while addCache takes DTOs.
         */
        List<DecorationEntity> getCache();
    }

    interface SaveDesignWorkView extends BaseView {
        void saveDesignWorkSuccess();

        void saveDesignWorkError(String msg);

        void saveBitmapSuccess(File file);

        void saveBitmapError(String msg);
    }
}
