/*
 * Robolectric tests that start the lock service the way the settings screen does, turn the screen
 * off by broadcast, inspect the overlay windows and press the unlock button. The tests cover the
 * stored look of the lock view, settings applied after a REFRESH start, the ad count once the rate
 * prompt is off, a device whose count does not wrap, and HudLocker closing on a tap. The helpers
 * idle the main looper after each broadcast or click, so posted work runs before the assertions.
 */
package com.talveto.materialdesign.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.talveto.materialdesign.lock.screen.services.LockScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<LockScreenService> service;

    @Before
    public void setUp() {
        // Both statics are shared by every service instance, so each test resets them;
        // showInformation false keeps the settings screen from opening its information dialog.
        LockScreenService.locked = false;
        LockScreenService.adRequestCount = 0;
        App.getDefaultPreferences().edit().putBoolean("showInformation", false).commit();
    }

    /** Opens the settings screen and runs the service it starts. */
    private void startFromSettings() {
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // The settings screen starts the service itself, and its intent is reused so the service
        // sees exactly that start.
        Intent started = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(LockScreenService.class, started).create().startCommand(0, 1);
        // Cleared so that later getNextStartedActivity calls see only what locking and unlocking
        // start.
        shadowOf(app).clearNextStartedActivities();
    }

    /** The windows that hold an unlock button. */
    public static List<View> lockViews() {
        List<View> views = new ArrayList<>();
        // Windows without an unlock button are skipped. The helper is public because
        // LockCallReceiverTest uses it too.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view.findViewById(R.id.unlock_button) != null) {
                views.add(view);
            }
        }
        return views;
    }

    /** Turns the screen off and opens the HudLocker that the lock starts. */
    private ActivityController<HudLocker> screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so idling runs ScreenOffReceiver and lock
        // before the checks.
        idle();
        Intent hud = shadowOf(app).getNextStartedActivity();
        assertEquals(HudLocker.class.getName(), hud.getComponent().getClassName());
        assertTrue((hud.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(HudLocker.class, hud).setup();
    }

    private void unlock() {
        lockViews().get(0).findViewById(R.id.unlock_button).performClick();
        idle();
    }

    @Test
    public void screenOffLocksWithTheStoredLookAndUnlockOpensTheRatePrompt() {
        App.getDefaultPreferences().edit().putBoolean("clock", true).putInt("background", 0xFF00FF00)
                .putInt("button", 0xFF0000FF).putInt("text", 0xFFFF0000).commit();
        startFromSettings();
        HudLocker hud = screenOff().get();

        assertTrue(LockScreenService.locked);
        View lock = lockViews().get(0);
        assertEquals(0xFF00FF00, ((ColorDrawable) lock.getBackground()).getColor());
        assertEquals(0xFF0000FF, ((ColorDrawable) lock.findViewById(R.id.unlock_button).getBackground()).getColor());
        TextView clock = (TextView) lock.findViewById(R.id.lock_screen_clock);
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(0xFFFF0000, clock.getCurrentTextColor());
        ReflectionHelpers.callInstanceMethod(clock, "refreshTime"); // Robolectric keeps windows hidden, so it does not tick
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
        idleFor(3);
        assertFalse("HudLocker stays while locked", hud.isFinishing());

        unlock();
        assertTrue(lockViews().isEmpty());
        assertFalse(LockScreenService.locked);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // With "rateDialog" still at its default, the unlock leads to the settings screen with the
        // rate prompt requested.
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), prompt.getComponent().getClassName());
        assertTrue(prompt.getBooleanExtra("show_rate_dialog", false));
        idleFor(1);
        assertTrue(hud.isFinishing());
    }

    @Test
    public void refreshedSettingsTakeEffectOnTheNextLock() {
        startFromSettings();
        App.getDefaultPreferences().edit().putBoolean("sound", false).putBoolean("vibration", false)
                .commit();
        // Preferences changed after the start have no effect until this REFRESH start copies them.
        service.withIntent(new Intent(app, LockScreenService.class).putExtra("REFRESH", true))
                .startCommand(0, 2);
        screenOff();
        assertEquals(View.GONE, lockViews().get(0).findViewById(R.id.lock_screen_clock).getVisibility());
        unlock();
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        shadowOf(app).clearNextStartedActivities();

        // With "actived" false, the REFRESH start unregisters the screen-off receiver, so the next
        // screen-off neither adds a view nor starts HudLocker.
        App.getDefaultPreferences().edit().putBoolean("actived", false).commit();
        service.withIntent(new Intent(app, LockScreenService.class).putExtra("REFRESH", true))
                .startCommand(0, 3);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertTrue(lockViews().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onceRatedEveryFifthUnlockShowsTheInterstitial() {
        App.getDefaultPreferences().edit().putBoolean("rateDialog", false).commit();
        startFromSettings();
        // The count goes 1, 2, 3, 4 and then back to 0 on the fifth unlock, which is what unlocks
        // % 5 expects.
        for (int unlocks = 1; unlocks <= 5; unlocks++) {
            ActivityController<HudLocker> hud = screenOff();
            unlock();
            assertTrue(hud.get().isFinishing());
            // No settings screen starts, because the rate prompt is off.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(unlocks % 5, LockScreenService.adRequestCount);
            // Each HudLocker is taken to destroyed before the next lock starts another.
            hud.pause().stop().destroy();
        }
    }

    @Test
    public void aBlockedDeviceNeverShowsTheInterstitial() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With this device id reported and permission to read it, a count starting at 4 reaches 5
        // and does not wrap to 0 as in the test above.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("990000000000000");
        App.getDefaultPreferences().edit().putBoolean("rateDialog", false).commit();
        LockScreenService.adRequestCount = 4;
        startFromSettings();
        HudLocker hud = screenOff().get();
        unlock();
        assertTrue(hud.isFinishing());
        assertEquals(5, LockScreenService.adRequestCount);
    }

    @Test
    public void aTapClosesHudLocker() {
        startFromSettings();
        HudLocker hud = screenOff().get();
        // A click on the activity's content view is enough to finish it.
        hud.findViewById(android.R.id.content).performClick();
        assertTrue(hud.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
