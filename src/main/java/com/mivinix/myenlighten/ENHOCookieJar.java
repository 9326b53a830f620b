/*
 * Backs OkHttp's cookie handling with Android's process-wide WebView CookieManager, so cookies
 * from HTTP responses and from the WebView sit in one store keyed by the URL string.
 */
package com.mivinix.myenlighten;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

class ENHOCookieJar implements CookieJar {
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (Cookie cookie: cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        CookieManager cookieManager = CookieManager.getInstance();
        List<Cookie> cookieList = new ArrayList<Cookie>();
        //Sometimes, cookieManager.getCookie() returns a null value
        if (cookieManager.getCookie(url.toString()) != null) {
            // The stored string is split on commas and semicolons and each trimmed piece is parsed
            // alone; pieces that do not parse come back null and are dropped, so "a=1; b=2" yields
            // two cookies.
            String[] cookies = cookieManager.getCookie(url.toString()).split("[,;]");
            for (int i=0; i<cookies.length; i++) {
                Cookie cookie = Cookie.parse(url, cookies[i].trim());
                if (cookie != null) {
                    cookieList.add(cookie);
                }
            }
        }
        return cookieList;
    }
}
