/*
 * Checks utInfoCentre against a launched UtopiaActivity: that showing it puts a WebView loading
 * the bundled page on screen, that the WebView's client serves asset files and turns each utopia:
 * link into the matching engine call recorded by ShadowJNILib, that an external link needs the
 * dialog's positive button, that the referral store is logged and started, and that hiding
 * restores the GL view. Several tests read src/main/assets/InfoCentre/index.html from disk, so
 * they need the module root as working directory.
 */
package com.eldelia.UtopiaGL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class InfoCentreTest {

    private UtopiaActivity activity;

    @Before
    public void launch()
    {
        // _infoCentreOpen is static and outlives each activity, so it is reset before launch; a
        // test that left it open would otherwise change how hideInfoCentre behaves here.
        utInfoCentre._infoCentreOpen = false;
        activity = Robolectric.buildActivity(UtopiaActivity.class).setup().get();
        ShadowJNILib.calls.clear();
    }

    private View contentView()
    {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Opens the InfoCentre and returns its WebViewClient. */
    private WebViewClient show()
    {
        utInfoCentre.showInfoCentre("index.html?lang=en");
        // The WebView is set up on the main looper, so the looper is idled before _webView is
        // read.
        ShadowLooper.idleMainLooper();
        return shadowOf(utInfoCentre._webView).getWebViewClient();
    }

    @Test
    public void showLoadsTheBundledPageInAWebView() throws Exception
    {
        WebViewClient client = show();
        WebView webView = (WebView) contentView();
        // The query of "index.html?lang=en" is expected to reach the loaded URL as a fragment,
        // under the InfoCentre asset folder.
        String url = "file:///android_asset/InfoCentre/index.html#lang=en";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Requesting the fragment URL through the client checks that the suffix is dropped before
        // the asset opens; a missing asset and a non-asset URL both give null, leaving the WebView
        // to load them itself.
        WebResourceResponse page = client.shouldInterceptRequest(webView, url);
        assertEquals("text/html", page.getMimeType());
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/InfoCentre/index.html")),
                page.getData().readAllBytes());
        assertNull(client.shouldInterceptRequest(webView, "file:///android_asset/InfoCentre/none.html"));
        assertNull(client.shouldInterceptRequest(webView, "https://www.example.com/index.html"));
    }

    @Test
    public void eachLinkOfThePageReachesTheEngine() throws Exception
    {
        WebViewClient client = show();
        String page = new String(Files.readAllBytes(Paths.get("src/main/assets/InfoCentre/index.html")));
        // Every href of the page, in document order, plus a bare utopia:setactive, must be
        // consumed by the client, which returns true for each.
        Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(page);
        List<String> urls = new ArrayList<>();
        while (link.find()) {
            urls.add(link.group(1));
        }
        urls.add("utopia:setactive");
        for (String url : urls) {
            assertTrue(url, client.shouldOverrideUrlLoading(utInfoCentre._webView, url));
        }

        // Order follows the page's hrefs; the three utopiaGetString ids match those the
        // external-link dialog fetches, and setactive with nothing after it passes an empty screen
        // name.
        assertEquals(List.of(
                List.of("utopiaExitInfoCentre", false),
                List.of("utopiaExitInfoCentre", true),
                List.of("utopiaGetString", 91068), List.of("utopiaGetString", 91048),
                List.of("utopiaGetString", 91049),
                List.of("utopiaSetScreenActive", "credits"),
                List.of("utopiaSetMusicOn"),
                List.of("utopiaSetMusicOff"),
                List.of("utopiaChangeReadingMode", "autoplay"),
                List.of("utopiaChangeReadingMode", "readitmyself"),
                List.of("utopiaChangeReadingMode", "readtome"),
                List.of("utopiaChangeLang", "fr"),
                List.of("utopiaRestorePurchases"),
                List.of("utopiaPurchaseSKU", "unlock_all"),
                List.of("utopiaSetScreenActive", "")), ShadowJNILib.calls);
    }

    @Test
    public void externalLinkOpensOnlyThroughThePositiveButton()
    {
        WebViewClient client = show();
        // Negative runs first, then positive; recorded calls are cleared on each pass, so only the
        // positive pass remains at the end.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            ShadowJNILib.calls.clear();
            client.shouldOverrideUrlLoading(utInfoCentre._webView, "utopia:openexternal:www.example.com");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // ShadowJNILib returns each string id as its own text, so the message and labels show
            // which ids were fetched: 91068 for the message, 91048 for positive, 91049 for
            // negative.
            assertEquals("91068", shadowOf(dialog).getMessage().toString());
            assertEquals("91048", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals("91049", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The three lookups come before the click, then utopiaOpenExternalLink receives the text
        // after "utopia:openexternal:".
        assertEquals(List.of(
                List.of("utopiaGetString", 91068), List.of("utopiaGetString", 91048),
                List.of("utopiaGetString", 91049),
                List.of("utopiaOpenExternalLink", "www.example.com")), ShadowJNILib.calls);
    }

    @Test
    public void referralStoreIsLoggedAndStarted() throws Exception
    {
        show().shouldOverrideUrlLoading(utInfoCentre._webView, "utopia:referralstore");

        // The ad_action impression is expected to be the last event logged by the link.
        List<JSONObject> events = UtopiaActivityTest.analyticsEvents();
        JSONObject adAction = events.get(events.size() - 1);
        assertEquals("ad_action", adAction.getString("event"));
        assertEquals("{\"placement\":\"More_Disney\",\"creative\":\"Main_Button\",\"type\":\"impression\"}",
                adAction.getJSONObject("context").toString());

        // The store activity is named by class; the extras carry https boot and gcs URLs, the DMO
        // key as dmo_user_id, an empty id and the package name as app_id.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mobilenetwork.referralstore.DMNReferralStoreActivity",
                intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertTrue(extras.getString("boot_url").startsWith("https://"));
        assertTrue(extras.getString("gcs_url").startsWith("https://"));
        assertEquals(activity.getDMOKey(), extras.getString("dmo_user_id"));
        assertEquals("", extras.getString("disney_id"));
        assertEquals("com.eldelia.UtopiaGL", extras.getString("app_id"));
    }

    @Test
    public void hidePutsTheGLViewBackOnlyWhenOpen()
    {
        // Hiding while closed must leave another content view alone; after show, hiding brings
        // back the GL view and marks it closed, so the next hide again changes nothing.
        View other = new View(activity);
        activity.setContentView(other);
        utInfoCentre.hideInfoCentre();
        assertSame(other, contentView());

        show();
        utInfoCentre.hideInfoCentre();
        assertSame(activity._glView, contentView());

        activity.setContentView(other);
        utInfoCentre.hideInfoCentre();
        assertSame(other, contentView());
    }
}
