/*
 * Decides whether a URL counts as an ad or as whitelisted by plain substring search over string
 * lists. isAd uses the list stored in Hawk under "guanggao_filter_list", isWhiteList uses the list
 * from CacheHelper.getAdWhite() plus three fixed entries, and isMainWhite uses the list from
 * CacheHelper.getHostWhite(). A match anywhere in the URL counts, not only in its host.
 */
package com.pellebex.common.utils;

import android.content.Context;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.orhanobut.hawk.Hawk;
import com.pellebex.common.model.cache.CacheHelper;

import java.util.List;

public class AdvertisementManager {

    public static boolean isAd(Context context, String url) {
        context.getResources();
        List<String> filterList = Hawk.get("guanggao_filter_list", null);
        if ((filterList != null) && (filterList.size() != 0)) {
            int size = filterList.size();
            String[] filterArray = new String[size];
            filterList.toArray(filterArray);
            QLog.e("dsafdf", JsonUtil.toJson(filterArray));
            for (int i = 0; i < size; i++) {
                if (url.contains(filterArray[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWhiteList(String url) {
        List<String> whiteList = CacheHelper.getAdWhite();
        // The fixed entries are added to the returned list on each call, before the search runs.
        whiteList.add("m.sm.cn");
        whiteList.add("bdstatic"); // 加载百度脚本
        whiteList.add("https://assets.example");

        int size = whiteList.size();
        String[] whiteArray = new String[size];
        whiteList.toArray(whiteArray);
        QLog.e("AD WHITE", JsonUtil.toJson(whiteArray));
        StringBuilder sb = new StringBuilder();
        for (String str : whiteArray) {
            sb.append(str);
            if (url.contains(str)) {
                return true;
            }
        }
        QLog.e("TAG", sb.toString());
        return false;
    }

    public static boolean isMainWhite(String url) {
        List<String> whiteList = CacheHelper.getHostWhite();
        int size = whiteList.size();
        String[] whiteArray = new String[size];
        whiteList.toArray(whiteArray);
        QLog.e("AD WHITE", JsonUtil.toJson(whiteArray));
        for (String str : whiteArray) {
            if (url.contains(str)) {
                return true;
            }
        }
        return false;
    }

}
