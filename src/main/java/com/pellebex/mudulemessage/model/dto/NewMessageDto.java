package com.pellebex.mudulemessage.model.dto;

/**
 * The push payload of a new message: who sent it.
 */
public class NewMessageDto {
    private String create_uid;

    public String getCreate_uid() {
        return create_uid;
    }
}
