/*
 * A small working replacement for com.zhy okhttputils (not served by any registry), written for
 * this project. It keeps only the call chain the app uses, OkHttpUtils.get().url(u).build()
 * .execute(FileCallBack), and hands the real work to okhttp3.
 * System property "okhttputils.url.rewrite" = "FROM_PREFIX=TO_PREFIX" replaces a URL prefix, so a
 * run or a test can point a fixed host at a server on this machine.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    public static final String URL_REWRITE = "okhttputils.url.rewrite";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** Applies the URL_REWRITE setting; every other URL is left as it is. */
    public static String rewriteUrl(String url) {
        String rule = System.getProperty(URL_REWRITE);
        if (rule == null || rule.indexOf('=') < 0) {
            return url;
        }
        String from = rule.substring(0, rule.indexOf('='));
        String to = rule.substring(rule.indexOf('=') + 1);
        return url.startsWith(from) ? to + url.substring(from.length()) : url;
    }
}
