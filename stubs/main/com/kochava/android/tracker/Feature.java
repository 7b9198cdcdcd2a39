/*
 * Stand-in for the ad attribution library's tracker, which this project can't have: the members
 * the app calls, doing nothing.
 */
package com.kochava.android.tracker;

import android.content.Context;

import java.util.HashMap;

public class Feature {

    public Feature(Context context, HashMap<String, Object> datamap) {}

    public static void enableDebug(boolean enabled) {}

    public static void setErrorDebug(boolean enabled) {}
}
