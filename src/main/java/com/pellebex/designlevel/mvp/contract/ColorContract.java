/*
 * Pairs a view that gets colors as plain strings, or an error message, with an argument-free
 * getColor request.
 */
package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

import java.util.List;

public interface ColorContract {


    interface ColorView extends BaseView{


        void getColorSuccess(List<String> colors);

        void getColorError(String msg);


    }

    interface IColorPresenter{


        void getColor();

    }



}
