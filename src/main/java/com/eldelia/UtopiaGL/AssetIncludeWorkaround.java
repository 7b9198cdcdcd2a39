package com.eldelia.UtopiaGL;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.net.URLConnection;

/**
 * Serves file:///android_asset/ pages from the app's assets itself, so that a page path that carries
 * a query or fragment ("index.html#lang=en") still loads its file.
 */
public class AssetIncludeWorkaround extends WebViewClient {

    private static final String ASSET_URL = "file:///android_asset/";

    private final Context _context;

    public AssetIncludeWorkaround(Context context)
    {
        _context = context;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        if (!url.startsWith(ASSET_URL)) {
            return null;
        }
        String path = url.substring(ASSET_URL.length()).split("[?#]", 2)[0];
        try {
            return new WebResourceResponse(URLConnection.guessContentTypeFromName(path), "UTF-8",
                    _context.getAssets().open(path));
        } catch (IOException e) {
            return null;
        }
    }
}
