/*
 * Persists app and reader settings, first-use and guide flags, session and account objects, and
 * small counters through static getters and setters, and measures and clears the app's cache
 * directories. Setters write through CacheManager. Many getters read CacheManager and pass a value
 * read from a second store (Hawk, PreferenceUtils or SPHelper) as the default, so values saved
 * there are returned until the CacheManager key is first written. After that the CacheManager
 * value wins for that getter's result. init must run before any Hawk-backed call, because Hawk and
 * MMKV both need initialising with a Context.
 */
package com.pellebex.common.model.cache;

import android.content.Context;
import android.text.TextUtils;

import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.pellebex.common.constant.ReaderConfig;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.bean.VerifiedBean;
import com.pellebex.common.utils.cache.CacheManager;
import com.pellebex.common.utils.cache.PreferenceUtils;
import com.pellebex.common.utils.cache.SPHelper;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields and only static members, so all state lives in the backing stores and callers
 * never create an instance.
 */
public class CacheHelper {

    /**
     * 获取当前硬盘缓存的大小
     *
     * @param context 上下文
     * @return 当前硬盘缓存的大小
     */
    @SuppressWarnings("ConstantConditions")
    public static long getDiskCacheSize(Context context) {
        // With no context there are no directories to measure, so the size is reported as zero.
        if (context == null) {
            return 0L;
        }
        long size = 0;

        // Both measurements share one try block, so an exception keeps whatever was already
        // summed. For example, 4096 bytes of internal cache followed by a throwing external call
        // returns 4096. A throw from the first call skips the second and returns 0.
        try {
            size += FileManager.getInstance().getFolderSize(context.getCacheDir());
            size += FileManager.getInstance().getFolderSize(context.getExternalCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除当前硬盘缓存
     *
     * @param context 上下文
     */
    @SuppressWarnings("ConstantConditions")
    public static void deleteAllCache(Context context) {
        // A null context deletes nothing and returns quietly.
        if (context == null) {
            return;
        }
        FileManager.getInstance().deleteFolderFile(context.getCacheDir().getAbsolutePath(), false);
        // getExternalCacheDir returns null when shared storage is unavailable, so the external
        // folder is cleared only when it exists; the internal cache directory is not checked this
        // way.
        if (context.getExternalCacheDir() != null) {
            FileManager.getInstance().deleteFolderFile(context.getExternalCacheDir().getAbsolutePath(), false);
        }
    }

    public static void setNightMode(boolean isNight) {
        CacheManager.putBoolean("NIGHT_MODE", isNight);
    }

    /**
     * Hawk holds this flag under a lowercase key that differs from the CacheManager key, and
     * reports false when it has no entry.
     */
    private static boolean getNightModeCompat() {
        return Hawk.get("night_mode", false);
    }

    /**
     * Example: with nothing under NIGHT_MODE and Hawk holding true, this returns true; after
     * setNightMode(false) it returns false whatever Hawk holds. The Hawk read runs on every call,
     * because Java evaluates the default argument before calling getBoolean.
     */
    public static Boolean getNightMode() {
        return CacheManager.getBoolean("NIGHT_MODE", getNightModeCompat());
    }

    public static void setReadSpeed(int speed) {
        CacheManager.putInteger("READ_SPEED", speed);
    }

    public static int getReadSpeedCompat() {
        // Both stores use the same READ_SPEED key here, and the speed is 2 when neither has a
        // value.
        return Hawk.get("READ_SPEED", 2);
    }

    public static Integer getReadSpeed() {
        return CacheManager.getInt("READ_SPEED", getReadSpeedCompat());
    }

    public static void setSessionId(String sessionId) {
        CacheManager.putString("SESSION_ID", sessionId);
    }

    public static String getSessionIdCompat() {
        // Returns an empty string, not null, when Hawk has no session id, and getSessionId passes
        // that empty string through when CacheManager also lacks the key.
        return Hawk.get("sessionId", "");
    }

    public static String getSessionId() {
        return CacheManager.getString("SESSION_ID", getSessionIdCompat());
    }

    /**
     * Kept only in Hawk, with no CacheManager copy. A null key removes the entry instead of
     * storing null, so later Hawk reads fall back to their own default.
     */
    public static void setHistorySearchKey(Object key) {
        if (key == null) {
            Hawk.delete("HISTORY_SEARCH_KEY");
        } else {
            Hawk.put("HISTORY_SEARCH_KEY", key);
        }
    }

    /**
     * 是否第一次进入Web页面
     */
    public static boolean getFirstInWebView() {
        // Defaults to true through the Hawk fallback, so this reports a first visit until
        // setFirstInWebView(false) has been written. The same key string is used in both stores.
        return CacheManager.getBoolean(")", getFirstInWebViewCompat());
    }

    private static Boolean getFirstInWebViewCompat() {
        return Hawk.get(")", true);
    }

    public static void setFirstInWebView(boolean isFirst) {
        CacheManager.putBoolean(")", isFirst);
    }

    public static boolean getFirstInPost() {
        // Both stores share the FIRST_IN_TIEZI key, and with neither set the result is true.
        return CacheManager.getBoolean("FIRST_IN_TIEZI", getgetFirstInPostCompat());
    }

    private static Boolean getgetFirstInPostCompat() {
        return Hawk.get("FIRST_IN_TIEZI", true);
    }

    public static void setFirstInPost(boolean first) {
        CacheManager.putBoolean("FIRST_IN_TIEZI", first);
    }

    public static Boolean getReaderNightMode() {
        // Kept apart from the app-wide NIGHT_MODE flag, so reader and app night modes can differ;
        // the Hawk fallback uses a lowercase key.
        return CacheManager.getBoolean("READER_NIGHT_MODE", getReaderNightModeCompat());
    }

    private static Boolean getReaderNightModeCompat() {
        return Hawk.get("reader_night_mode", false);
    }

    public static void setReaderNightMode(boolean isNight) {
        CacheManager.putBoolean("READER_NIGHT_MODE", isNight);
    }

    /**
     * 是否第一次进入APP
     */
    public static void setFirstInApp(boolean isFirst) {
        CacheManager.putBoolean("FIRST_IN_APP", isFirst);
    }

    public static boolean getFirstInApp() {
        // True on a fresh install unless Hawk already holds first_in_app, so a flag saved there
        // before CacheManager was written is still honoured.
        return CacheManager.getBoolean("FIRST_IN_APP", getFirstInAppCompat());
    }

    private static Boolean getFirstInAppCompat() {
        return Hawk.get("first_in_app", true);
    }

    public static boolean getFirstInCloud() {
        // Both stores share the FIRST_IN_CLOUD key, and the result is true when neither has it.
        return CacheManager.getBoolean("FIRST_IN_CLOUD", getFirstInCloudCompat());
    }

    public static boolean getFirstInCloudCompat() {
        return Hawk.get("FIRST_IN_CLOUD", true);
    }

    public static void setFirstInCloud(boolean isFirst) {
        CacheManager.putBoolean("FIRST_IN_CLOUD", isFirst);
    }


    public static boolean getFirstInAiRead() {
        return CacheManager.getBoolean("FIRST_IN_AI_READ", getFirstInAiReadCompat());
    }

    private static Boolean getFirstInAiReadCompat() {
        return Hawk.get("FIRST_IN_AI_READ", true);
    }

    public static void setFirstInAiRead(boolean isFirst) {
        CacheManager.putBoolean("FIRST_IN_AI_READ", isFirst);
    }

    public static void setHomeCid(String cid) {
        CacheManager.putString("HOME_CID", cid);
    }

    public static String getHomeCid() {
        // Falls back to the Hawk entry under homeCid, then to an empty string, never to a default
        // category.
        return CacheManager.getString("HOME_CID", getHomeCidCompat());
    }

    public static String getHomeCidCompat() {
        return Hawk.get("homeCid", "");
    }


    /**
     * 获取兑换次数
     */
    public static int getExchangeTimes() {
        // Falls back to the Hawk count under exchange_times, then to 0.
        return CacheManager.getInt("EXCHANGE_TIMES", getExchangeTimesCompat());
    }

    private static Integer getExchangeTimesCompat() {
        return Hawk.get("exchange_times", 0);
    }

    /**
     * 设置兑换次数
     */
    public static void setExchangeTimes(int times) {
        CacheManager.putInteger("EXCHANGE_TIMES", times);
    }

    /**
     * 获取兑换日期
     */
    public static String getExchangeDate() {
        // The Hawk fallback key exchange_time differs from the CacheManager key EXCHANGE_DATE; the
        // result is an empty string when both are unset.
        return CacheManager.getString("EXCHANGE_DATE", getExchangeDateCompat());
    }

    private static String getExchangeDateCompat() {
        return Hawk.get("exchange_time", "");
    }

    /**
     * Writes the same EXCHANGE_DATE key that getExchangeDate reads, so the two stay paired despite
     * the differing method names.
     */
    public static void setExchangeData(String date) {
        CacheManager.putString("EXCHANGE_DATE", date);
    }

    /**
     * 获取最后一次回答日期
     */
    public static String getLastAnswerDate() {
        // The Hawk fallback key differs from the CacheManager key. Changing either string stops
        // reads of values already saved under it.
        return CacheManager.getString("LAST_ANSWER_DATE", getLastAnswerDateCompat());
    }

    private static String getLastAnswerDateCompat() {
        return Hawk.get("LASE_ANSWER_DATE", "");
    }

    public static void setLastAnswerDate(String date) {
        CacheManager.putString("LAST_ANSWER_DATE", date);
    }

    public static boolean getFirstInBookStack() {
        // Falls back to the lowercase Hawk key first_in_book_stack, then to true.
        return CacheManager.getBoolean("FIRST_IN_BOOK_STACK", getFirstInBookStackCompat());
    }

    public static boolean getFirstInBookStackCompat() {
        return Hawk.get("first_in_book_stack", true);
    }

    public static void setFirstInBookStack(boolean isFirst) {
        CacheManager.putBoolean("FIRST_IN_BOOK_STACK", isFirst);
    }

    public static boolean getFirstChallenge() {
        // Falls back to the lowercase Hawk key first_challenge, then to true.
        return CacheManager.getBoolean("FIRST_CHALLENGE", getFirstChallengeCompat());
    }

    public static boolean getFirstChallengeCompat() {
        return Hawk.get("first_challenge", true);
    }

    public static void setFirstChallenge(boolean isFirst) {
        CacheManager.putBoolean("FIRST_CHALLENGE", isFirst);
    }

    public static void setReaderBackgroundColor(String color) {
        CacheManager.putString("READER_BACKGROUND_COLOR", color);
    }

    public static String getReaderBackgroundColor() {
        // Falls back to PreferenceUtils under bgColor, and finally to "#FFFFFF", so a reader with
        // no saved color gets a white background string.
        return CacheManager.getString("READER_BACKGROUND_COLOR", getReaderBackgroundColorCompat());
    }

    public static String getReaderBackgroundColorCompat() {
        return PreferenceUtils.getPrefString(AppUtils.getContext(),
                "bgColor", "#FFFFFF");
    }

    public static void setReaderBackgroundColorPosition(int position) {
        // Written under its own key; setReaderBackgroundColor does not update it, and this setter
        // does not update the color string.
        CacheManager.putInteger("READER_BACKGROUND_COLOR_POSITION", position);
    }

    public static int getReaderBackgroundColorPosition() {
        return CacheManager.getInt("READER_BACKGROUND_COLOR_POSITION", getReaderBackgroundColorPositionCompat());
    }

    public static int getReaderBackgroundColorPositionCompat() {
        return PreferenceUtils.getPrefInt(AppUtils.getContext(),
                "backgroundColor", 0);
    }

    public static void setReaderFontSize(int fontSize) {
        CacheManager.putInteger("READER_FONT_SIZE", fontSize);
    }

    public static int getReaderFontSize() {
        // When neither CacheManager nor PreferenceUtils has a size, ReaderConfig.FONT_SIZE1 is
        // returned.
        return CacheManager.getInt("READER_FONT_SIZE", getReaderFontSizeCompat());
    }

    public static int getReaderFontSizeCompat() {
        return PreferenceUtils.getPrefInt(AppUtils.getContext(),
                "fontSize", ReaderConfig.FONT_SIZE1);
    }

    public static void setReaderBright(int light) {
        CacheManager.putInteger("READER_BRIGHT", light);
    }

    public static int getReaderBright() {
        // The innermost default, UiUtils.getSystemBright, is computed on every call even when a
        // value is stored, because it is an argument to getPrefInt, whose result is in turn an
        // argument to getInt.
        return CacheManager.getInt("READER_BRIGHT", getReaderBrightCompat());
    }

    public static int getReaderBrightCompat() {
        return PreferenceUtils.getPrefInt(AppUtils.getContext(),
                "bright", UiUtils.getSystemBright(AppUtils.getContext()));
    }

    public static void setReaderLineSpace(int lineSpace) {
        CacheManager.putInteger("READER_LINE_SPACE", lineSpace);
    }

    public static int getReaderLineSpace() {
        // When neither store has a value, ReaderConfig.LINE_SPACE1 is returned.
        return CacheManager.getInt("READER_LINE_SPACE", getReaderLineSpaceCompat());
    }

    public static int getReaderLineSpaceCompat() {
        return PreferenceUtils.getPrefInt(AppUtils.getContext(),
                "lineSpace", ReaderConfig.LINE_SPACE1);
    }

    public static String getLoginType() {
        return CacheManager.getString("LOGIN_TYPE", getLoginTypeCompat());
    }

    public static void setLoginType(String type) {
        CacheManager.putString("LOGIN_TYPE", type);
    }

    public static String getLoginTypeCompat() {
        // Uses the two-argument PreferenceUtils overload with the same LOGIN_TYPE key that
        // CacheManager uses, so no explicit default is passed here.
        return PreferenceUtils.getPrefString(AppUtils.getContext(), "LOGIN_TYPE");
    }

    public static void setBookmarkStart(String bookId, int start) {
        // The key is the book id followed by START, e.g. bookId "1001" gives "1001START". A null
        // id gives "nullSTART" by Java string concatenation, so all null ids share one entry.
        CacheManager.putInteger(bookId + "START", start);
    }

    public static int getBookmarkStart(String bookId) {
        // Each book falls back to its own SPHelper bookmark start, so values saved there per book
        // are still found.
        return CacheManager.getInt(bookId + "START", getBookmarkStartCompat(bookId));
    }

    public static int getBookmarkStartCompat(String bookId) {
        return SPHelper.getInstance().getBookmarkStart(bookId);
    }

    public static void setBookmarkEnd(String bookId, int end) {
        // Stored as the book id followed by END, e.g. "1001END", independent of the start key;
        // writing one never changes the other.
        CacheManager.putInteger(bookId + "END", end);
    }

    public static int getBookmarkEnd(String bookId) {
        return CacheManager.getInt(bookId + "END", getBookmarkEndCompat(bookId));
    }

    public static int getBookmarkEndCompat(String bookId) {
        return SPHelper.getInstance().getBookmarkEnd(bookId);
    }

    public static void setReaderSpeed(int speed) {
        CacheManager.putInteger("READER_SPEED", speed);
    }

    public static int getReaderSpeed() {
        // READER_SPEED is a different key from READ_SPEED, and this getter falls back to SPHelper
        // rather than Hawk, so getReaderSpeed and getReadSpeed never share a value.
        return CacheManager.getInt("READER_SPEED", getReaderSpeedCompat());
    }

    public static int getReaderSpeedCompat() {
        return SPHelper.getInstance().getSpeed();
    }

    public static void saveLoginResult(LoginResult loginResult) {
        // The whole LoginResult goes under one key; getLoginResult passes LoginResult.class so the
        // stored data can be rebuilt as that type.
        CacheManager.putObject("LOGIN_RESULT", loginResult);
    }

    public static LoginResult getLoginResult() {
        return CacheManager.getObject("LOGIN_RESULT", LoginResult.class);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        // Stored and read like LoginResult, under its own USER_INFO key, so saving one does not
        // touch the other.
        CacheManager.putObject("USER_INFO", userInfo);
    }

    public static UserInfo getUserInfo() {
        return CacheManager.getObject("USER_INFO", UserInfo.class);
    }

    /**
     * Call once with a Context before any method here touches Hawk, since Hawk.get and Hawk.put
     * need Hawk.init(...).build() to have run; MMKV.initialize prepares MMKV storage.
     */
    public static void init(Context context) {
        Hawk.init(context).build();
        MMKV.initialize(context);
    }

    public static void saveDecorationRoomPagerPosition(int position) {
        CacheManager.putInteger("DECORATION_PAGER_POSITION", position);
    }

    public static int getDecorationRoomPagerPosition() {
        // Has no fallback store, so an unset position is 0.
        return CacheManager.getInt("DECORATION_PAGER_POSITION", 0);
    }

    public static void saveInstallTime(long installTime) {
        CacheManager.putLong("INSTALL_TIME", installTime);
    }

    public static long getInstallTime() {
        // The default is the current time, so until saveInstallTime runs, each call returns a new,
        // later value.
        return CacheManager.getLong("INSTALL_TIME", System.currentTimeMillis());
    }

    public static VerifiedBean getVerified() {
        return CacheManager.getObject("VERIFIED_INFO", null);
    }

    public static void saveVerified(VerifiedBean verifiedBean) {
        CacheManager.putObject("VERIFIED_INFO", verifiedBean);
    }

    /**
     * Takes no argument and always writes false. getFontGuide returns true until this runs and
     * false afterwards, and no method here sets it back to true.
     */
    public static void setFontGuide() {
        CacheManager.putBoolean("FONT_GUIDE", false);
    }

    public static boolean getFontGuide() {
        return CacheManager.getBoolean("FONT_GUIDE", true);
    }

    public static void setDesignGuide(boolean isShow) {
        CacheManager.putBoolean("DESIGN_GUIDE", isShow);
    }

    /**
     * True until setDesignGuide writes a value; the setter takes a flag, so this one can be turned
     * back on.
     */
    public static boolean getDesignGuide() {
        return CacheManager.getBoolean("DESIGN_GUIDE", true);
    }

    public static void setPanoramicDesignGuide(boolean isShow) {
        CacheManager.putBoolean("PANORAMIC_DESIGN_GUIDE", isShow);
    }

    public static boolean getPanoramicDesignGuide() {
        return CacheManager.getBoolean("PANORAMIC_DESIGN_GUIDE", true);
    }

    public static void setHomeGuide(boolean isShow) {
        CacheManager.putBoolean("HOME_GUIDE", isShow);
    }

    public static boolean getHomeGuide() {
        // True until setHomeGuide is called, with no fallback store consulted.
        return CacheManager.getBoolean("HOME_GUIDE", true);
    }

    public static void saveAdvertisementCount(int count) {
        CacheManager.putInteger("ADVERTISEMENT_COUNT", count);
    }

    public static int getAdvertisementCount() {
        // Counter starts at 0 and is only ever replaced by the value passed to
        // saveAdvertisementCount; nothing here increments it.
        return CacheManager.getInt("ADVERTISEMENT_COUNT", 0);
    }

    public static void saveColors(String colors) {
        CacheManager.putString("COLORS", colors);
    }

    public static String getColors() {
        // The colors are kept as one raw string, and an empty string means nothing was saved.
        return CacheManager.getString("COLORS", "");
    }

    public static String getTaskDate() {
        return CacheManager.getString("TASK_DATE", "");
    }

    public static void setTaskDate() {
        // Stores the current day in yyyy-MM-dd form from the device clock, so comparing
        // getTaskDate with a string formatted the same way shows whether it was written on the
        // same day.
        CacheManager.putString("TASK_DATE", DateUtils.formatDate("yyyy-MM-dd",
                System.currentTimeMillis()));
    }

    /**
     * 是否显示广告
     *
     * @param isShow true 显示
     */
    public static void setShowAd(boolean isShow) {
        CacheManager.putBoolean("SHOW_AD", isShow);
    }

    public static boolean getShowAd() {
        // True until setShowAd stores a value.
        return CacheManager.getBoolean("SHOW_AD", true);
    }

    public static long getShowVipTipsDialogDate() {
        // Returns 0 when never stored; the setter saves whatever long it is given, with no
        // conversion.
        return CacheManager.getLong("SHOW_VIP_TIPS_DATE", 0L);
    }

    public static void setShowVipTipsDialogDate(long date) {
        CacheManager.putLong("SHOW_VIP_TIPS_DATE", date);
    }

    public static void saveFirstInDesign(boolean isFirst) {
        CacheManager.putBoolean("FIRST_IN_DESIGN", isFirst);
    }

    public static boolean isFirstInDesign() {
        // True until saveFirstInDesign writes a value.
        return CacheManager.getBoolean("FIRST_IN_DESIGN", true);
    }

    public static boolean isSecondShowClassify() {
        return CacheManager.getBoolean("SECOND_SHOW_CLASSIFY", true);
    }

    public static void setSecondShowClassify(boolean isShow) {
        CacheManager.putBoolean("SECOND_SHOW_CLASSIFY", isShow);
    }

    public static boolean isFirstUseDecorator() {
        return CacheManager.getBoolean("FIRST_USE_DECORATOR", true);
    }

    public static void saveFirstUseDecorator(boolean isFirst) {
        CacheManager.putBoolean("FIRST_USE_DECORATOR", isFirst);
    }

    public static boolean isFirstUsePanoramicDecorator() {
        return CacheManager.getBoolean("FIRST_USE_PANORAMIC_DECORATOR", true);
    }

    public static void saveFirstUsePanoramicDecorator(boolean isFirst) {
        CacheManager.putBoolean("FIRST_USE_PANORAMIC_DECORATOR", isFirst);
    }

    public static boolean getImagesGuide() {
        return CacheManager.getBoolean("SHOW_IMAGES_GUIDE", true);
    }

    public static void setImagesGuide(boolean isFirst) {
        CacheManager.putBoolean("SHOW_IMAGES_GUIDE", isFirst);
    }

    public static String getBannerDate() {
        // The date and getBannerCount are stored under separate keys, and setting one never resets
        // the other.
        return CacheManager.getString("BANNER_DATE", "");
    }

    public static void setBannerDate(String date) {
        CacheManager.putString("BANNER_DATE", date);
    }

    public static int getBannerCount() {
        return CacheManager.getInt("BANNER_COUNT", 0);
    }

    public static void setBannerCount(int count) {
        CacheManager.putInteger("BANNER_COUNT", count);
    }

    public static boolean getDesignGuideBackground() {
        return CacheManager.getBoolean("DESIGN_GUIDE_BACKGROUND", true);
    }

    public static void setDesignGuideBackground(boolean hide) {
        CacheManager.putBoolean("DESIGN_GUIDE_BACKGROUND", hide);
    }

    public static boolean getBoutiqueGuide() {
        // True until setBoutiqueGuide writes a value; the argument is stored exactly as passed.
        return CacheManager.getBoolean("BOUTIQUE_GUIDE", true);
    }

    public static void setBoutiqueGuide(boolean hide) {
        CacheManager.putBoolean("BOUTIQUE_GUIDE", hide);
    }


    public static boolean getHomeGuide2022_4_24() {
        return CacheManager.getBoolean("HOME_GUIDE_2022_4_24", true);
    }

    public static void setHomeGuide2022_4_24(boolean hide) {
        CacheManager.putBoolean("HOME_GUIDE_2022_4_24", hide);
    }

    public static boolean getHomeLevelGuide() {
        return CacheManager.getBoolean("HOME_LEVEL_GUIDE", true);
    }

    public static void setHomeLevelGuide(boolean hide) {
        CacheManager.putBoolean("HOME_LEVEL_GUIDE", hide);
    }

    public static boolean getLevelGuide() {
        // The level guides each use their own key and default to true, so each one is cleared
        // separately.
        return CacheManager.getBoolean("LEVEL_GUIDE", true);
    }

    public static void setLevelGuide(boolean hide) {
        CacheManager.putBoolean("LEVEL_GUIDE", hide);
    }

    public static boolean getLevelTipsGuide() {
        return CacheManager.getBoolean("LEVEL_TIPS_GUIDE", true);
    }

    public static void setLevelTipsGuide(boolean hide) {
        CacheManager.putBoolean("LEVEL_TIPS_GUIDE", hide);
    }

    public static boolean getLevelCommitGuide() {
        return CacheManager.getBoolean("LEVEL_COMMIT_GUIDE", true);
    }

    public static void setLevelCommitGuide(boolean hide) {
        CacheManager.putBoolean("LEVEL_COMMIT_GUIDE", hide);
    }


    public static boolean getHomeDesignGuide() {
        return CacheManager.getBoolean("HOME_DESIGN_GUIDE", true);
    }

    public static void setHomeDesignGuide(boolean hide) {
        CacheManager.putBoolean("HOME_DESIGN_GUIDE", hide);
    }

    public static void setHostWhite(List<String> host) {
        // The list is turned into JSON text by JsonUtil and kept as one string.
        CacheManager.putString("HOST_WHITE", JsonUtil.toJson(host));
    }

    public static List<String> getHostWhite() {
        String list = CacheManager.getString("HOST_WHITE", "");
        if (!TextUtils.isEmpty(list)) {
            try {
                // The anonymous TypeToken subclass keeps List<String> as the element type at
                // runtime, which erasure would otherwise lose.
                return JsonUtil.getList(list, new TypeToken<List<String>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty stored string or a parse exception both give a new empty ArrayList, so a
        // corrupt entry reads as an empty list instead of throwing.
        return new ArrayList<>();
    }


    public static void setAdWhite(List<String> ad) {
        // Stored and read the same way as the host list, but under AD_WHITE, so the two lists stay
        // independent.
        CacheManager.putString("AD_WHITE", JsonUtil.toJson(ad));
    }

    public static List<String> getAdWhite() {
        String list = CacheManager.getString("AD_WHITE", "");
        if (!TextUtils.isEmpty(list)) {
            try {
                return JsonUtil.getList(list, new TypeToken<List<String>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }


    public static void saveEntrustPosition(int position) {
        CacheManager.putInteger("ENTRUST_POSITION", position);
    }

    public static int getEntrustPosition() {
        // Has no fallback store, so an unset position is 0.
        return CacheManager.getInt("ENTRUST_POSITION", 0);
    }


    /**
     * Each setter in this series takes no argument and only writes false, while its getter
     * defaults to true. Once cleared, a flag stays false, because no method here sets it back to
     * true.
     */
    public static void setGuide22112701() {
        CacheManager.putBoolean("GUIDE_22112701", false);
    }

    public static boolean getGuide22112701() {
        return CacheManager.getBoolean("GUIDE_22112701", true);
    }

    public static void setGuide22112702() {
        CacheManager.putBoolean("GUIDE_22112702", false);
    }

    public static boolean getGuide22112702() {
        return CacheManager.getBoolean("GUIDE_22112702", true);
    }

    public static void setGuide22112703() {
        CacheManager.putBoolean("GUIDE_22112703", false);
    }

    public static boolean getGuide22112703() {
        return CacheManager.getBoolean("GUIDE_22112703", true);
    }

    public static void setGuide22112704() {
        CacheManager.putBoolean("GUIDE_22112704", false);
    }

    public static boolean getGuide22112704() {
        return CacheManager.getBoolean("GUIDE_22112704", true);
    }

    public static void setGuide22112705() {
        CacheManager.putBoolean("GUIDE_22112705", false);
    }

    public static boolean getGuide22112705() {
        return CacheManager.getBoolean("GUIDE_22112705", true);
    }

    public static void setGuide22112706() {
        CacheManager.putBoolean("GUIDE_22112706", false);
    }

    public static boolean getGuide22112706() {
        return CacheManager.getBoolean("GUIDE_22112706", true);
    }

    public static void setGuide22112707() {
        CacheManager.putBoolean("GUIDE_22112707", false);
    }

    public static boolean getGuide22112707() {
        return CacheManager.getBoolean("GUIDE_22112707", true);
    }

    public static void setGuide22112708() {
        CacheManager.putBoolean("GUIDE_22112708", false);
    }

    public static boolean getGuide22112708() {
        return CacheManager.getBoolean("GUIDE_22112708", true);
    }

    public static void setGuide22112709() {
        CacheManager.putBoolean("GUIDE_22112709", false);
    }

    public static boolean getGuide22112709() {
        return CacheManager.getBoolean("GUIDE_22112709", true);
    }

    public static void setGuide22112710() {
        CacheManager.putBoolean("GUIDE_22112710", false);
    }

    public static boolean getGuide22112710() {
        return CacheManager.getBoolean("GUIDE_22112710", true);
    }

    public static void setGuide22112711() {
        CacheManager.putBoolean("GUIDE_22112711", false);
    }

    public static boolean getGuide22112711() {
        return CacheManager.getBoolean("GUIDE_22112711", true);
    }

    public static void setGuide22112712() {
        CacheManager.putBoolean("GUIDE_22112712", false);
    }

    public static boolean getGuide22112712() {
        return CacheManager.getBoolean("GUIDE_22112712", true);
    }

    public static void setGuide22112713() {
        CacheManager.putBoolean("GUIDE_22112713", false);
    }

    public static boolean getGuide22112713() {
        return CacheManager.getBoolean("GUIDE_22112713", true);
    }




    /**
     * Follows the same one-way pattern: the setter only writes false and the getter defaults to
     * true.
     */
    public static void setGuide23033001() {
        CacheManager.putBoolean("GUIDE_23033001", false);
    }

    public static boolean getGuide23033001() {
        return CacheManager.getBoolean("GUIDE_23033001", true);
    }

    public static void setGuide23033002() {
        CacheManager.putBoolean("GUIDE_23033002", false);
    }

    public static boolean getGuide23033002() {
        return CacheManager.getBoolean("GUIDE_23033002", true);
    }

    public static void setGuide23033003() {
        CacheManager.putBoolean("GUIDE_23033003", false);
    }

    public static boolean getGuide23033003() {
        return CacheManager.getBoolean("GUIDE_23033003", true);
    }

    public static int getEvaluateNumber() {
        // Counter defaults to 0 and is replaced only by setEvaluateNumber.
        return CacheManager.getInt("EVALUATE_NUMBER", 0);
    }

    public static void setEvaluateNumber(int number) {
        CacheManager.putInteger("EVALUATE_NUMBER", number);
    }


    public static int getEvaluateMonth() {
        // Defaults to 1 rather than 0 when nothing has been stored.
        return CacheManager.getInt("EVALUATE_MONTH", 1);
    }

    public static void setEvaluateMonth(int month) {
        CacheManager.putInteger("EVALUATE_MONTH", month);
    }

}
