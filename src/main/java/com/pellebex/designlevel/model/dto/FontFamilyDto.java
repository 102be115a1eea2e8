/*
 * Wraps a stored font record for a list: the constructor copies id, name and URL from a
 * FontEntity, and the file helpers work out where that font lives under the app's fonts directory,
 * so the list can tell whether it is already on disk. Diffing uses id as identity and the full
 * toString text as content.
 */
package com.pellebex.designlevel.model.dto;

import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designdatabase.model.db.entity.FontEntity;

import java.io.File;

public class FontFamilyDto  implements IDiffInterface {

    private String id;
    private String name;
    private String url;
    private String vieworder;
    private String size;
    private String addtime;

    /**
     * The numeric entity id becomes text; vieworder, size and addtime stay null here.
     */
    public FontFamilyDto(FontEntity entity) {
        id = String.valueOf(entity.getId());
        name = entity.getName();
        url = entity.getFontUrl();
    }

    @Override
    public String toString() {
        return "FontFamilyDto{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", vieworder='" + vieworder + '\'' +
                ", size='" + size + '\'' +
                ", addtime='" + addtime + '\'' +
                '}';
    }

    @Override
    public String getDiffItemId() {
        return id;
    }

    /**
     * Any field change, including to or from null, alters this text and so marks the item as
     * changed.
     */
    @Override
    public String getDiffContent() {
        return this.toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVieworder() {
        return vieworder;
    }

    public void setVieworder(String vieworder) {
        this.vieworder = vieworder;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * True only when the file from getFontFile exists.
     */
    public boolean isDownload() {
        File file = getFontFile();
        return file != null ? file.exists() : false;
    }

    /**
     * The file name is the font name followed by the extension taken from the URL, placed in the
     * app's fonts directory; renaming a font therefore points to a different file.
     */
    public File getFontFile() {
        String extension = CheckUtils.getExtension(getUrl());
        String fileName = getName() + extension;
        File file = new File(FileManager.getInstance().getFileConfig().getAppFile("fonts"));
        return new File(file, fileName);
    }
}
