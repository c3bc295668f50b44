/*
 * Decides whether an interstitial ad is shown when the lock screen asks for one, and notifies the
 * presenter's listener when no ad is shown or when AdLoadListener reports the ad closed, failed or
 * left the app. Construction starts loading an interstitial. showAdIfDue counts requests in a
 * static counter on LockScreenService and tries an ad only on every fifth one, and only if it has
 * loaded. Right after showing, a fresh interstitial starts loading for the next turn.
 */
package com.talveto.materialdesign.lock.screen;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talveto.materialdesign.lock.screen.a.ScreenPresenter;
import com.talveto.materialdesign.lock.screen.services.LockScreenService;

/**
 * Manage ads activity;
 */
public class AdManager extends ScreenPresenter {

    /**
     * Static, so one ad is shared by all instances; each constructor call replaces it with a newly
     * loading one.
     */
    private static InterstitialAd interstitial;

    public AdManager(Activity activity) {
        super(activity);
        loadInterstitial(activity);
    }

    private static void loadInterstitial(Activity activity) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns true only when the phone's device id equals an entry of the fixed list; any
     * exception, such as a SecurityException from the telephony call, gives false.
     */
    private boolean isBlockedDevice() {
        final String[] blackList = { "990000000000000" };
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                            Context.TELEPHONY_SERVICE);
            for (int i = 0; i < blackList.length; i++) {
                if (blackList[i].equals(telephonyManager.getDeviceId())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void showAdIfDue() {
        // an interstitial is shown only on every fifth request
        LockScreenService.adRequestCount++;
        // Trace: requests 1 to 4 notify the listener at once; on request 5 the counter resets to 0
        // and an ad is tried. For a matching device the counter keeps rising and never resets.
        if (LockScreenService.adRequestCount < 5 || isBlockedDevice()) {
            notifyListener();
        } else {
            LockScreenService.adRequestCount = 0;
            // If the ad has not loaded, this turn is still used up, since the counter was already
            // reset to 0.
            if (interstitial.isLoaded()) {
                interstitial.setAdListener(new AdLoadListener(this));
                interstitial.show();
                // Replaces the static ad straight after show, so the next fifth request has a new
                // one loading.
                loadInterstitial(getActivity());
            } else {
                notifyListener();
            }
        }
    }

}
