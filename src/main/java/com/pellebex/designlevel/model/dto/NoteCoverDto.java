/*
 * Extends DecorationDto with two in-memory flags, select and local, both false unless set. The
 * copy constructor hands the source dto to the parent constructor and sets only select, so local
 * has to be set through its setter.
 */
package com.pellebex.designlevel.model.dto;

import com.pellebex.designcommon.model.dto.DecorationDto;

public class NoteCoverDto extends DecorationDto {
    private boolean select;
    /**
     * 是否是本地图片
     */
    private boolean local;

    public NoteCoverDto() {
    }

    public NoteCoverDto(boolean select) {
        this.select = select;
    }

    public NoteCoverDto(DecorationDto dto, boolean select) {
        super(dto);
        this.select = select;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
