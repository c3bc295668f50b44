/*
 * Robolectric tests of the settings screen. They cover its first state, the information dialog and
 * the preference it stores, and the checkboxes and colour previews that write preferences and
 * restart the lock service with REFRESH. They also cover the store links and both buttons of the
 * rate prompt. Each test opens a fresh SettingsActivity, through open or its own controller, and
 * reads the stored values back through App's default preferences.
 */
package com.talveto.materialdesign.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.talveto.materialdesign.lock.screen.b.DisplayUtils;
import com.talveto.materialdesign.lock.screen.c.ColorPalette;
import com.talveto.materialdesign.lock.screen.c.ColorPickerDialog;
import com.talveto.materialdesign.lock.screen.c.RateDialog;
import com.talveto.materialdesign.lock.screen.services.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SettingsActivity open(Intent intent) {
        // setup runs the activity through create, start and resume, so dialogs shown during those
        // steps are already up.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithDefaultsPreviewsAndStartsTheService() {
        // Opened with the manifest's launcher intent, as a launcher would open it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SettingsActivity activity = open(launcher);

        // These defaults match the ones LockScreenService reads when a key is missing: actived,
        // sound and vibration on, clock off.
        assertTrue(((CheckBox) activity.findViewById(R.id.active_lock_screen_checkbox)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.lock_screen_sound_checkbox)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.lock_screen_vibration_checkbox)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.lock_screen_clock_checkbox)).isChecked());
        assertEquals(activity.getResources().getColor(R.color.dragView_background),
                previewColor(activity, R.id.background_locksreen_picker));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), service.getComponent().getClassName());
        // The start made on opening carries no REFRESH extra, unlike the starts that follow a
        // change.
        assertFalse(service.hasExtra("REFRESH"));
    }

    @Test
    public void informationDialogComesBackUntilItsNeutralButton() {
        open(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative and positive buttons only close the dialog, so it shows again on the next
        // open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        open(null);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        open(null);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(App.getDefaultPreferences().getBoolean("showInformation", true));

        // reset forgets earlier dialogs, so a null latest dialog proves the fourth open showed
        // none.
        ShadowDialog.reset();
        open(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachCheckboxStoresItsKeyAndRefreshesTheService() {
        SettingsActivity activity = open(null);
        // Cleared so that the service start made on opening is not taken for a refresh.
        shadowOf(app).clearStartedServices();
        int[] boxes = { R.id.active_lock_screen_checkbox, R.id.lock_screen_sound_checkbox,
                R.id.lock_screen_vibration_checkbox, R.id.lock_screen_clock_checkbox };
        String[] keys = { "actived", "sound", "vibration", "clock" };
        for (int i = 0; i < boxes.length; i++) {
            CheckBox box = (CheckBox) activity.findViewById(boxes[i]);
            boolean checked = !box.isChecked();
            box.performClick();
            // The default passed to getBoolean is the opposite of the expected value, so a missing
            // key fails the check.
            assertEquals(keys[i], checked, App.getDefaultPreferences().getBoolean(keys[i], !checked));
            Intent refresh = shadowOf(app).getNextStartedService();
            assertTrue(keys[i], refresh.getBooleanExtra("REFRESH", false));
        }
    }

    @Test
    public void eachPreviewPicksAStoredColour() {
        SettingsActivity activity = open(null);
        shadowOf(app).clearStartedServices();
        int[] previews = { R.id.background_locksreen_picker, R.id.unlock_button_color_picker,
                R.id.text_color_picker };
        String[] keys = { "background", "button", "text" };
        for (int i = 0; i < previews.length; i++) {
            activity.findViewById(previews[i]).performClick();
            ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
            GridView grid = picker.findViewById(R.id.gridViewColors);
            // ColorPalette rows hold five colours and the grid lists them row by row, so position
            // 5 + i is row 1, column i: for i = 2, position 7 gives colorRows[1][2].
            int position = 5 + i; // the second row
            View swatch = grid.getAdapter().getView(position, null, grid);
            // Each swatch is square and one grid column wide, converted from dp to pixels.
            int side = (int) DisplayUtils.dpToPx(activity.getResources().getInteger(R.integer.colorGridColumnWidth));
            assertEquals(side, swatch.getLayoutParams().width);
            assertEquals(side, swatch.getLayoutParams().height);
            grid.performItemClick(swatch, position, 0);

            // Idling runs the work the item click posted before the checks.
            idle();
            int picked = ColorPalette.colorRows[1][i];
            assertFalse(picker.isShowing());
            assertEquals(picked, previewColor(activity, previews[i]));
            // Every palette colour has an opaque alpha byte, so none equals the default 0, and a
            // missing key fails the check.
            assertEquals(picked, App.getDefaultPreferences().getInt(keys[i], 0));
            assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("REFRESH", false));
        }
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() {
        SettingsActivity activity = open(null);
        activity.findViewById(R.id.rate).performClick();
        // Both buttons start ACTION_VIEW intents at store pages; the rate button uses this
        // package's details page.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://market.android.com/details?id=com.talveto.materialdesign.lock.screen",
                rate.getDataString());

        activity.findViewById(R.id.more_apps).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://market.android.com/developer?id=Talveto", more.getDataString());
    }

    @Test
    public void ratePromptRateButtonOpensTheStoreAndStopsThePrompt() {
        // This extra, which the unlock path puts on its start of this activity, makes the activity
        // open the rate prompt.
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("show_rate_dialog", true);
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String store = "https://market.android.com/details?id=com.talveto.materialdesign.lock.screen";
        // The plus-one button's url field is not public, so it is read by reflection; it must hold
        // the same store page.
        assertEquals(store, ReflectionHelpers.getField(dialog.findViewById(R.id.plus_one_button), "url"));

        dialog.findViewById(R.id.rate_button).performClick();
        assertEquals(store, shadowOf(controller.get()).getNextStartedActivity().getDataString());
        assertFalse(App.getDefaultPreferences().getBoolean("rateDialog", true));
        assertFalse(dialog.isShowing());

        // Stopping and starting the activity again must leave an AlertDialog as the latest dialog.
        controller.stop().start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void ratePromptLaterOnlyClosesIt() {
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("show_rate_dialog", true);
        SettingsActivity activity = open(intent);
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.later_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With true as the default, this passes while the key is unset or true, so Later must not
        // store false.
        assertTrue(App.getDefaultPreferences().getBoolean("rateDialog", true));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Previews are ImageViews whose drawable is a ColorDrawable of the chosen colour.
     */
    private static int previewColor(SettingsActivity activity, int id) {
        return ((ColorDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getColor();
    }
}
