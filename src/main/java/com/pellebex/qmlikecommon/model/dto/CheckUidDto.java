/*
 * Carries one string flag; both the getter and the setter turn null or empty into "0".
 */
package com.pellebex.qmlikecommon.model.dto;

public class CheckUidDto {

    /**
     * 是否检测uid 1 检测 0 不检测
     */
    private String ifcheck;

    /**
     * The check also covers a field that was never set.
     */
    public String getIfcheck() {
        if(ifcheck!=null && !ifcheck.equals("")){
            return ifcheck;
        }
        return "0";
    }

    public void setIfcheck(String ifcheck) {
        if(ifcheck==null || ifcheck.equals("")){
            ifcheck = "0";
        }
        this.ifcheck = ifcheck;
    }
}
