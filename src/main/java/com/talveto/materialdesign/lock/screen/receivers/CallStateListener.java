/*
 * Tracks call states and classifies each transition by the previous state. Ringing starts an
 * incoming call; off-hook not preceded by ringing starts an outgoing call; idle ends the call as
 * missed after ringing, or else as incoming or outgoing depending on isIncoming. Number and start
 * time carry over between events.
 */
package com.talveto.materialdesign.lock.screen.receivers;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.Date;

public class CallStateListener extends PhoneStateListener {

    /**
     * Starts idle, so a first idle event is ignored as no change.
     */
    int          lastState = TelephonyManager.CALL_STATE_IDLE;
    final CallReceiver receiver;
    Date         startTime;
    boolean      isIncoming;
    String       number;

    public CallStateListener(final CallReceiver receiver) {
        this.receiver = receiver;
    }

    public void setNumber(final String number) {
        this.number = number;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        // Only transitions count; a repeated state returns before lastState is touched.
        if (lastState == state) {
            // No change, debounce extras
            return;
        }

        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                startTime = new Date();
                number = incomingNumber;
                receiver.onIncomingRinging(incomingNumber, startTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Transition of ringing->offhook are pickups of incoming
                // calls. Nothing done on them
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    // Off-hook after idle is an outgoing call, using the number from setNumber.
                    isIncoming = false;
                    startTime = new Date();
                    receiver.onOutgoingCallStarted(number, startTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // Went to idle- this is the end of a call. What type depends
                // on previous state(s)
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // Ring but no pickup- a miss
                    receiver.onMissedCall(number, startTime);
                } else if (isIncoming) {
                    // Ringing, off-hook, idle: the end of an answered call, timed from ringing.
                    receiver.onIncomingCallEnded(number, startTime, new Date());
                } else {
                    receiver.onOutgoingCallEnded(number, startTime, new Date());
                }
                break;
        }
        // Updated last because every branch above compares against the previous state.
        lastState = state;
    }

}
