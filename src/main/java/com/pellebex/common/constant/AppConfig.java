package com.pellebex.common.constant;

import com.cybetix.moduleutils.utils.file.FileManager;

/**
 * App folders. FileManager must have been initialised.
 */
public class AppConfig {

    /**
     * Downloaded fonts, in the app's external files folder "fonts".
     */
    public static String getFontDir() {
        return FileManager.getInstance().getFileConfig().getAppFile("fonts");
    }

    /**
     * Saved images, in the app's cache folder "cacheImages".
     */
    public static String getImageDir() {
        return FileManager.getInstance().getFileConfig().getAppCache("cacheImages");
    }
}
