/*
 * Pages through paint-matter items under one classify id: the presenter takes the id and a page
 * number; the view gets PaintDecoration items with a PageDto or a message.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designlevel.model.dto.PaintDecoration;

import java.util.List;

public interface PaintMatterContract {


    interface PaintMatterView extends BaseView{


        void getPaintMatterListSuccess(List<PaintDecoration> result, PageDto pageDto);

        void getPaintMatterListError(String msg);


    }

    interface IPaintMatterPresenter{


        void getPaintMatterList(String classifyId, int page);

    }



}
