/*
 * Carries the holiday-check flag from the server as a raw string; getIfck is true only when that
 * string equals "1".
 */
package com.pellebex.moduleauth.model.bean;

import android.text.TextUtils;

public class HolidayDto {
    private String ifck;

    public boolean getIfck() {
        return TextUtils.equals("1", ifck);
    }

    public void setIfck(String ifck) {
        this.ifck = ifck;
    }
}
