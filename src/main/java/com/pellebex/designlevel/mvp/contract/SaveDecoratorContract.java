package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface SaveDecoratorContract {


    interface SaveDecoratorView extends BaseView{


        /**
         * Success reports nothing back, so callers keep track of the mid themselves.
         */
        void saveDecoratorSuccess();

        void saveDecoratorError(String msg);


    }

    interface ISaveDecoratorPresenter{


        void saveDecorator(String midStr, int index, float zoom);

    }



}
