/*
 * Holds the version-check answer as four strings (version, content, downapk, force). It has
 * getters only, and nothing in it sets the fields.
 */
package com.pellebex.moduleauth.model.bean;

/**
 * 版本更新信息
 */
public class CheckUpdateDto {
    private String version;
    private String content;
    private String downapk;
    /**
     * "1" means the update is forced.
     */
    private String force;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDownapk() {
        return downapk;
    }

    public String getForce() {
        return force;
    }
}
