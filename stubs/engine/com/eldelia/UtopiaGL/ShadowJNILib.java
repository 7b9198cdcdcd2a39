/*
 * Stand-in for the native engine, which is not rebuilt: a Robolectric shadow of JNILib. It records
 * each call, with its arguments, in order; the player id and texts it gives back are made up here.
 */
package com.eldelia.UtopiaGL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(JNILib.class)
public class ShadowJNILib {

    public static final String PLAYER_ID = "player-1";

    /** Each call as a list of its name and its arguments, such as ["utopiaPurchaseSKU", "sku1"]. */
    public static final List<List<Object>> calls = new ArrayList<>();

    private static void record(Object... call)
    {
        calls.add(Arrays.asList(call));
    }

    @Implementation
    protected static void __staticInitializer__() {}

    @Implementation
    protected static void utopiaInit(int width, int height) { record("utopiaInit", width, height); }

    @Implementation
    protected static void utopiaStep() { record("utopiaStep"); }

    @Implementation
    protected static String utopiaGetPlatformUserID()
    {
        record("utopiaGetPlatformUserID");
        return PLAYER_ID;
    }

    @Implementation
    protected static String utopiaGetString(int stringID)
    {
        record("utopiaGetString", stringID);
        return String.valueOf(stringID);
    }

    @Implementation
    protected static void utopiaExitInfoCentre(boolean toStore) { record("utopiaExitInfoCentre", toStore); }

    @Implementation
    protected static void utopiaSetScreenActive(String screen) { record("utopiaSetScreenActive", screen); }

    @Implementation
    protected static void utopiaSetMusicOn() { record("utopiaSetMusicOn"); }

    @Implementation
    protected static void utopiaSetMusicOff() { record("utopiaSetMusicOff"); }

    @Implementation
    protected static void utopiaChangeReadingMode(String mode) { record("utopiaChangeReadingMode", mode); }

    @Implementation
    protected static void utopiaChangeLang(String lang) { record("utopiaChangeLang", lang); }

    @Implementation
    protected static void utopiaRestorePurchases() { record("utopiaRestorePurchases"); }

    @Implementation
    protected static void utopiaPurchaseSKU(String sku) { record("utopiaPurchaseSKU", sku); }

    @Implementation
    protected static void utopiaOpenExternalLink(String link) { record("utopiaOpenExternalLink", link); }

    @Implementation
    protected static void utopiaDoMoviePlaybackComplete() { record("utopiaDoMoviePlaybackComplete"); }
}
