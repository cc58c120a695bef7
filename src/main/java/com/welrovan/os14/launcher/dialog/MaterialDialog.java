/*
 * Assembles a dialog body in code, a vertical LinearLayout with title, message, custom content and
 * an end-aligned button row, and wraps it in an AlertDialog only on the first show. The setters
 * change the body views directly, so they take effect before or after showing; the background is
 * kept in a field because no window exists before that first show.
 */
package com.welrovan.os14.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The launcher's plain dialog: a title, a message or a view of the caller's, and buttons whose clicks go to
 * View.OnClickListeners (the listener dismisses the dialog when it should close).
 */
public class MaterialDialog {
    private final Context mContext;
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mMessage;
    private final FrameLayout mContent;
    private final LinearLayout mButtons;
    /**
     * Null until the first show; later shows reuse it.
     */
    private AlertDialog mDialog;
    private Drawable mBackground;

    public MaterialDialog(Context context) {
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(24 * density);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is a third of the rest: 24dp on the sides and top, 8dp below, so 48 and
        // 16 px at density 2.0.
        mRoot.setPadding(pad, pad, pad, pad / 3);
        mTitle = new TextView(context);
        mTitle.setTextSize(20);
        // Hidden until setTitle, so an untitled dialog gives the title no space.
        mTitle.setVisibility(View.GONE);
        mMessage = new TextView(context);
        mMessage.setTextSize(16);
        mMessage.setVisibility(View.GONE);
        mContent = new FrameLayout(context);
        mButtons = new LinearLayout(context);
        mButtons.setGravity(Gravity.END);
        mRoot.addView(mTitle);
        mRoot.addView(mMessage);
        mRoot.addView(mContent);
        // The button row fills the width so Gravity.END can push the buttons to the end edge.
        mRoot.addView(mButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MaterialDialog setTitle(int resId) {
        mTitle.setText(resId);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setMessage(int resId) {
        mMessage.setText(resId);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows a view of the caller's under the title and the message. */
    public MaterialDialog setView(View view) {
        // Replaces any earlier custom view, so only the last one passed is shown.
        mContent.removeAllViews();
        mContent.addView(view);
        return this;
    }

    public MaterialDialog setPositiveButton(int resId, View.OnClickListener listener) {
        // Each call appends another button; buttons appear in call order.
        return addButton(mContext.getText(resId), listener);
    }

    private MaterialDialog addButton(CharSequence text, View.OnClickListener listener) {
        Button button = new Button(mContext, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(listener);
        mButtons.addView(button);
        return this;
    }

    /** The background of the dialog's window. */
    public void setBackground(Drawable drawable) {
        mBackground = drawable;
        // Applied now only if the dialog already has a window; otherwise show applies mBackground.
        if (mDialog != null && mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(drawable);
        }
    }

    public void show() {
        if (mDialog == null) {
            // The AlertDialog wraps mRoot once, so setters called after the first show still
            // change what it displays.
            mDialog = new AlertDialog.Builder(mContext).setView(mRoot).create();
        }
        mDialog.show();
        // Applied on every show, so a background set before the dialog existed still reaches its
        // window.
        if (mBackground != null && mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(mBackground);
        }
    }

    public boolean isShowing() {
        // False before the first show, when there is no dialog.
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
