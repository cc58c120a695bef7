package app.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The calendar widget's list panel; its adapter is set once the list is built. */
public class CalendarListPanel extends FrameLayout {
    public RecyclerView.Adapter<?> adapter;

    public CalendarListPanel(Context context) {
        this(context, null);
    }

    public CalendarListPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
