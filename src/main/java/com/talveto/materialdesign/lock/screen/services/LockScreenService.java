/*
 * Puts a lock view in front of everything through lock, which adds the view to the window manager
 * and starts HudLocker; the view's unlock button removes it again with a tone, a vibration and a
 * broadcast. Settings are copied from the default preferences at creation and on each start whose
 * intent carries REFRESH, and the "actived" copy decides whether the screen-off receiver is
 * registered. The call receiver is registered for the service's whole life. It removes the view
 * during a call and restores it afterwards, and steppedAside records that it did so.
 */
package com.talveto.materialdesign.lock.screen.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talveto.materialdesign.lock.screen.App;
import com.talveto.materialdesign.lock.screen.HudLocker;
import com.talveto.materialdesign.lock.screen.R;
import com.talveto.materialdesign.lock.screen.receivers.LockCallReceiver;

/**
 * Shows the lock view over everything when the screen goes off, while "actived" is set.
 */
public class LockScreenService extends Service {

    /**
     * Ad requests counted by AdManager; every fifth shows an interstitial.
     */
    public static int adRequestCount = 0;
    /**
     * True while the lock view is shown; HudLocker stays open while it is set.
     */
    public static boolean locked = false;

    /**
     * Copies of the stored settings. They change only in onCreate and on a REFRESH start, so a new
     * preference value has no effect until one of those runs.
     */
    private boolean actived;
    private boolean sound;
    private boolean vibration;
    private boolean clock;
    private int background;
    private int button;
    private int text;

    /**
     * Non-null exactly while this service shows the lock view: lock sets it, and removeLockView
     * clears it together with locked.
     */
    private View lockView;
    private ToneGenerator toneGenerator;
    private BroadcastReceiver screenOffReceiver;
    private BroadcastReceiver callReceiver;
    /**
     * Set when the lock view was removed for a call, so that it comes back when the call ends.
     */
    private boolean steppedAside = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        readPreferences();
        // Made once here and released in onDestroy; unlock reuses it for each beep.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
        callReceiver = new LockCallReceiver(this);
        IntentFilter callFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        callFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // Registered whatever "actived" holds, so onDestroy can unregister it without a check.
        registerReceiver(callReceiver, callFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, so this check keeps the current copies in that
        // case.
        if (intent != null && intent.getBooleanExtra("REFRESH", false)) {
            readPreferences();
        }
        // A null screenOffReceiver marks "not registered", so repeated starts with the same
        // setting neither register twice nor unregister twice.
        if (actived && screenOffReceiver == null) {
            screenOffReceiver = new ScreenOffReceiver(this);
            registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        } else if (!actived && screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
        }
        unregisterReceiver(callReceiver);
        toneGenerator.release();
        super.onDestroy();
    }

    private void readPreferences() {
        SharedPreferences prefs = App.getDefaultPreferences();
        actived = prefs.getBoolean("actived", true);
        sound = prefs.getBoolean("sound", true);
        vibration = prefs.getBoolean("vibration", true);
        clock = prefs.getBoolean("clock", false);
        // The colour defaults are resource colours, used until a palette colour is stored under
        // the key.
        background = prefs.getInt("background", getResources().getColor(R.color.dragView_background));
        button = prefs.getInt("button", getResources().getColor(R.color.dragView_background_second));
        text = prefs.getInt("text", getResources().getColor(R.color.clock_color));
    }

    /**
     * Adds the lock view over everything and starts HudLocker, unless already locked.
     */
    void lock() {
        // A screen-off while already locked adds no second view and starts no second HudLocker.
        if (locked) {
            return;
        }
        locked = true;
        lockView = LayoutInflater.from(this).inflate(R.layout.lock_screen, null);
        lockView.setBackgroundColor(background);
        TextView clockView = (TextView) lockView.findViewById(R.id.lock_screen_clock);
        clockView.setTextColor(text);
        clockView.setVisibility(clock ? View.VISIBLE : View.GONE);
        View unlockButton = lockView.findViewById(R.id.unlock_button);
        unlockButton.setBackgroundColor(button);
        unlockButton.setOnClickListener(new UnlockClickListener(this));

        // Full-screen overlay window: TYPE_APPLICATION_OVERLAY from Android O on and
        // TYPE_SYSTEM_ERROR before it, with FLAG_SHOW_WHEN_LOCKED so it can show above the system
        // keyguard.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(lockView, params);

        Intent hud = new Intent(this, HudLocker.class);
        // A service is not an activity, so starting one from here needs FLAG_ACTIVITY_NEW_TASK.
        hud.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(hud);
    }

    /**
     * Removes the lock view, sounds and vibrates as set, and tells HudLocker to show an ad.
     */
    void unlock() {
        removeLockView();
        if (sound) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibration) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
        }
        Intent toHud = new Intent("ToActivityLockScreen");
        toHud.putExtra("SHOW_ADD", true);
        sendBroadcast(toHud);
    }

    /**
     * A call rings or is dialled: the lock view steps aside, silently.
     */
    public void stepAside() {
        // With nothing shown, steppedAside stays false and the matching comeBack does nothing.
        if (locked) {
            removeLockView();
            steppedAside = true;
        }
    }

    /**
     * The call ended or was missed: the lock view comes back where it stepped aside.
     */
    public void comeBack() {
        if (steppedAside) {
            // The flag is cleared before lock, so a second end event for the same call does not
            // lock again.
            steppedAside = false;
            lock();
        }
    }

    /**
     * Because locked is cleared here, a step aside also leaves locked false until comeBack locks
     * again.
     */
    private void removeLockView() {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(lockView);
        lockView = null;
        locked = false;
    }
}
