package com.pellebex.common.constant;

/**
 * Server addresses. They come from the system property server.url (default
 * http://127.0.0.1:8780/) and are kept without a trailing slash: callers append "/" + path, and
 * Retrofit accepts a bare scheme://host:port as its base url. A server.url with a path of its
 * own is therefore not supported.
 */
public class HttpConfig {

    public static final String BASE_URL = trimSlash(System.getProperty("server.url", "http://127.0.0.1:8780/"));
    public static final String BASE_DOWNLOAD_URL = BASE_URL;
    public static final String SHARE_BASE_URL = BASE_URL;

    private static String trimSlash(String url) {
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
