package com.pellebex.common.constant;

public class Common {

    /**
     * Prefix of attachment urls, which the server gives relative (e.g. "attachment/1.zip"). It
     * equals HttpConfig.BASE_URL + "/", the form under which uploads store a local book's url.
     */
    public static final String DOWNLOAD = HttpConfig.BASE_URL + "/";
}
