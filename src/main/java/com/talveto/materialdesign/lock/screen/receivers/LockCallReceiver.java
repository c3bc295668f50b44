/*
 * Routes the call events that CallReceiver reports to the lock service. Ringing and dialling make
 * the service remove the lock view, and the end of either kind of call, or a missed call, brings
 * the view back.
 */
package com.talveto.materialdesign.lock.screen.receivers;

import com.talveto.materialdesign.lock.screen.services.LockScreenService;

import java.util.Date;

/**
 * Makes the lock screen step aside while a call rings or is dialled, and come back when it ends.
 */
public class LockCallReceiver extends CallReceiver {
    final LockScreenService service;

    public LockCallReceiver(LockScreenService lockScreenService) {
        service = lockScreenService;
    }

    @Override
    protected void onIncomingRinging(String number, Date start) {
        service.stepAside();
    }

    @Override
    protected void onIncomingCallEnded(String number, Date start, Date end) {
        service.comeBack();
    }

    @Override
    protected void onOutgoingCallStarted(String number, Date start) {
        service.stepAside();
    }

    @Override
    protected void onOutgoingCallEnded(String number, Date start, Date end) {
        service.comeBack();
    }

    /**
     * comeBack acts only after a stepAside and clears its flag, so calling it here as well as on
     * call end cannot lock twice.
     */
    @Override
    protected void onMissedCall(String number, Date start) {
        service.comeBack();
    }
}
