package com.pellebex.levelgame.model.dto;

/**
 * The player's progress in the level game: the current chapter (pid) and level (iid), the level
 * reached, the stars earned and the gold held.
 */
public class UserLevelInfo {
    private String pid;
    private String iid;
    private String level;
    private String star;
    private String gold;

    public String getPid() {
        return pid;
    }

    public String getIid() {
        return iid;
    }

    public String getLevel() {
        return level;
    }

    public String getStar() {
        return star;
    }

    public String getGold() {
        return gold;
    }
}
