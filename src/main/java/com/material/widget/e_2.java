package com.material.widget;

import android.view.View;

/**
 * A click held back until a widget's press effect has played: {@link #b_4} is true while one is
 * pending, and {@link #a} is the click listener it goes to.
 */
public class e_2 {
    public View.OnClickListener a;
    public boolean b_4;
}
