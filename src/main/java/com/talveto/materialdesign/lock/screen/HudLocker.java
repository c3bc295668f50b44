/*
 * Full-screen activity used as the lock screen, which stays open while LockScreenService reports
 * locked or an ad is showing. A broadcast on "ToActivityLockScreen" reaches handleShowAdRequest,
 * which opens settings for the rate dialog, shows an ad through AdManager, or finishes. Each
 * resume posts a check that repeats every second and finishes the activity once neither condition
 * holds. Tapping the content also finishes it.
 */
package com.talveto.materialdesign.lock.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import java.text.SimpleDateFormat;

public class HudLocker extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy; LockCheckRunnable reads null as meaning the
     * activity is gone. A newer instance overwrites it.
     */
    private static HudLocker instance;
    private AdManager adManager;
    /**
     * Overwritten in onCreate from the "rateDialog" preference, which also defaults to true.
     */
    private boolean rateDialogEnabled = true;
    /**
     * Set when an ad is requested and cleared by AdCloseHandler; while true, LockCheckRunnable
     * keeps rescheduling instead of finishing.
     */
    boolean adShowing = false;

    public static HudLocker getInstance() {
        return instance;
    }

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts reach this activity only
     * while it exists.
     */
    private BroadcastReceiver receiver = new LockBroadcastReceiver(this);
    private boolean closing = false;

    @Override
	public void onPause() {
        super.onPause();
	}

    @Override
	public void onResume() {
        super.onResume();
        applyFullscreen();
        // Every resume posts a new one-second check, separate from any check already pending.
        scheduleLockCheck();
	}

    @Override
	public void onStart() {
        super.onStart();
	}

    /**
     * With the rate dialog enabled, this only launches SettingsActivity and leaves this screen
     * open; otherwise showAd chooses between an ad and finishing.
     */
    final void handleShowAdRequest(boolean showAd) {
        if (rateDialogEnabled) {
            Intent newIntent = new Intent(this.getApplicationContext(), SettingsActivity.class);
            newIntent.putExtra("show_rate_dialog", true);
            startActivity(newIntent);
        } else {
            if (showAd) {
                adShowing = true;
                adManager.setListener(new AdCloseHandler(this));
                adManager.showAdIfDue();
            } else {
                // Without an ad request the lock screen just closes.
                this.finish();
            }
        }
    }

    @Override
	public void onStop() {
        super.onStop();

    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        instance = this;

        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter("ToActivityLockScreen");
            registerReceiver(receiver, intentFilter);
        }


        // Creating the manager starts loading an interstitial right away.
        adManager = new AdManager(this);

        getWindow().getDecorView().findViewById(android.R.id.content).setOnClickListener(new CloseOnClickListener(this));
        // Read after the receiver is registered, so a broadcast arriving first would still see the
        // default true.
        rateDialogEnabled = App.getDefaultPreferences().getBoolean("rateDialog", true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applied on every focus change, because the system can show the bars again in between.
        applyFullscreen();
    }

    public void applyFullscreen() {
        final int hideStatusBarFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(hideStatusBarFlag, hideStatusBarFlag);
        // Before KitKat only HIDE_NAVIGATION is set, which the system clears on the next touch;
        // KitKat and later use immersive sticky mode, so swiped-in bars hide again by themselves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; clearing instance makes any pending
        // LockCheckRunnable return without acting.
        unregisterReceiver(receiver);
        instance = null;
        super.onDestroy();
    }

    public void scheduleLockCheck() {
        // The Handler binds to the calling thread's looper, the main thread here, so the check
        // runs on the UI thread about one second later.
        new Handler().postDelayed(new LockCheckRunnable(this),
                1000L);
    }
}
