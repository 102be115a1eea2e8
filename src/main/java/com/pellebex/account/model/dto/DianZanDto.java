/*
 * Holds a single dig value as a String, read through getDig.
 */
package com.pellebex.account.model.dto;

/**
 * 书单点赞数
 */
public class DianZanDto {
    private String dig;

    public String getDig() {
        return dig;
    }
}
