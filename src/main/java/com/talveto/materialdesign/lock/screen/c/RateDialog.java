/*
 * Dialog asking the user to rate the application. onCreate builds the layout, points its +1 button
 * at the application's store page through storePage and the stored context, and wires the rate
 * button to RateClickListener and the later button to a listener that dismisses the dialog.
 */
package com.talveto.materialdesign.lock.screen.c;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusOneButton;
import com.talveto.materialdesign.lock.screen.R;

public class RateDialog extends Dialog implements GooglePlayServicesClient.OnConnectionFailedListener {
    /**
     * Kept from the constructor because onCreate needs it to build the store page.
     */
    Context context;
    private PlusOneButton plusOneButton;
    /**
     * Ends in id=, so the appended package name becomes the id query value.
     */
    private static String  marketUrl = "https://market.android.com/details?id=";

    /**
     * The store page of the running application: marketUrl followed by its package name.
     */
    public static String storePage(Context c) {
        return marketUrl + c.getPackageName();
    }

    public RateDialog(Context c) {
        super(c);
        context = c;
        setTitle(c.getString(R.string.rate_title));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (result.hasResolution()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_dialog);
        plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
        // The +1 target is the running application's own store page.
        plusOneButton.initialize(storePage(context), new PlusOneCallback(this));

        findViewById(R.id.rate_button).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.later_button).setOnClickListener(new DismissClickListener(this));
    }

}
