package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.bean.TagGuideDto;

import java.util.List;

/**
 * The success callback carries the aid given to addTag together with the resulting tags.
 */
public interface AddTagContract {

    interface IAddTagPresenter {
        void addTag(int aid, String text);
    }

    interface AddTagView extends BaseView {
        void addTagSuccess(int aid, List<TagGuideDto.TagsBean> data);
        void addTagError(int code, String msg);
    }
}
