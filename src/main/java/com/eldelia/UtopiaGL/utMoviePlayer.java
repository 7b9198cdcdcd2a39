/*
 * Plays a video bundled as a raw resource full screen over the game, then hands control back.
 * LoadMovie must come first: it resolves the name and records whether the resource exists.
 * PlayMovie then builds the player on the main thread; on completion it resets the state, notifies
 * native code and restores the GL view. PauseMovie and ResumeMovie save and restore the position
 * while the static playing flag is set.
 */
package com.eldelia.UtopiaGL;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class utMoviePlayer {

    static String _movieName = "";
    static VideoView _videoView;
    static boolean _movieIsLoaded = false;
    static boolean _movieIsPlaying = false;
    static int  _movieStopPosition = 0;


    public static boolean LoadMovie(String movieName)
    {
    	  // The name is cut at its first dot, so "intro.mp4" and "intro.v2.mp4" both look up the
    	  // raw resource "intro". getIdentifier returns 0 when no such resource exists, and the
    	  // name is then cleared.
    	  String[] stringlist = movieName.split("\\.");
    	  _movieName = stringlist[0];
    	  int resourceID = UtopiaActivity.thiz.getResources().getIdentifier(_movieName, "raw",
    		     UtopiaActivity.thiz.getApplicationContext().getPackageName());

      	if (resourceID == 0)
      	{
      		Log.i("utopia", "Video does not exist: " + _movieName);
          	_movieIsLoaded = false;
      		_movieName = "";
      	}
      	else
      	{
      		Log.i("utopia", "Video does exist: " + _movieName);
          	_movieIsLoaded = true;
      	}
      	
      	return _movieIsLoaded;
    }

    public static void PlayMovie()
    {
        Log.i("utopia", "PlayMovie - java");

        // Does nothing unless a successful LoadMovie came before.
        if (_movieName != "" && _movieIsLoaded)
        {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable(){
              public void run(){
                  FrameLayout frame = new FrameLayout(UtopiaActivity.thiz);
                  frame.setBackgroundColor(Color.BLACK);
                    
                  FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                  lp.gravity = Gravity.CENTER_VERTICAL; 
        
                  _videoView = new VideoView(UtopiaActivity.thiz);
                  frame.addView(_videoView);
                  UtopiaActivity.thiz.setContentView(frame);
            
                  // The URI points, by package name and resource name, at the same raw resource
                  // that LoadMovie checked.
                  Uri video = Uri.parse("android.resource://"+UtopiaActivity.thiz.getPackageName() + "/raw/" + _movieName);
                  _videoView.setVideoURI(video);
                  
                  _videoView.setLayoutParams(lp);
                  
                  _videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                      public void onCompletion(MediaPlayer mp) {
                          Log.i("utopia", "Playback complete, calling utopiaDoMoviePlaybackComplete");
                          _movieIsPlaying = false;  
                          _movieStopPosition = 0;
                          JNILib.utopiaDoMoviePlaybackComplete();
                          UtopiaActivity.thiz.setContentView(UtopiaActivity.thiz._glView);
                      }
                  });
        
                  _videoView.start();
                  // The flag is set only inside the posted task, so pause and resume calls made
                  // before the task runs are ignored.
                  _movieIsPlaying = true;
              }
            });
        }
    }

    public static void ResumeMovie()
    {
        if (_movieIsPlaying)
        {
            Log.i("utopia", "ResumeMovie - java");
            // Restarts from the position PauseMovie saved, or from 0 if no pause has been
            // recorded.
            _videoView.seekTo(_movieStopPosition);
            _videoView.start();
        }
    }

    public static void PauseMovie()
    {
        if (_movieIsPlaying)
        {
            Log.i("utopia", "PauseMovie - java");
            _movieStopPosition = _videoView.getCurrentPosition();
            _videoView.pause();
        }
    }

    public static void StopMovie()
    {
    	Log.i("utopia", "StopMovie - java");
    }

}
