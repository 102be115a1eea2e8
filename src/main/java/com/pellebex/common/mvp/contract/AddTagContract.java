package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.bean.TagGuideDto;

import java.util.List;

/**
 * The success callback carries the position given to addTag together with the resulting tags.
 */
public interface AddTagContract {

    interface IAddTagPresenter {
        void addTag(int position, String tagName);
    }

    interface AddTagView extends BaseView {
        void addTagSuccess(int position, List<TagGuideDto.TagsBean> data);
        void addTagError(int code, String msg);
    }
}
