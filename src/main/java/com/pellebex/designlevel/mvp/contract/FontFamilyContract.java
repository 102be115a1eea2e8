/*
 * Pairs a view that receives FontFamilyDto entries, or an error message, with an argument-free
 * getFontFamily request; no paging is involved.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.FontFamilyDto;

import java.util.List;

public interface FontFamilyContract {


    interface FontFamilyView extends BaseView{


        void getFontFamilySuccess(List<FontFamilyDto> result);

        void getFontFamilyError(String msg);


    }

    interface IFontFamilyPresenter{


        void getFontFamily();

    }



}
