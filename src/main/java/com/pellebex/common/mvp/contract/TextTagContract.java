package com.pellebex.common.mvp.contract;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.common.model.bean.TextLabelDto;

import java.util.List;

/**
 * On success the view receives the labels plus money and levelMoney, both still as strings.
 */
public interface TextTagContract {

    interface ITextTagPresenter {
        void getTextTag(int aid);
    }

    interface TextTagView extends BaseView{
        void getTextTagSuccess(List<TextLabelDto.LabelBean> data, String money, String levelMoney);
        void getTextTagError(String msg);
    }
}
