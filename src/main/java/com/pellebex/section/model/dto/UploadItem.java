package com.pellebex.section.model.dto;

import java.io.File;

/**
 * A file waiting to be uploaded with a post; image tells pictures from other files.
 */
public class UploadItem {
    private final boolean image;
    private final File file;

    public UploadItem(boolean image, File file) {
        this.image = image;
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
