package com.pellebex.signin.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

/**
 * @ClassName: SignInContract
 */

public interface SignInContract {
    interface SignInView extends BaseView {

        void signInSuccess();

        /**
         * Receives the server's error text, which may be null or empty.
         */
        void signInError(String content);
    }

    interface ISignInPresenter {

        /**
         * 签到
         *
         * @param signType 签到心情 1：开心 2：难过 3：郁闷 4：无聊 5：愤怒 6：淫荡
         */
        void signIn(Object signType);
    }
}
