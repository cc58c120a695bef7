package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/** The drawer's search bar: a search field that shows on enterSearch and goes on exitSearch. */
public class DrawerSearchBar extends FrameLayout {
    private final EditText mField;

    public DrawerSearchBar(Context context) {
        super(context);
        mField = new EditText(context);
        addView(mField);
        setVisibility(GONE);
    }

    public void enterSearch(int mode) {
        setVisibility(VISIBLE);
        mField.requestFocus();
    }

    public void exitSearch() {
        mField.setText("");
        setVisibility(GONE);
    }
}
