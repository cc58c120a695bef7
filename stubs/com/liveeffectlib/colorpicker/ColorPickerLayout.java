// Stand-in for the custom-colour panel of the maker's live-effect library (com.liveeffectlib, not served): the
// picker view, a swatch of the picked colour and its hex text (#RRGGBB, or #AARRGGBB with alpha). Typing a valid
// hex colour moves the picker; moving the picker rewrites the text. Root of layout color_picker_custom.
package com.liveeffectlib.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.colorpicker.ColorSwatchDrawable;

public class ColorPickerLayout extends LinearLayout {
    /** The panel's padding, in px. */
    public static int paddingSize = 24;
    public final ColorPickerView colorPickerView;
    public final boolean hexInputEnabled = true;
    public final EditText hexInput;
    public final ColorSwatchDrawable colorDrawable;
    public int color = Color.WHITE;
    private boolean settingText;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        colorPickerView = new ColorPickerView(context);
        addView(colorPickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        colorDrawable = new ColorSwatchDrawable(color);
        ImageView swatch = new ImageView(context);
        swatch.setImageDrawable(colorDrawable);
        row.addView(swatch, new LayoutParams(paddingSize * 2, paddingSize * 2));
        hexInput = new EditText(context);
        hexInput.setSingleLine();
        row.addView(hexInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        colorPickerView.listener = picked -> {
            showColor(picked);
            setHexColor(picked);
        };
        hexInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingText) {
                    return;
                }
                try {
                    int typed = Color.parseColor(s.toString());
                    showColor(typed);
                    colorPickerView.setColor(typed, false);
                } catch (IllegalArgumentException ignored) {
                    // Not (yet) a whole colour: the picker stays.
                }
            }
        });
    }

    private void showColor(int newColor) {
        color = newColor;
        colorDrawable.color = newColor;
        colorDrawable.paint.setColor(newColor);
        colorDrawable.invalidateSelf();
    }

    /** Writes newColor into the hex field (with its alpha when the picker shows alpha). */
    public void setHexColor(int newColor) {
        String hex = colorPickerView.alphaEnabled ? String.format("#%08X", newColor)
                : String.format("#%06X", newColor & 0xFFFFFF);
        settingText = true;
        hexInput.setText(hex);
        settingText = false;
    }
}
