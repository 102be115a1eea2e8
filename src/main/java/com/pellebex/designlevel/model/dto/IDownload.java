/*
 * Contract for items that supply a download URL and a target file name.
 */
package com.pellebex.designlevel.model.dto;

public interface IDownload {

    /**
     * 文件名
     */
    String getFileName();

    /**
     * 下载地址
     */
    String getDownloadUrl();

}
