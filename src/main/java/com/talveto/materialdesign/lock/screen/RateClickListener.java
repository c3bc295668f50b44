package com.talveto.materialdesign.lock.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talveto.materialdesign.lock.screen.c.RateDialog;

class RateClickListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;
    RateClickListener(SettingsActivity activity) {
        settingsActivity = activity;
    }

    /**
     * Opens the store page of this package, the same page the rate dialog opens.
     */
    @Override
    public void onClick(View view) {
        settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(RateDialog.storePage(settingsActivity))));
    }
}
