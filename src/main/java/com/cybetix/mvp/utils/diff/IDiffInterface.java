package com.cybetix.mvp.utils.diff;

/**
 * The id decides item identity, and the content decides whether an item changed.
 */
public interface IDiffInterface {

    //IdentifyId 获取 item 区分id
    String getDiffItemId();

    //Content 获取 item 的内容
    String getDiffContent();
}
