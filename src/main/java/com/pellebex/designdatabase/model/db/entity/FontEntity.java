/*
 * A greenDAO entity caching a font list entry: its id, its name, the download url and the local
 * file path. It is stored through the generated DAO that DaoMaster registers.
 */
package com.pellebex.designdatabase.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A font of the font list, keyed by the server's font id; localPath is set once it is downloaded.
 */
@Entity
public class FontEntity {
    /**
     * No autoincrement: the key is the server's id and must be set before insert, so one id maps
     * to one row.
     */
    @Id
    private Long id;
    private String name;
    private String fontUrl;
    /**
     * Null until a download fills it, so a font whose path is null has no file on disk.
     */
    private String localPath;

    public FontEntity() {
    }

    /**
     * Arguments follow field order; localPath can be null for a font not yet fetched.
     */
    public FontEntity(Long id, String name, String fontUrl, String localPath) {
        this.id = id;
        this.name = name;
        this.fontUrl = fontUrl;
        this.localPath = localPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
