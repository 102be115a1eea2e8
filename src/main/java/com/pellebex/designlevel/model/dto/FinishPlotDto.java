/*
 * Holds a single string value, jiangli, set at construction and changeable through its setter.
 */
package com.pellebex.designlevel.model.dto;

public class FinishPlotDto{
    private String jiangli;

    public FinishPlotDto(String jiangli) {
        this.jiangli = jiangli;
    }

    public String getJiangli() {
        return jiangli;
    }

    public void setJiangli(String jiangli) {
        this.jiangli = jiangli;
    }
}
