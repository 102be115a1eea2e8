/*
 * Mutable carrier that bundles a View, a LevelInfoDto and two string ids, pid and iid, so they can
 * be passed around as one object; every getter returns exactly the reference the constructor or
 * matching setter last stored, with no validation or copying.
 */
package com.pellebex.levelgame;

import android.view.View;

import com.pellebex.designcommon.model.dto.LevelInfoDto;

public class GuideEvent {
    private View mView;

    private LevelInfoDto mLevelInfoDto;
    private String pid;
    private String iid;

    public GuideEvent(View view, LevelInfoDto levelInfoDto, String iid, String pid) {
        mView = view;
        mLevelInfoDto = levelInfoDto;
        this.iid = iid;
        this.pid = pid;
    }

    /**
     * Leaves iid null until setIid is called.
     */
    public GuideEvent(View view, LevelInfoDto levelInfoDto, String pid) {
        mView = view;
        mLevelInfoDto = levelInfoDto;
        this.pid = pid;
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public LevelInfoDto getLevelInfoDto() {
        return mLevelInfoDto;
    }

    public void setLevelInfoDto(LevelInfoDto levelInfoDto) {
        mLevelInfoDto = levelInfoDto;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
