/*
 * Click handler on the settings screen that opens the publisher's list of apps in the store
 * through an ACTION_VIEW intent, started from the given settings activity.
 */
package com.talveto.materialdesign.lock.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;
    MoreAppsClickListener(SettingsActivity activity) {
        settingsActivity = activity;
    }

    /**
     * Opens the store's list of the publisher's apps.
     */
    @Override
    public void onClick(View view) {
        settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://market.android.com/developer?id=Talveto")));
    }
}
