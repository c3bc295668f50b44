/*
 * Settings screen for the lock screen. It loads the default preferences into four checkboxes and
 * three colour swatches, sets fonts, and attaches listeners that save each change and send a
 * REFRESH start command to LockScreenService. onCreate also starts the service directly. onStart
 * shows the information dialog unless it was turned off, and the rate dialog when launched with
 * show_rate_dialog. The activity finishes itself whenever it is paused, so every visit builds it
 * anew.
 */
package com.talveto.materialdesign.lock.screen;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveto.materialdesign.lock.screen.c.FontPaths;
import com.talveto.materialdesign.lock.screen.c.RateDialog;
import com.talveto.materialdesign.lock.screen.services.LockScreenService;

public class SettingsActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Default shared preferences, set in onCreate before any listener is attached; every checkbox
     * and colour listener edits through this field.
     */
    SharedPreferences prefs;

    /**
     * Refreshes the lock screen service.
     */
    final void refreshLockService() {
        // Each call sends the service another start command, which differs from the plain start in
        // onCreate only by the REFRESH extra.
        Intent refresh = new Intent(this.getApplicationContext(), LockScreenService.class);
        refresh.putExtra("REFRESH", true);
        startService(refresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        prefs = App.getDefaultPreferences();

        View rate = findViewById(R.id.rate);
        // Starts the blink animation on the rate view; the same view gets its click listener
        // further down.
        rate.startAnimation(AnimationUtils.loadAnimation(this,R.anim.blink));
        TextView styleTextSettings = (TextView) findViewById(R.id.style_text_settings);
        // Section titles and checkbox labels use the bold font, colour labels light, and the rate
        // and more apps links regular; each call creates a Typeface from the asset.
        styleTextSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoBold));

        TextView backgroundLocksreenTextSettigns = (TextView) findViewById(R.id.background_locksreen_text_settigns);
        backgroundLocksreenTextSettigns.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoLight));

        TextView unlockButtonColorTextSettings = (TextView) findViewById(R.id.unlock_button_color_text_settings);
        unlockButtonColorTextSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoLight));

        TextView textColorTextSettings = (TextView) findViewById(R.id.text_color_text_settings);
        textColorTextSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoLight));


        TextView activeTextSettings = (TextView) findViewById(R.id.active_text_settings);
        activeTextSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoBold));

        TextView clockSettings = (TextView) findViewById(R.id.clock_settings);
        clockSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoBold));

        TextView soundTextSettings = (TextView) findViewById(R.id.sound_text_settings);
        soundTextSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoBold));

        TextView vibrationTextSettings = (TextView) findViewById(R.id.vibration_text_settings);
        vibrationTextSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoBold));

        TextView reteTextSettings = (TextView) findViewById(R.id.rete_text_settings);
        reteTextSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoRegular));

        TextView moreAppsTextSettings = (TextView) findViewById(R.id.more_apps_text_settings);
        moreAppsTextSettings.setTypeface(Typeface.createFromAsset(getAssets(),FontPaths.robotoRegular));


        final CheckBox active = (CheckBox) findViewById(R.id.active_lock_screen_checkbox);
        final CheckBox sound = (CheckBox) findViewById(R.id.lock_screen_sound_checkbox);
        final CheckBox vibration = (CheckBox) findViewById(R.id.lock_screen_vibration_checkbox);
        final CheckBox clock = (CheckBox) findViewById(R.id.lock_screen_clock_checkbox);

        // Defaults when a key is missing: active, sound and vibration on, clock off.
        active.setChecked(prefs.getBoolean("actived", true));
        sound.setChecked(prefs.getBoolean("sound", true));
        vibration.setChecked(prefs.getBoolean("vibration", true));
        clock.setChecked(prefs.getBoolean("clock", false));

        // Listeners are attached only after the saved states are applied, so the setChecked calls
        // above do not write back or refresh the service.
        active.setOnCheckedChangeListener(new ActiveCheckListener(this));

        sound.setOnCheckedChangeListener(new SoundCheckListener(this));

        vibration.setOnCheckedChangeListener(new VibrationCheckListener(this));

        clock.setOnCheckedChangeListener(new ClockCheckListener(this));

        final View rateView = findViewById(R.id.rate);
        rateView.setOnClickListener(new RateClickListener(this));

        final View moreApps = findViewById(R.id.more_apps);
        moreApps.setOnClickListener(new MoreAppsClickListener(this));
        
        ImageView backgroundPicker = (ImageView) findViewById(R.id.background_locksreen_picker);
        // Shows the saved background colour, or the dragView_background colour resource when none
        // is saved; the button and text swatches below follow the same pattern with their own keys
        // and defaults.
        backgroundPicker.setImageDrawable(new ColorDrawable(App.getDefaultPreferences().getInt("background",getResources().getColor(R.color.dragView_background))));
        backgroundPicker.setOnClickListener(new BackgroundPickClickListener(this));

        ImageView buttonPicker = (ImageView) findViewById(R.id.unlock_button_color_picker);
        buttonPicker.setImageDrawable(new ColorDrawable(App.getDefaultPreferences().getInt("button",getResources().getColor(R.color.dragView_background_second))));
        buttonPicker.setOnClickListener(new ButtonPickClickListener(this));

        ImageView textPicker = (ImageView) findViewById(R.id.text_color_picker);
        textPicker.setImageDrawable(new ColorDrawable(App.getDefaultPreferences().getInt("text",getResources().getColor(R.color.clock_color))));
        textPicker.setOnClickListener(new TextPickClickListener(this));

        // Runs on every creation; since the activity finishes on pause, that means on every visit
        // to settings.
        startService(new Intent(this, LockScreenService.class));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any move away from the screen destroys it, so the next visit goes through onCreate again
        // and reloads all preferences.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shown on each start until DisableInfoListener stores showInformation as false; the later
        // and OK buttons only cancel it.
        if (App.getDefaultPreferences().getBoolean("showInformation", true)) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.informationTitle))
                    .setMessage(getString(R.string.information))
                    .setNegativeButton(getString(R.string.later_button), new LaterDialogListener(this))
                    .setPositiveButton(getString(R.string.ok_button), new OkDialogListener(this))
                    .setNeutralButton(getString(R.string.exit_button), new DisableInfoListener(this))
                    .create();

            alertDialog.show();
        }

        // HudLocker sets show_rate_dialog when the rateDialog preference is on.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().getBoolean("show_rate_dialog", false)) {
                RateDialog rateDialog = new RateDialog(this);
                rateDialog.show();
            }
            // Removed from the stored intent after reading, so a second onStart with the same
            // intent does not show the rate dialog again.
            intent.removeExtra("show_rate_dialog");
        }
    }

}
