/*
 * Contract for downloadable items: a URL, display name and aid.
 */
package com.pellebex.common.model.dto;

public interface IDownloadDto {
    String getDownloadUrl();
    String getName();
    String getAid();
}
