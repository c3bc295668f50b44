package com.talveto.materialdesign.lock.screen.c;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.talveto.materialdesign.lock.screen.App;

/**
 * The rate button opens the store page and stops the prompt: with "rateDialog" false, HudLocker
 * takes the ad path on later unlocks.
 */
class RateClickListener implements View.OnClickListener {
    final RateDialog dialog;

    RateClickListener(final RateDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(RateDialog.storePage(dialog.context))));
        SharedPreferences.Editor editor = App.getDefaultPreferences().edit();
        editor.putBoolean("rateDialog", false);
        editor.commit();
        dialog.dismiss();
    }
}
