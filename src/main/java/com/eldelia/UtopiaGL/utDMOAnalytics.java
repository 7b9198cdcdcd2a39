/*
 * Sends app lifecycle and gameplay events to the DMOAnalytics library. Every method reaches the
 * tracker through getAnalyticsInstance, which prefers the library's shared manager and falls back
 * to building one from the activity's key and secret. Each event method builds a JSONObject
 * holding the platform user ID from the native layer plus its own fields, then logs it under an
 * event name. The four lifecycle methods map start, stop, resume and pause onto the matching
 * library calls.
 */
package com.eldelia.UtopiaGL;

import android.content.Context;
import android.util.Log;

import com.disneymobile.analytics.DMOAnalytics;

import org.json.JSONObject;

import java.util.Locale;

public class utDMOAnalytics {
	/**
	 * If asking for the shared manager throws any exception, a new instance is built from the
	 * application context and the key and secret read from UtopiaActivity.thiz, so that activity
	 * must already be set when this runs.
	 */
	public static DMOAnalytics getAnalyticsInstance()
	{
		DMOAnalytics _analyticsInstance;
		
		try {
			_analyticsInstance = DMOAnalytics.sharedAnalyticsManager();
		} catch (Exception e) {
			Context context = UtopiaActivity.thiz.getApplicationContext();
			String DMOKey = UtopiaActivity.thiz.getDMOKey();
			String DMOSecret = UtopiaActivity.thiz.getDMOSecret();

			Log.i("utopia", "Creating new DMOAnalytics instance: Key: " + DMOKey );
			_analyticsInstance = new DMOAnalytics(context, DMOKey, DMOSecret);
		}
		
		return _analyticsInstance;
	}
	
	  protected static void onStart()
	  {
		  /* Log App Open */
		  getAnalyticsInstance().logAnalyticsEventAppStart();
	  }

	  protected static void onStop()
	  {
		  /* Log App Close */
		  getAnalyticsInstance().stop();
	  }
	  
	  protected static void onResume()
	  {
		  /* Log App Open */
		  getAnalyticsInstance().logAnalyticsEventAppForeground();
	  }
		  
	  protected static void onPause()
	  {
		  /* Log App Close */
		  getAnalyticsInstance().logAnalyticsEventAppBackground();
	  }
  	  
	  public static void logPageViewEvent(String location)
	  {
		  JSONObject _context = new JSONObject();
		  // A failed put is only printed; the event below is still logged, carrying whatever
		  // fields were added before the failure.
		  try {
	            _context.put("player_id", JNILib.utopiaGetPlatformUserID());
	            _context.put("location", location);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        getAnalyticsInstance().logAnalyticsEventWithContext("page_view", _context);

	  }

	  public static void logTimingEvent(String location, float timeInSeconds)
	  {
		  JSONObject _context = new JSONObject();
		  try {
	            _context.put("player_id", JNILib.utopiaGetPlatformUserID());
	            _context.put("location", location);
	  		  _context.put("elapsed_time", timeInSeconds);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        getAnalyticsInstance().logAnalyticsEventWithContext("timing", _context);

	  }

	  public static void logNavigationActionEvent(String fromLocation, String buttonPressed, String toLocation)
	  {

		  JSONObject _context = new JSONObject();
		  try {
	            _context.put("player_id", JNILib.utopiaGetPlatformUserID());
	            _context.put("from_location", fromLocation);
	  		  _context.put("button_pressed", buttonPressed);
	  		  _context.put("to_location", toLocation);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        getAnalyticsInstance().logAnalyticsEventWithContext("navigation_action", _context);
	  }
	  
	  public static void logGameActionEvent(String context, String action)
	  {
		  JSONObject _context = new JSONObject();
		  try {
	            _context.put("player_id", JNILib.utopiaGetPlatformUserID());
	            _context.put("context", context);
	  		  _context.put("action", action);
	  		  
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        getAnalyticsInstance().logAnalyticsEventWithContext("game_action", _context);
	  }
	  
	  public static void logPaymentActionEvent(String transactionType, String currency, String countryCode, float amountPaidValue, String itemID)
	  {
			// Locale.US keeps the decimal point a dot whatever the device language, and the value
			// is rounded to two places: 2.5f becomes "2.50", which is sent as a string rather than
			// a number.
			String amountPaid = String.format(Locale.US, "%.2f", amountPaidValue);
		
			JSONObject _context = new JSONObject();
			  try {
		            _context.put("player_id", JNILib.utopiaGetPlatformUserID());
		            _context.put("currency", currency);
		  		    // The country code is sent under the key locale.
		  		    _context.put("locale", countryCode);
		  		    _context.put("amount_paid", amountPaid);
		  		    _context.put("item_id", itemID);
		  		    // Each purchase is reported as a single durable full item, and the event name
		  		    // comes from transactionType rather than a fixed name.
		  		    _context.put("item_count", 1);
		  		    _context.put("type", "full experience");
		  		    _context.put("subtype", "durable");
		  		    
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		  
		        getAnalyticsInstance().logAnalyticsEventWithContext(transactionType, _context);
	  }
	  
	  public static void logRestorePurchaseGameActionEvent(String context, String message)
	  {
		  JSONObject _context = new JSONObject();
		  try {
	            _context.put("player_id", JNILib.utopiaGetPlatformUserID());
	            // The context and action fields are fixed, so every call logs the same kind of
	            // game_action and only the message varies.
	            _context.put("context", "purchase");
	  		  _context.put("action", "restore");
	  		  _context.put("message", message);
	  		  
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        getAnalyticsInstance().logAnalyticsEventWithContext("game_action", _context);
	  }
}
