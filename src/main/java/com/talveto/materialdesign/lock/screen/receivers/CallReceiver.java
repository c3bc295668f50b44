/*
 * Turns telephony broadcasts into call events. Each broadcast lazily creates one static
 * CallStateListener; the outgoing-call action only stores the dialed number in it, and any other
 * action registers it for call-state changes, which it turns into calls to the abstract hooks.
 */
package com.talveto.materialdesign.lock.screen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Base class for incoming and outgoing calls helper
 * */
public abstract class CallReceiver extends BroadcastReceiver {

    /**
     * Shared across instances, so events go to whichever receiver created it first.
     */
    static CallStateListener phoneListener = null;
    protected Context        context;

    // Events to be overriden
    protected abstract void onIncomingRinging(String number, Date start);

    protected abstract void onIncomingCallEnded(String number, Date start, Date end);

    protected abstract void onOutgoingCallStarted(String number, Date start);

    protected abstract void onOutgoingCallEnded(String number, Date start, Date end);

    protected abstract void onMissedCall(String number, Date start);

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (phoneListener == null) {
            phoneListener = new CallStateListener(this);
        }

        // The stored number is the one reported when the phone next goes off-hook without ringing.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            phoneListener.setNumber(intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER));
        } else {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

}
