/*
 * Defines loading the cache size as display text and clearing the cache, each with its own success
 * and error callbacks.
 */
package com.pellebex.moduleauth.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

public interface SettingsContract {

    interface ISettingsPresenter {

        void loadCache();

        void clearCache();
    }

    interface SettingsView extends BaseView {

        void loadCacheSuccess(String cache);

        void loadCacheError(String message);

        void clearCacheSuccess();

        void clearCacheError();
    }
}
