/*
 * Static helpers for checking and converting strings, file names and page data. They cover phone
 * and ID-card format checks, book file type checks by name suffix, extension handling, number
 * parsing with a 0 fallback, page position tests on PageDto, and regex searches for chapter
 * headings and Chinese text. Many of them guard against null or empty input and return false, 0 or
 * an empty value instead.
 */
package com.pellebex.common.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.cybetix.modlulelog.log.QLog;
import com.pellebex.common.model.dto.PageDto;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckUtils {
    /**
     * Matches "lltxt" followed by one or more digits; matcher() hands out matchers over this
     * shared compiled pattern.
     */
    private static Pattern mPatternForDetailFindPost = Pattern.compile("lltxt[0-9]+");
    /**
     * Covers the CJK range U+4E00 to U+9FA5; checkIsTwoChinese only needs one such run anywhere in
     * the text.
     */
    private static Pattern mPatternForCheckChinese = Pattern.compile("[\\u4e00-\\u9fa5]{2,}"); // 查找2个汉字的地方


    /**
     * The whole string must match: one of the listed three-digit prefixes followed by exactly
     * eight digits. So 13812345678 passes, while 12812345678 or a number with a leading +86 fails.
     * A null argument throws NullPointerException from the matcher.
     */
    public static boolean isMobileCorrect(String phonenumber) {
        final Pattern phone = Pattern.compile("^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17([6-8]|0))|(18[0-9]))\\d{8}$");
        final Matcher matcher = phone.matcher(phonenumber);
        return matcher.matches();
    }

    /**
     * Checks only that the text is non-empty and exactly 11 characters long; unlike
     * isMobileCorrect, it does not reject letters.
     */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phone.length() != 11) {
            return false;
        }
        return true;
    }


    public static boolean checkEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 判断是否为书籍  标准
     *
     * @param file
     * @return
     */
    public static boolean isBook(File file) {
        if (file == null) {
            return false;
        }
        // Tests the absolute path against case-sensitive suffixes, so "a.TXT" is rejected here
        // although isTxtBook(String) accepts it.
        String fileName = file.getAbsolutePath();
        if (checkEmpty(fileName)) {
            return false;
        }
        return fileName.endsWith(".txt") || fileName.endsWith(".rar") || fileName.endsWith(".zip") || fileName.endsWith(".7z");
    }

    /**
     * 判断是否为压缩书籍  标准
     *
     * @param file
     * @return
     */
    public static boolean isCompressionBook(File file) {
        if (file == null) {
            return false;
        }
        String fileName = file.getAbsolutePath();
        if (checkEmpty(fileName)) {
            return false;
        }
        // The rar and zip checks test suffixes without the dot, so a name like "bookzip" also
        // counts as compressed.
        return isRarBook(fileName) || isZipBook(fileName) || fileName.endsWith(".7z");
    }

    /**
     * 判断是否为压缩书籍  标准
     *
     * @param fileName
     * @return
     */
    public static boolean isCompressionBook(String fileName) {
        if (checkEmpty(fileName)) {
            return false;
        }
        return isRarBook(fileName) || isZipBook(fileName) || fileName.endsWith(".7z");
    }

    /**
     * 判断是否为Zip书籍 标准
     *
     * @param fileName
     * @return 是返回true 否返回false
     */
    public static boolean isZipBook(String fileName) {
        if (checkEmpty(fileName)) {
            return false;
        }
        if (fileName.endsWith("zip")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为Rar书籍 标准
     *
     * @param fileName
     * @return 是返回true 否返回false
     */
    public static boolean isRarBook(String fileName) {
        if (checkEmpty(fileName)) {
            return false;
        }
        if (fileName.endsWith("rar")) {
            return true;
        }
        return false;
    }

    /**
     * 获取扩展
     *
     * @param fileName
     * @return
     */
    public static String getExtension(String fileName) {
        if (checkEmpty(fileName)) {
            return "";
        }
        // The last dot wins and the dot is kept: "a.b.ZIP" gives ".zip", and "readme" gives an
        // empty string.
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex == -1) {
            return "";
        }
        return fileName.substring(dotIndex).toLowerCase();
    }

    /**
     * 清除扩展
     *
     * @param fileName
     * @return
     */
    public static String clearExtension(String fileName) {
        if (checkEmpty(fileName)) {
            return fileName;
        }
        // Removes only a trailing lowercase .rar, .txt or .zip: "a.txt" becomes "a", while "a.TXT"
        // and "a.7z" are returned unchanged.
        return fileName.replaceAll("\\.(rar|txt|zip)$", "");
    }

    /**
     * 安全转 整型
     *
     * @param str
     * @return
     */
    public static int parseInt(String str) {
        if (checkEmpty(str)) {
            return 0;
        }
        // Any parse failure yields 0, such as "12a" or "2147483648", which exceeds int range. A
        // returned 0 therefore cannot be told apart from a real zero.
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 检查是否最后一页
     *
     * @param p
     * @return
     */
    public static boolean isLastPage(PageDto p) {
        if (p == null) {
            return false;
        }
        // Ceiling division of total by page size: total 45 with page size 10 gives 4, and the
        // remainder 5 raises it to 5 pages, so only page 5 is last. A total of 0 gives 0 pages.
        int totalPage = p.getTotal() / p.getPagesize();
        if ((p.getTotal() % p.getPagesize()) != 0) {
            totalPage++;
        }
        return p.getPage() == totalPage;
    }

    /**
     * 安全转 浮点
     *
     * @param str
     * @return
     */
    public static double parseDouble(String str) {
        if (checkEmpty(str)) {
            return 0;
        }
        // Uses the same 0 fallback as parseInt for empty or unparsable text.
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 是否为文本文件
     *
     * @param file
     * @return
     */
    public static boolean isTxtBook(File file) {
        if (file == null) {
            return false;
        }
        // Uses only the file name, not the path, so directory names do not affect the result.
        return isTxtBook(file.getName());
    }

    /**
     * 是否为文本文件
     *
     * @param path
     * @return
     */
    public static boolean isTxtBook(String path) {
        if (checkEmpty(path)) {
            return false;
        }
        // Mixed-case suffixes such as ".Txt" are not accepted.
        return path.endsWith(".txt") || path.endsWith(".TXT");
    }

    /**
     * 校验相等
     *
     * @param str1
     * @param str2
     * @return
     */
    public static boolean checkEqual(String str1, String str2) {
        // Null and empty count as equal to each other. An empty first string with a non-empty
        // second gives false; otherwise String.equals decides, so "a" against null is false.
        if (checkEmpty(str1) && checkEmpty(str2)) {
            return true;
        }
        if (!checkEmpty(str1)) {
            return str1.equals(str2);
        }
        return false;
    }

    /**
     * 去除空格
     *
     * @return
     */
    public static String trim(String str) {
        // Logs the raw input before any check.
        QLog.e(str);
        if (checkEmpty(str)) {
            return str;
        }

        return str.replaceAll(" +", "").replaceAll("    +", "").replaceAll("　+", "");
    }

    public static boolean checkIsTwoChinese(String txt) {
        Matcher matcher = mPatternForCheckChinese.matcher(txt);

        // find() searches anywhere, so "ab中文cd" returns true while "中a文" does not; null input
        // throws.
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 校验URL
     *
     * @return
     */
    public static boolean checkURL(String url) {
        if (checkEmpty(url)) {
            return false;
        }
        return Pattern.matches("(http|https)://[\\S]*", url);
    }

    /**
     * 返回HTML SPAN
     *
     * @param txt
     * @return
     */
    public static Spanned getHtmlSpan(String txt) {
        if (checkEmpty(txt)) {
            return new SpannableStringBuilder("");
        }
        // Empty text returns an empty span without calling Html.fromHtml.
        return Html.fromHtml(txt);
    }

    /**
     * 获取当前页数
     *
     * @param p
     * @return
     */
    public static int getPage(PageDto p) {
        if (p == null) {
            return 0;
        }
        return p.getPage();
    }

    /**
     * 查找匹配
     *
     * @param txt
     * @return
     */
    public static Matcher matcher(String txt) {
        // Each call returns a new matcher over txt; the caller drives find() or group() on it.
        return mPatternForDetailFindPost.matcher(txt);
    }

    /**
     * 检查是不是第一页
     *
     * @param p
     * @return
     */
    public static boolean isFirstPage(PageDto p) {
        if (p == null) {
            // Null is treated as the first page, the opposite default from isLastPage, which
            // returns false for null.
            return true;
        }
        return p.getPage() == 1;
    }

    /**
     * 检测是不是章节
     *
     * @param text
     * @return
     */
    public static boolean checkArticle(String text) {
        if (TextUtils.isEmpty(text))
            return false;
        // Three tests run in order, and the first hit returns true: a ☆ anywhere in the text, then
        // the whole text as a Chinese heading, then "Chapter" anywhere, case-sensitive.
        Pattern pattern = Pattern.compile("(☆)(\\s*.*\\s*)(\n|\r|)*");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find())
            return true;

        // matches() needs the whole text to fit, with at least one whitespace after the marker:
        // "第12章 开始" passes and "第12章开始" fails. Since . does not match line breaks, only trailing
        // ones are allowed.
        Pattern p1 = Pattern.compile("(.*第)([一二三四五六七八九十百千万1234567890]*)[章节卷集部篇回](\\s{1,}.*)(\n|\r|)*");
        Matcher m1 = p1.matcher(text);
        if (m1.matches()) {
            return true;
        }

        Pattern p2 = Pattern.compile("(Chapter)(\\s*.*\\s*)(\n|\r|)*");
        Matcher m2 = p2.matcher(text);
        if (m2.find()) {
            return true;
        }

        return false;
    }

    public static boolean checkIdentityCard(String str) {
        // Checks length only, so any 18 characters pass.
        return !TextUtils.isEmpty(str) && str.length() == 18;
    }

    /**
     * 获取文字长度
     *
     * @param text
     * @return
     */
    public static int getTextLength(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        return text.length();
    }

    public static String supplementEmpty(String text, int count) {
        int textCount = getTextLength(text);
        // Inserts count minus length full-width spaces at the middle: "ab" with count 4 gives
        // index 1 and "a" + two spaces + "b". With an odd length, the extra character goes after
        // the gap, and a count not above the length inserts nothing.
        int supplement = count - textCount;
        int index = textCount / 2;
        String textBefore = text.substring(0, index);
        String textAfter = text.substring(index);
        StringBuilder subText = new StringBuilder(textBefore);
        for (int i = 0; i < supplement; i++) {
            subText.append("　");
        }
        subText.append(textAfter);
        return subText.toString();
    }
}
