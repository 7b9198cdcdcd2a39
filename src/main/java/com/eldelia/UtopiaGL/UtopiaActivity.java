/*
 * Hosts the engine's GL view as the activity's content, initializing the engine with the surface
 * size and stepping it once per drawn frame, and forwards start, stop, resume and pause to
 * utDMOAnalytics. The static thiz field lets code without a reference reach the current activity.
 */
package com.eldelia.UtopiaGL;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The app's only activity: shows the engine's GL view and reports its lifecycle to analytics.
 */
public class UtopiaActivity extends Activity {

    public static UtopiaActivity thiz;
    public GLSurfaceView _glView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before the view is built; a later onCreate replaces it with the newer activity.
        thiz = this;

        _glView = new GLSurfaceView(this);
        _glView.setRenderer(new GLSurfaceView.Renderer() {
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {}

            public void onSurfaceChanged(GL10 gl, int width, int height) {
                // Runs on the GL thread after the surface appears and on every size change, so
                // utopiaInit may be called more than once.
                JNILib.utopiaInit(width, height);
            }

            public void onDrawFrame(GL10 gl) {
                JNILib.utopiaStep();
            }
        });
        setContentView(_glView);
    }

    public String getDMOKey()
    {
        return getString(R.string.dmo_key);
    }

    public String getDMOSecret()
    {
        return getString(R.string.dmo_secret);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        utDMOAnalytics.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        utDMOAnalytics.onStop();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        _glView.onResume();
        utDMOAnalytics.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pausing the GL view halts its render thread, so utopiaStep is not called while the
        // activity is paused.
        _glView.onPause();
        utDMOAnalytics.onPause();
    }
}
