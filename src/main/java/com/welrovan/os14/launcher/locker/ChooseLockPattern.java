/*
 * Runs a three-stage flow in one activity: an optional check of the saved pattern, a first drawing
 * kept in mFirst, and a confirming drawing that must match it. Each dot tap appends a digit 0 to 8
 * to mPattern and disables the tapped button, so no dot repeats within a drawing. Each Continue
 * takes and clears the buffer before deciding which stage it feeds. Only a hex digest of the
 * pattern string is stored, and hasPattern tells callers whether one exists.
 */
package com.welrovan.os14.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welrovan.os14.launcher.R;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Chooses the launcher's lock pattern (LockPatternClickListener): the dots of a 3x3 grid are tapped in order (at
 * least four), "Continue" takes the pattern, and the same pattern drawn again is saved (its SHA-256 in
 * "pref_lock_pattern") and answers RESULT_OK. Request 1107 changes a saved pattern, which is asked first; 1102 and 1108
 * set a new one.
 */
public class ChooseLockPattern extends Activity {
    public static final String EXTRA_REQUEST = "request";
    public static final int REQUEST_CHANGE = 1107;
    static final String PREF_LOCK_PATTERN = "pref_lock_pattern";
    private static final int MIN_DOTS = 4;

    private final StringBuilder mPattern = new StringBuilder();
    private final Button[] mDots = new Button[9];
    /**
     * Null until a first valid drawing is taken, and reset to null after a mismatch, so the user
     * starts again from the first drawing.
     */
    private String mFirst;
    /**
     * True only while a saved pattern must be matched before a new one may be chosen.
     */
    private boolean mCheckingOld;
    private TextView mHeader;

    public static void startChooseLockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseLockPattern.class).putExtra(EXTRA_REQUEST, requestCode),
                requestCode);
    }

    /** Whether a lock pattern is saved. */
    public static boolean hasPattern(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(PREF_LOCK_PATTERN);
    }

    /**
     * The SHA-256 digest is 32 bytes, so the result is always 64 lowercase hex characters. A
     * pattern such as 0148 is hashed as UTF-8 text, so the order of the taps changes the hash.
     */
    static String hash(String pattern) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pattern.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asking for the old pattern needs both the change request code and a saved pattern.
        // Request 1107 with nothing saved behaves like setting a new pattern.
        mCheckingOld = getIntent().getIntExtra(EXTRA_REQUEST, 0) == REQUEST_CHANGE && hasPattern(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        mHeader = new TextView(this);
        mHeader.setText(mCheckingOld ? R.string.lock_pattern_draw_old : R.string.lock_pattern_draw);
        root.addView(mHeader);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(3);
        for (int i = 0; i < mDots.length; i++) {
            final int dot = i;
            mDots[i] = new Button(this);
            mDots[i].setText(String.valueOf(i + 1));
            mDots[i].setTag("dot" + i);
            // dot is a final copy of i so the lambda can capture it; the button labelled 3 appends
            // 2.
            mDots[i].setOnClickListener(v -> onDot(dot));
            grid.addView(mDots[i]);
        }
        root.addView(grid);
        Button next = new Button(this);
        next.setText(R.string.lock_pattern_continue);
        next.setTag("continue");
        next.setOnClickListener(v -> onContinue());
        root.addView(next);
        setContentView(root);
    }

    private void onDot(int dot) {
        mPattern.append(dot);
        // Disabling the button stops a dot from being added twice, until clearPattern enables all
        // nine again.
        mDots[dot].setEnabled(false);
    }

    private void clearPattern() {
        mPattern.setLength(0);
        for (Button dot : mDots) {
            dot.setEnabled(true);
        }
    }

    private void onContinue() {
        String pattern = mPattern.toString();
        // The buffer is cleared before any branch runs, so every outcome, even a wrong or too
        // short pattern, starts the next drawing from empty.
        clearPattern();
        // A pattern under four dots, such as 012, is rejected in every stage and leaves mFirst and
        // mCheckingOld unchanged.
        if (pattern.length() < MIN_DOTS) {
            mHeader.setText(R.string.lock_pattern_too_short);
        } else if (mCheckingOld) {
            // getString returns null when nothing is saved, and a hex string never equals null, so
            // a missing pattern counts as wrong.
            boolean right = hash(pattern).equals(PreferenceManager.getDefaultSharedPreferences(this).getString(PREF_LOCK_PATTERN, null));
            // A right answer clears mCheckingOld, so the next Continue is taken as the first
            // drawing; a wrong one keeps asking for the old pattern.
            mCheckingOld = !right;
            mHeader.setText(right ? R.string.lock_pattern_draw : R.string.lock_pattern_wrong);
        } else if (mFirst == null) {
            mFirst = pattern;
            mHeader.setText(R.string.lock_pattern_confirm);
        } else if (mFirst.equals(pattern)) {
            // The result is set before finish so the caller receives RESULT_OK; apply writes the
            // preference asynchronously.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(PREF_LOCK_PATTERN, hash(pattern)).apply();
            setResult(RESULT_OK);
            finish();
        } else {
            mFirst = null;
            mHeader.setText(R.string.lock_pattern_mismatch);
        }
    }
}
