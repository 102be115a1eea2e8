/*
 * Response payload for the picture save statistics calls. Both values are stored as strings, and
 * each getter converts its value to int with NumberUtils on every read.
 */
package com.pellebex.common.model.dto;

import com.cybetix.moduleutils.utils.NumberUtils;

public class StatisticsSavePictureCountDto {
    private String counted;
    private String save;

    public int getSave() {
        return NumberUtils.toInt(save);
    }

    public void setSave(String save) {
        this.save = save;
    }

    public int getCounted() {
        return NumberUtils.toInt(counted);
    }

    public void setCounted(String counted) {
        this.counted = counted;
    }
}
