/*
 * Robolectric tests of how the lock service reacts to calls. The screen is turned off to lock,
 * then phone-state broadcasts carrying a chosen call state drive the service's call receiver. Each
 * test checks whether the lock window is present and whether HudLocker is started again.
 */
package com.talveto.materialdesign.lock.screen.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.talveto.materialdesign.lock.screen.LockScreenServiceTest;
import com.talveto.materialdesign.lock.screen.services.LockScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LockCallReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() {
        // locked and CallReceiver's listener are static, so both are cleared before the service is
        // built.
        LockScreenService.locked = false;
        CallReceiver.phoneListener = null;
        telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // Built directly rather than through the settings screen; with no stored "actived", the
        // service defaults to on and registers for screen-off.
        Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
    }

    private void screenOff() {
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        // The HudLocker started by the lock is discarded, so later checks see only starts caused
        // by the call.
        shadowOf(app).clearNextStartedActivities();
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone-state broadcast of a new call state; the listener it starts sees the state. */
    private void callState(int state) {
        telephony.setCallState(state, "5551234");
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    private boolean lockShown() {
        return !LockScreenServiceTest.lockViews().isEmpty();
    }

    @Test
    public void aRingingCallStepsAsideAndTheLockComesBackWhenItEnds() {
        screenOff();
        callState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(lockShown());
        assertFalse(LockScreenService.locked);
        assertNull(shadowOf(app).getNextStartedActivity());

        callState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(lockShown());
        assertTrue(LockScreenService.locked);
        // Coming back runs the full lock again, so HudLocker is started a second time.
        assertEquals("com.talveto.materialdesign.lock.screen.HudLocker",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOutgoingCallStepsAsideUntilItEnds() {
        screenOff();
        // Dialling is simulated as the outgoing-call broadcast followed by the offhook state.
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5551234"));
        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(lockShown());
        assertEquals("5551234", CallReceiver.phoneListener.number);

        callState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(lockShown());
    }

    @Test
    public void aCallWithNothingLockedChangesNothing() {
        // With nothing locked, stepAside leaves steppedAside false, so the idle state that follows
        // does not lock.
        callState(TelephonyManager.CALL_STATE_RINGING);
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(lockShown());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
