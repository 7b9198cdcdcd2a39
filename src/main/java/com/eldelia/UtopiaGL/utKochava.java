/*
 * Starts the Kochava tracker. StartKochava stores the app id, then posts a task to the main thread
 * that turns on debug and error logging and builds the tracker from the application context and an
 * id map.
 */
package com.eldelia.UtopiaGL;

import android.os.Handler;
import android.os.Looper;

import com.kochava.android.tracker.Feature;

import java.util.HashMap;

public class utKochava {

    protected static String _appID = "";
    /**
     * Stays null until the posted task has run.
     */
    protected static Feature kTracker;

    public static void StartKochava(String appID)
    {
        _appID = appID;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable(){
          public void run(){
              Feature.enableDebug(true);
              Feature.setErrorDebug(true);

              HashMap<String, Object> datamap = new HashMap<String, Object>();
              datamap.put("kochava_app_id", _appID);

              // A context is necessary for the Kochava application.
              kTracker = new Feature(UtopiaActivity.thiz.getApplicationContext(), datamap);
          }
        });
    }
}
