package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for the live-effect library's view (not served; see README): a plain text field (theme_lib_search_layout). */
public class BackEditText extends EditText {
    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
