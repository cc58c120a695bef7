/*
 * Checks the compose widget's month grid against java.util.Calendar. After the RecyclerView is
 * measured and laid out, its child count must equal the leading blanks plus the month's days. Each
 * cell's text must be empty or its day number, and only today's cell may be selected and have a
 * background.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The compose widget's calendar (CalendarDayAdapter): this month's days after blanks for the first week, today marked. */
@RunWith(RobolectricTestRunner.class)
public class ComposeCalendarTest {

    @Test
    public void theCalendarShowsThisMonthWithTodayMarked() {
        Launcher launcher = startLauncher();
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        RecyclerView calendar = widget.calendarView;
        // Measured and laid out at 1000 by 2000, large enough that every item is expected to get a
        // child view.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1000, 2000);

        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        now.set(Calendar.DAY_OF_MONTH, 1);
        // Blanks before the 1st: if the 1st is a Wednesday (4) and weeks start on Sunday (1), then
        // (4 - 1 + 7) % 7 = 3.
        int blanks = (now.get(Calendar.DAY_OF_WEEK) - now.getFirstDayOfWeek() + 7) % 7;
        assertEquals(blanks + now.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.getChildCount());
        for (int i = 0; i < calendar.getChildCount(); i++) {
            TextView cell = (TextView) calendar.getChildAt(i);
            // Day numbers start after the blanks, so with 3 blanks index 3 shows 1.
            String expected = i < blanks ? "" : String.valueOf(i - blanks + 1);
            assertEquals(expected, cell.getText().toString());
            boolean isToday = expected.equals(String.valueOf(today));
            assertEquals(isToday, cell.isSelected());
            if (isToday) assertNotNull(cell.getBackground()); else assertNull(cell.getBackground());
        }
    }
}
