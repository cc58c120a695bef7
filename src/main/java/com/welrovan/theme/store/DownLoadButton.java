package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.handler.ClickDispatcher;
import handlers.DownloadListener;

/**
 * The download button of a store theme: state 0 "Download", 1 the download's percent, 2 "Apply"
 * (the theme is unpacked), 3 currentText (unpacking). zipSize (MB) is the size the store gives. A
 * tap goes to its downloadListener's screen (ClickDispatcher 2).
 */
public class DownLoadButton extends AppCompatTextView {
    public int downloadState;
    public DownloadListener downloadListener;
    public double zipSize;
    public int progress;
    public String currentText = "";
    /** The label of state 0 (not yet downloaded); the screen that shows the button may set its own. */
    public String defaultText = "Download";

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new ClickDispatcher(this, 2));
        setState(0);
    }

    public void setState(int state) {
        downloadState = state;
        if (state == 0) {
            currentText = defaultText;
        } else if (state == 2) {
            currentText = getResources().getString(R.string.detail_theme_apply);
        }
        setText(currentText);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (downloadState == 1) {
            currentText = progress + "%";
            setText(currentText);
        }
    }

    public void setProgressText(String text, float percent) {
        currentText = text + (int) percent + "%";
        setText(currentText);
    }

    @Override
    public void invalidate() {
        if (currentText != null && !currentText.contentEquals(getText())) {
            setText(currentText);
        }
        super.invalidate();
    }
}
