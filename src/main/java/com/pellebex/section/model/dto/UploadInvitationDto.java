package com.pellebex.section.model.dto;

/**
 * The answer to one attachment upload: the aid the post then refers to.
 */
public class UploadInvitationDto {
    private String aid;

    public String getAid() {
        return aid;
    }
}
