/*
 * Callback that receives one item to download, limited to IDownloadDto types.
 */
package com.pellebex.common.listener;

import com.pellebex.common.model.dto.IDownloadDto;

public interface OnDownloadListener<T extends IDownloadDto> {
    void onDownload(T downloadDto);
}
