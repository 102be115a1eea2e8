package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;

import java.util.Map;

/**
 * Adds a web page to the account's collected links (网址), with a success or error result.
 */
public interface CollectWebContract {

    interface ICollectWebPresenter {
        void addCollection(Map<String, String> params);
    }

    interface CollectWebView extends BaseView {
        void addCollectionSuccess();
        void addCollectionError(String msg);
    }
}
