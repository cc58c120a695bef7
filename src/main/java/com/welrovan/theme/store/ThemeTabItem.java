/*
 * A tab view that inflates a layout holding a title TextView and shows its title there. getId
 * returns the itemId its creator set, and setSelected changes the title's colour and size. With
 * the one-argument constructor the creator must set context, itemId and title and then call
 * initView, as ThemeTab.addTab does.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ThemeTabItem extends FrameLayout {
    public TextView titleView;
    public int itemId;
    public String title;
    public Context context;

    /**
     * Neither stores the context nor inflates; initView must be called after context and title are
     * set.
     */
    public ThemeTabItem(Context context) {
        super(context);
    }

    /**
     * Inflates at once while title is still null, so the title shows empty text.
     */
    public ThemeTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ThemeTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_warning, this, true);

        titleView = findViewById(R.id.warning_title);
        // 设置标题
        titleView.setText(title);
    }

    @Override
    public final int getId() {
        return this.itemId;
    }

    @Override
    public final void setSelected(boolean selected) {
        // Selected titles use the resource colour at 16dp, and unselected ones a fixed dark grey
        // at 15dp.
        if (selected) {
            int selectedColor = getResources().getColor(2131100849);
            titleView.setTextColor(selectedColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16); // 选中加大字号
        } else {
            titleView.setTextColor(0xFF333333);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 未选中标准字号
        }
    }
}
