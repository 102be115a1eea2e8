package com.pellebex.common.model.dto;

/**
 * Answer of the attachment upload: the attachment id and its url.
 */
public class UploadDto {

    private String aid;
    private String attachurl;

    public String getAid() {
        return aid;
    }

    public String getAttachurl() {
        return attachurl;
    }
}
