package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import java.util.ArrayList;

/**
 * A button that drops down a list of items (PopupMenu); the tapped item goes to the listener. Written without
 * anonymous classes (the spinner is its own click and menu listener).
 */
public class SimpleSpinner extends ImageView implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private final ArrayList<SimpleDropDownAdapter$DropDownItem> mItems = new ArrayList<>();
    private SimpleSpinner$OnDropDownListener mListener;

    public SimpleSpinner(Context context) {
        super(context);
        setImageResource(android.R.drawable.arrow_down_float);
        setOnClickListener(this);
    }

    public void setDropDownItems(ArrayList<SimpleDropDownAdapter$DropDownItem> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    public void setOnDropDownListener(SimpleSpinner$OnDropDownListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(getContext(), this);
        for (int i = 0; i < mItems.size(); i++) {
            popup.getMenu().add(Menu.NONE, i, i, mItems.get(i).title);
        }
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (mListener != null) {
            mListener.onDropDownItemClick(mItems.get(item.getItemId()));
        }
        return true;
    }

    /** Drops the list down under anchor (a shown PopupMenu closes itself on a tap outside it). */
    public void toggleDropDownList(View anchor) {
        onClick(anchor);
    }
}
