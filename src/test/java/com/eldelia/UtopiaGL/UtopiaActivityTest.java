/*
 * Runs UtopiaActivity from create through stop and checks that it publishes itself in thiz, shows
 * its GL view, and logs one analytics event per lifecycle step carrying the app's key.
 * analyticsEvents is shared with the other test classes and parses each DMOAnalytics log line as
 * JSON.
 */
package com.eldelia.UtopiaGL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtopiaActivityTest {

    /** The analytics events written since the test began, each as {"app_key", "event", "context"}. */
    static List<JSONObject> analyticsEvents() throws Exception
    {
        List<JSONObject> events = new ArrayList<>();
        // Each line under the tag is one JSON object; a line that is not valid JSON makes the
        // constructor throw and fails the caller.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DMOAnalytics")) {
            events.add(new JSONObject(item.msg));
        }
        return events;
    }

    @Test
    public void startShowsTheGLViewAndReportsTheLifecycle() throws Exception
    {
        UtopiaActivity activity = Robolectric.buildActivity(UtopiaActivity.class)
                .create().start().resume().pause().stop().get();

        assertSame(activity, UtopiaActivity.thiz);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity._glView, content.getChildAt(0));

        List<String> names = new ArrayList<>();
        for (JSONObject event : analyticsEvents()) {
            assertEquals(activity.getString(R.string.dmo_key), event.getString("app_key"));
            names.add(event.getString("event"));
        }
        // start, resume, pause and stop must each map to one of these names, in that order.
        assertEquals(List.of("app_start", "app_foreground", "app_background", "app_stop"), names);
    }
}
