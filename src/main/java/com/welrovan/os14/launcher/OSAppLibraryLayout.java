package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The OS14 app library: a search field over the library's folders; a tap on the search bar (Folder$2 7) shows it. */
public class OSAppLibraryLayout extends LinearLayout {
    private final EditText mSearch;

    public OSAppLibraryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSearch = new EditText(context);
        mSearch.setVisibility(View.GONE);
        addView(mSearch);
    }

    public void showSearch(boolean show) {
        mSearch.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mSearch.requestFocus();
        }
    }
}
