/*
 * Stand-in for the analytics service's client library, which this project can't have. A small
 * working replacement: it keeps the one shared instance and writes each event, with the app's key,
 * its name and its context, as one JSON line to the Android log under the tag "DMOAnalytics".
 */
package com.disneymobile.analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DMOAnalytics {

    private static final String TAG = "DMOAnalytics";
    private static DMOAnalytics sharedInstance;

    private final String appKey;

    public DMOAnalytics(Context context, String key, String secret)
    {
        appKey = key;
        sharedInstance = this;
    }

    public static DMOAnalytics sharedAnalyticsManager()
    {
        if (sharedInstance == null) {
            throw new IllegalStateException("DMOAnalytics has not been created");
        }
        return sharedInstance;
    }

    public void logAnalyticsEventAppStart()
    {
        logAnalyticsEventWithContext("app_start", new JSONObject());
    }

    public void logAnalyticsEventAppForeground()
    {
        logAnalyticsEventWithContext("app_foreground", new JSONObject());
    }

    public void logAnalyticsEventAppBackground()
    {
        logAnalyticsEventWithContext("app_background", new JSONObject());
    }

    public void stop()
    {
        logAnalyticsEventWithContext("app_stop", new JSONObject());
    }

    public void logAnalyticsEventWithContext(String event, JSONObject context)
    {
        try {
            Log.i(TAG, new JSONObject().put("app_key", appKey).put("event", event)
                    .put("context", context).toString());
        } catch (JSONException e) {
            Log.e(TAG, "event not written: " + event, e);
        }
    }
}
