/*
 * Stand-in for the cross-promotion store's activity, which this project can't have: an empty
 * activity that the InfoCentre starts.
 */
package com.mobilenetwork.referralstore;

import android.app.Activity;

public class DMNReferralStoreActivity extends Activity {}
