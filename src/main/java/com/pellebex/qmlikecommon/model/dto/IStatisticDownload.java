/*
 * Read-only accessors describing a download item, all returned as strings.
 */
package com.pellebex.qmlikecommon.model.dto;

public interface IStatisticDownload {
    String getAid();

    String getName();

    String getCid();

    String getType();

    String getUrl();
}
