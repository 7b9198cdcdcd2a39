/*
 * Declares the native engine calls the Java side makes: sizing and per-frame stepping for
 * rendering, lookups of player id and texts by id, and InfoCentre, settings, purchase, link and
 * movie-completion actions.
 */
package com.eldelia.UtopiaGL;

/**
 * The bridge to the native engine, libUtopiaGL.
 */
public class JNILib {

    static {
        // Runs once, when the class is first initialized, so the library is bound before any
        // native method here is called.
        System.loadLibrary("UtopiaGL");
    }

    public static native void utopiaInit(int width, int height);
    public static native void utopiaStep();

    public static native String utopiaGetPlatformUserID();
    public static native String utopiaGetString(int stringID);

    public static native void utopiaExitInfoCentre(boolean toStore);
    public static native void utopiaSetScreenActive(String screen);
    public static native void utopiaSetMusicOn();
    public static native void utopiaSetMusicOff();
    public static native void utopiaChangeReadingMode(String mode);
    public static native void utopiaChangeLang(String lang);
    public static native void utopiaRestorePurchases();
    public static native void utopiaPurchaseSKU(String sku);
    public static native void utopiaOpenExternalLink(String link);

    public static native void utopiaDoMoviePlaybackComplete();
}
