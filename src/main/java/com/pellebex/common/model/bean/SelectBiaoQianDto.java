/*
 * Serializable wrapper holding one list of SelectBiaoDto entries, exposed through a plain getter
 * and setter.
 */
package com.pellebex.common.model.bean;

import java.io.Serializable;
import java.util.List;

public class SelectBiaoQianDto implements Serializable {

    public List<SelectBiaoDto> getBiaoqianList() {
        return biaoqianList;
    }

    public void setBiaoqianList(List<SelectBiaoDto> biaoqianList) {
        this.biaoqianList = biaoqianList;
    }

    private List<SelectBiaoDto> biaoqianList;

}
