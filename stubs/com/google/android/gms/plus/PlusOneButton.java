// Stand-in for Google Play services' +1 button: a plain button that, when clicked, hands its
// callback an ACTION_VIEW Intent of the url it was given.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class PlusOneButton extends Button implements View.OnClickListener {
    private String url;
    private b callback;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** Sets the url to +1 and the callback of a click. */
    public void a(String url, b callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.a(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
