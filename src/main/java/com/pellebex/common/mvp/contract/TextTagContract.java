package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.bean.TextLabelDto;

import java.util.List;

/**
 * On success the view receives the labels plus page and totalPage, both still as strings.
 */
public interface TextTagContract {

    interface ITextTagPresenter {
        void getTextTag(int page);
    }

    interface TextTagView extends BaseView{
        void getTextTagSuccess(List<TextLabelDto.LabelBean> data, String page, String totalPage);
        void getTextTagError(String msg);
    }
}
