/*
 * Holds the ad switch as text; isShowAd is true only when it is exactly "1".
 */
package com.pellebex.designlevel.model.dto;

import android.text.TextUtils;

public class AdConfigDto {
    /**
     * 是否启动广告
     */
    public String ifadopen;

    public boolean isShowAd(){
        return TextUtils.equals("1", ifadopen);
    }
}
