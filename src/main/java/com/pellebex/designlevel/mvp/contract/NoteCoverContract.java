/*
 * Requests note covers one page at a time: getNoteCover takes only a page number, and the view
 * receives a NoteCoverDto list with a PageDto, or a message.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designlevel.model.dto.NoteCoverDto;

import java.util.List;

public interface NoteCoverContract {


    interface NoteCoverView extends BaseView{


        void getNoteCoverSuccess(List<NoteCoverDto> result, PageDto pageDto);

        void getNoteCoverError(String msg);


    }

    interface INoteCoverPresenter{


        void getNoteCover(int page);

    }



}
