/*
 * Drives utMoviePlayer, utKochava and utDMOAnalytics against a launched UtopiaActivity, then
 * checks the activity's content view, the engine calls ShadowJNILib records, and the JSON events
 * logged under the DMOAnalytics tag. Each test starts from a freshly set-up activity with recorded
 * calls and log cleared.
 */
package com.eldelia.UtopiaGL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

/** The engine's calls into Java for movies, the Kochava tracker and analytics events. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {

    private UtopiaActivity activity;

    @Before
    public void launch()
    {
        activity = Robolectric.buildActivity(UtopiaActivity.class).setup().get();
        // Both are cleared after setup, so only calls and analytics events made by the test
        // itself, not the launch's lifecycle events, are compared.
        ShadowJNILib.calls.clear();
        ShadowLog.clear();
    }

    private View contentView()
    {
        // The first child of the content frame is whatever setContentView last installed, which
        // tells whether the GL view, the movie frame or another view is showing.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void movieLoadsPlaysPausesResumesAndCompletes()
    {
        assertTrue(utMoviePlayer.LoadMovie("intro.mp4"));
        utMoviePlayer.PlayMovie();
        // The content is inspected only after idling the main looper, since the test expects
        // PlayMovie's view change to be posted there.
        ShadowLooper.idleMainLooper();
        FrameLayout frame = (FrameLayout) contentView();
        assertEquals(Color.BLACK, ((ColorDrawable) frame.getBackground()).getColor());
        VideoView video = (VideoView) frame.getChildAt(0);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, video.getLayoutParams().width);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        ShadowVideoView shadowVideo = shadowOf(video);
        // The extension is dropped: "intro.mp4" is expected to play from raw/intro in the app's
        // package.
        assertEquals("android.resource://com.eldelia.UtopiaGL/raw/intro", shadowVideo.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        // Seeking to 400, pausing, then seeking to 0 checks that ResumeMovie returns to the
        // position held at pause, 400, not to the current one.
        video.seekTo(400);
        utMoviePlayer.PauseMovie();
        assertEquals(ShadowVideoView.PAUSE, shadowVideo.getCurrentVideoState());
        video.seekTo(0);
        utMoviePlayer.ResumeMovie();
        assertEquals(400, video.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        // Completion must make exactly one utopiaDoMoviePlaybackComplete call and put the GL view
        // back as content.
        shadowVideo.getOnCompletionListener().onCompletion(null);
        assertEquals(List.of(List.of("utopiaDoMoviePlaybackComplete")), ShadowJNILib.calls);
        assertSame(activity._glView, contentView());

        // A name with no matching resource makes LoadMovie return false, and a PlayMovie after it
        // must leave the GL view in place.
        assertFalse(utMoviePlayer.LoadMovie("missing.mp4"));
        utMoviePlayer.PlayMovie();
        ShadowLooper.idleMainLooper();
        assertSame(activity._glView, contentView());
    }

    @Test
    public void kochavaTrackerIsMadeOnTheMainThread()
    {
        // kTracker is static and may survive an earlier test, so it is reset first; it stays null
        // until the main looper runs, showing StartKochava posts the tracker's creation.
        utKochava.kTracker = null;
        utKochava.StartKochava("kochava-app-id");
        assertNull(utKochava.kTracker);
        ShadowLooper.idleMainLooper();
        assertNotNull(utKochava.kTracker);
    }

    @Test
    public void analyticsEventsCarryTheirContextAndPlayerId() throws Exception
    {
        utDMOAnalytics.logPageViewEvent("home");
        utDMOAnalytics.logTimingEvent("home", 1.5f);
        utDMOAnalytics.logNavigationActionEvent("home", "play", "book");
        utDMOAnalytics.logGameActionEvent("book", "page_turn");
        // 2.999 is expected back as the string "3.00", with item_count 1 and a fixed type and
        // subtype added to the context.
        utDMOAnalytics.logPaymentActionEvent("purchase", "USD", "US", 2.999f, "unlock_all");
        utDMOAnalytics.logRestorePurchaseGameActionEvent("purchase", "restored");

        List<String> events = new ArrayList<>();
        for (JSONObject event : UtopiaActivityTest.analyticsEvents()) {
            events.add(event.getString("event") + " " + event.getJSONObject("context"));
        }
        // Every context starts with player_id, the value ShadowJNILib returns for
        // utopiaGetPlatformUserID; whole JSON strings are compared, so the keys must appear in
        // exactly this order.
        String player = "{\"player_id\":\"" + ShadowJNILib.PLAYER_ID + "\",";
        assertEquals(List.of(
                "page_view " + player + "\"location\":\"home\"}",
                "timing " + player + "\"location\":\"home\",\"elapsed_time\":1.5}",
                "navigation_action " + player
                        + "\"from_location\":\"home\",\"button_pressed\":\"play\",\"to_location\":\"book\"}",
                "game_action " + player + "\"context\":\"book\",\"action\":\"page_turn\"}",
                "purchase " + player + "\"currency\":\"USD\",\"locale\":\"US\",\"amount_paid\":\"3.00\","
                        + "\"item_id\":\"unlock_all\",\"item_count\":1,\"type\":\"full experience\","
                        + "\"subtype\":\"durable\"}",
                "game_action " + player + "\"context\":\"purchase\",\"action\":\"restore\","
                        + "\"message\":\"restored\"}"), events);
    }
}
