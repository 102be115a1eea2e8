/*
 * Diff-list image source that supplies either a URL or a resource id.
 */
package com.pellebex.qmlikecommon.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

public interface IImage extends IDiffInterface {

    String getUrl();

    int getRes();
}
