package com.mivinix.myenlighten;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message view can only be found after super.onCreate has built the layout. The null
        // check covers layouts that lack it.
        int messageId = android.R.id.message;
        View tv = findViewById(messageId);
        if (tv != null) {
            Typeface type = ResourcesCompat.getFont(getContext(), R.font.enphasevisuelt);
            Utils.setCustomTypeface(tv,type);
        }
    }

}
