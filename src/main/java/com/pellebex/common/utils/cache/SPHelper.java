/*
 * Lazily created singleton holding two private SharedPreferences files, "config" for reader
 * settings and "bookmark" for per-URL positions. Each file gets one editor when the singleton is
 * built, and every setter reuses it and applies asynchronously.
 */
package com.pellebex.common.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybetix.mvp.base.BaseApplication;
import com.pellebex.common.constant.ReaderConfig;

public class SPHelper {
    private SharedPreferences config;
    private SharedPreferences.Editor configEditor;
    private SharedPreferences bookmark;
    private SharedPreferences.Editor bookmarkEditor;

    private static SPHelper instance;

    /**
     * Checks instance again inside the lock so two threads racing past the first check still build
     * only one SPHelper.
     */
    public static SPHelper getInstance() {
        if (instance == null) {
            synchronized (SPHelper.class) {
                if (instance == null) {
                    instance = new SPHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Needs BaseApplication.getInstance() to be ready, since both files are opened here on first
     * getInstance call.
     */
    private SPHelper() {
        config = BaseApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
        configEditor = config.edit();
        bookmark = BaseApplication.getInstance().getSharedPreferences("bookmark", Context.MODE_PRIVATE);
        bookmarkEditor = bookmark.edit();
    }

    public int getFontSize() {
        // Falls back to ReaderConfig.MEDIUM until a size has been saved.
        return config.getInt("font_size", ReaderConfig.MEDIUM);
    }

    public void setFontSize(int fontSize) {
        configEditor.putInt("font_size", fontSize).apply();
    }

    public int getTitleFontSize() {
        return config.getInt("title_font_size", ReaderConfig.TITLE_MEDIUM);
    }

    public void setTitleFontSize(int fontSize) {
        configEditor.putInt("title_font_size", fontSize).apply();
    }

    public void setNightMode(boolean nightMode) {
        configEditor.putBoolean("night_mode", nightMode).apply();
    }

    public int getBookmarkStart(String url) {
        // The key is the URL with "start" appended, for example "page/1" becomes "page/1start"; an
        // unsaved URL yields 0.
        return bookmark.getInt(url + "start", 0);
    }

    public int getBookmarkEnd(String url) {
        // Same scheme with "end" appended, defaulting to 0.
        return bookmark.getInt(url + "end", 0);
    }

    public void setReadMode(int readMode) {
        configEditor.putInt("read_mode", readMode).apply();
    }

    public int getReadMode() {
        // Returns 1 until a mode is saved.
        return config.getInt("read_mode", 1);
    }

    public int getSpeed() {
        // Reads "speak_speed" and returns 5 when no value has been saved.
        return config.getInt("speak_speed", 5);
    }

    public void setSpeaker(boolean speaker) {
        configEditor.putBoolean("speaker", speaker).apply();
    }

    public boolean getSpeaker() {
        return config.getBoolean("speaker", false);
    }

    public int getLineSpace() {
        // Returns 60 until a line spacing is saved.
        return config.getInt("lineSpace", 60);
    }

    public void setLineSpace(int lineSpace) {
        configEditor.putInt("lineSpace", lineSpace).apply();
    }

}
