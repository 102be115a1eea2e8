/*
 * Links loading the supported font families to view callbacks that receive either the font list or
 * an error message.
 */
package com.pellebex.appqmworkshop.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.FontFamilyDto;

import java.util.List;

public interface FontFamilyContract {
    interface IFontFamilyPresenter {
        void getFontFamily();
    }

    interface FontFamilyView extends BaseView {
        void getFontFamilySuccess(List<FontFamilyDto> fontFamilyDto);

        void getFontFamilyError(String msg);
    }
}
