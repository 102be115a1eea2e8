/*
 * Requests paint-matter categories with no arguments; the view receives them as DesignClassifyDto,
 * the same type the design classify contracts return, or a message.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;

import java.util.List;

public interface PaintMatterClassifyContract {


    interface PaintMatterView extends BaseView{


        void getPaintMatterClassifySuccess(List<DesignClassifyDto> result);

        void getPaintMatterClassifyError(String msg);


    }

    interface IPaintMatterClassifyPresenter{


        void getPaintMatterClassify();

    }



}
