/*
 * Covers uploads and listing: uploadDesign sends one file path with a pid, upload sends
 * BitmapItems, and getUploadDesign fetches DecorationDto results.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

public interface UploadDesignContract {


    interface UploadDesignView extends BaseView{


        /**
         * Overloaded on one decoration or a list, so implementers must supply both forms.
         */
        void uploadDesignSuccess(DecorationDto result);

        void uploadDesignSuccess(List<DecorationDto> result);

        void uploadDesignError(String msg);

        void getUploadDesignError(String msg);

        void getUploadDesignSuccess(List<DecorationDto> designDtoList);
    }

    interface IUploadDesignPresenter{


        void uploadDesign(String filePath, String pid);

        void upload(List<BitmapItem> paths);

        void getUploadDesign();
    }



}
