/*
 * A progress dialog that, once its views exist, hands its message view and a bundled font to
 * JsBridgeUtils.applyTypefaceRecursively.
 */
package com.mivinix.myenlighten;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import NorveVel.JsBridgeUtils;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first because the dialog's views are set up here; the lookup below finds nothing
        // before it.
        super.onCreate(savedInstanceState);
        int messageId = android.R.id.message;
        View tv = findViewById(messageId);
        // Skips the font step when no message view is present.
        if (tv != null) {
            Typeface type = ResourcesCompat.getFont(getContext(), R.font.enphasevisuelt);
            JsBridgeUtils.applyTypefaceRecursively(tv,type);
        }
    }

}
