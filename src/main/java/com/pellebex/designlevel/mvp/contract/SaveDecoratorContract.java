package com.pellebex.designlevel.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface SaveDecoratorContract {


    interface SaveDecoratorView extends BaseView{


        /**
         * Success reports nothing back, so callers keep track of decoratorId themselves.
         */
        void saveDecoratorSuccess();

        void saveDecoratorError(String msg);


    }

    interface ISaveDecoratorPresenter{


        void saveDecorator(String decoratorId, int taskType, float weight);

    }



}
