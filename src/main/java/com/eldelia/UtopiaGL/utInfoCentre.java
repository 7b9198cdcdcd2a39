/*
 * Shows an info screen built from bundled HTML and lets its pages drive the native game through
 * custom links. showInfoCentre swaps the activity's content for a WebView on the UI thread and
 * intercepts every navigation. Keywords in the URL become JNILib calls, a referral-store launch,
 * or a confirmation dialog shown before an outside link opens. hideInfoCentre puts the GL view
 * back and destroys the WebView, using the shared _infoCentreOpen flag.
 */
package com.eldelia.UtopiaGL;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.mobilenetwork.referralstore.DMNReferralStoreActivity;

import org.json.JSONObject;

public class utInfoCentre {
	/**
	 * Holds the current info page view between showInfoCentre and hideInfoCentre; each show
	 * replaces it.
	 */
	static WebView _webView;
	public static boolean _infoCentreOpen = false;
	private static AlertDialog alertDialog = null;
	
	public static void showInfoCentre(String queryString) {
        // Every '?' becomes '#', so "index.html?lang=fr" loads as "index.html#lang=fr", and the
        // page receives the rest as a fragment rather than as a query on the file URL.
        String _queryString = queryString.replace('?', '#');
        Log.i("LOG", "link: " + _queryString);

        UtopiaActivity.thiz.runOnUiThread(new Runnable() {
        				@Override
			            public void run() {
				               Log.i("INFO CENTRE", "OPEN");
				               _webView = new WebView(UtopiaActivity.thiz);
				               _infoCentreOpen = true;

				                // The listener consumes long presses and long clicks are disabled,
				                // so a long press on the page does nothing.
				                _webView.setOnLongClickListener(new View.OnLongClickListener() {
				                    @Override
				                    public boolean onLongClick(View v) {
				                        return true;
				                    }
				                });
				                _webView.setLongClickable(false);

			                _webView.setWebViewClient(new AssetIncludeWorkaround(UtopiaActivity.thiz) {
			                    // Keywords are matched anywhere in the URL, and the first matching
			                    // branch wins. That makes the order matter: setactive and unset
			                    // are tested before set, and restorepurchases before purchase,
			                    // because each contains the later word. Returning true for every
			                    // URL keeps the WebView from navigating by itself.
			                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
			                        Log.i("UTOPIA", "URL: " + url);
			                        if (url.contains("exit")) {
			                            // The argument is the third colon-separated piece, or
			                            // empty if absent: "app:exit:store" splits into app, exit
			                            // and store, so the native call gets true, and any other
			                            // or missing value gives false.
			                            String[] params = url.split(":");
			                            String wherefrom = "";
			                            if (params.length > 2) {wherefrom = params[2];}
			                            JNILib.utopiaExitInfoCentre(wherefrom.equals("store"));
			                        }
			                        else if (url.contains("openexternal")) {
			                        	String[] params = url.split(":");
			                            String externalLink = "";
			                            if (params.length > 2) {externalLink = params[2];}
			                        	displayExternalLinkAlert(externalLink);
			                        }
			                        else if (url.contains("setactive")) {
			                            String[] params = url.split(":");
			                            String screen = "";
			                            if (params.length > 2) {screen = params[2];}
			                            JNILib.utopiaSetScreenActive(screen);
			                        }
			                        else if (url.contains("unset")) {
			                            String[] params = url.split(":");
			                            String setting = "";
			                            if (params.length > 2) {setting = params[2];}
										if (setting.equals("music")) {JNILib.utopiaSetMusicOff();}
			                        }
			                        else if (url.contains("set")) {
			                            String[] params = url.split(":");
			                            String setting = "";
			                            if (params.length > 2) {setting = params[2];}
										if (setting.equals("music")) {JNILib.utopiaSetMusicOn();}
										else if (setting.equals("autoplay")) {JNILib.utopiaChangeReadingMode(setting);}
										else if (setting.equals("readitmyself")) {JNILib.utopiaChangeReadingMode(setting);}
										else if (setting.equals("readtome")) {JNILib.utopiaChangeReadingMode(setting);}
			                        }
			                        else if (url.contains("change-lang")) {
			                            String[] params = url.split(":");
			                            String lang = "";
			                            if (params.length > 2) {lang = params[2];}
			                            JNILib.utopiaChangeLang(lang);
			                        }
			                        else if (url.contains("restorepurchases")) {
			                            JNILib.utopiaRestorePurchases();
			                        }
			                        else if (url.contains("purchase")) {
			                        	String[] params = url.split(":");
			                            String sku = "";
			                            if (params.length > 2) {sku = params[2];}
			                            JNILib.utopiaPurchaseSKU(sku);
			                        }
									else if (url.contains("referralstore")) {
										openReferralStore();
									}
			                        return true;
			                    }
			                });

				                _webView.getSettings().setJavaScriptEnabled(true);
				                _webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				                _webView.loadUrl("file:///android_asset/InfoCentre/" + _queryString);
				                UtopiaActivity.thiz.setContentView(_webView);
				        }
        });
    }
	
	/**
	 * It calls setContentView directly instead of posting to the UI thread, so it must be called
	 * on that thread. When no page is open it does nothing, which makes repeated calls harmless.
	 */
	public static void hideInfoCentre() {
        if (_infoCentreOpen) {
            Log.i("INFO CENTRE", "CLOSE");
            UtopiaActivity.thiz.setContentView(UtopiaActivity.thiz._glView);
            _webView.destroy();
            _infoCentreOpen = false;
        }
    }
	
	public static void openReferralStore()
	{
		Intent intent = new Intent(UtopiaActivity.thiz, DMNReferralStoreActivity.class);

		// A failed put is only printed; the impression event is still logged before the activity
		// starts.
		JSONObject _context = new JSONObject();
		try {
			_context.put("placement", "More_Disney");
			_context.put("creative", "Main_Button");
			_context.put("type", "impression");
		} catch (Exception e) {
			e.printStackTrace();
		}

		utDMOAnalytics.getAnalyticsInstance().logAnalyticsEventWithContext("ad_action", _context);

		Bundle extras = new Bundle();
		extras.putString("boot_url", "https://cdn.example/mobilenetwork/referralstore/bootstrap/");
		extras.putString("gcs_url", "https://api.example/mobilenetwork/referralstore/v1/config");
		// The DMO key doubles as the user id, the second id goes out empty, and the package name
		// identifies the app.
		extras.putString("dmo_user_id", UtopiaActivity.thiz.getDMOKey());
		extras.putString("disney_id", "");
		extras.putString("app_id", UtopiaActivity.thiz.getPackageName());
		intent.putExtras(extras);

		UtopiaActivity.thiz.startActivity(intent);
	}
	
	/**
	 * The button listener captures the link, hence final. The message and button labels are native
	 * strings fetched by numeric id, and only the positive button opens the link.
	 */
	public static void displayExternalLinkAlert(final String externalLink)
	{
		  UtopiaActivity.thiz.runOnUiThread(new Runnable() {
			  @Override
			    public void run() 
			  	{				 
				  	AlertDialog.Builder builder = new AlertDialog.Builder(UtopiaActivity.thiz);
					builder.setMessage(JNILib.utopiaGetString(91068))
						   .setPositiveButton(JNILib.utopiaGetString(91048), new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						               JNILib.utopiaOpenExternalLink(externalLink);
						           }
						       })
						   .setNegativeButton(JNILib.utopiaGetString(91049), new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						               dialog.dismiss();
						           }
						       });
					
					// The static field keeps the most recent dialog and is overwritten on each
					// call.
					alertDialog = builder.create();
				    alertDialog.show();
			  	}
		  	});
	  }
}
