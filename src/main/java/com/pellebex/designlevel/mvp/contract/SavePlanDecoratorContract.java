/*
 * Saves a plan's decorations with a cover File under a plan id; success carries nothing. The
 * nested names match SaveDecoratorContract's, so refer to them through the outer interface.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.io.File;
import java.util.List;

public interface SavePlanDecoratorContract {


    interface SaveDecoratorView extends BaseView{


        void saveDecoratorSuccess();

        void saveDecoratorError(String msg);


    }

    interface ISaveDecoratorPresenter{


        void saveDecorator(String planId, File cover, List<DecorationDto> decorationDtoList);

    }



}
