package com.pellebex.common.model.dto;

/**
 * Answer of CHECK_UPGRADE: the newest version, its notes and where to get it. force "1" makes the
 * update mandatory.
 */
public class CheckUpgradeDto {

    private String version;
    private String content;
    private String force;
    private String downapk;
    private String vivodownapk;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getForce() {
        return force;
    }

    public String getDownapk() {
        return downapk;
    }

    public String getVivodownapk() {
        return vivodownapk;
    }
}
