/*
 * Holds six values as Strings with plain getters and setters and no parsing, defaults or checks.
 * Callers must convert numbers themselves and expect null for any value that was never set.
 */
package com.pellebex.designworks.model.dto;

public class MatchInfoDto {
    private String digcount;
    private String ifopen;
    /**
     * The getter and setter use the name contiune_uid as it stands, so renaming the field changes
     * their names too.
     */
    private String contiune_uid;
    private String tg;
    private String dignums;
    private String digcredit;

    public String getDigcount() {
        return digcount;
    }

    public void setDigcount(String digcount) {
        this.digcount = digcount;
    }

    public String getIfopen() {
        return ifopen;
    }

    public void setIfopen(String ifopen) {
        this.ifopen = ifopen;
    }

    public String getContiune_uid() {
        return contiune_uid;
    }

    public void setContiune_uid(String contiune_uid) {
        this.contiune_uid = contiune_uid;
    }

    public String getTg() {
        return tg;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public String getDignums() {
        return dignums;
    }

    public void setDignums(String dignums) {
        this.dignums = dignums;
    }

    public String getDigcredit() {
        return digcredit;
    }

    public void setDigcredit(String digcredit) {
        this.digcredit = digcredit;
    }
}
