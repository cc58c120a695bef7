/*
 * A launcher widget that shows the current month as a grid of day cells above a list of calendar
 * events. init inflates the layout and wires two RecyclerViews to adapters that read this widget's
 * public fields. onWindowVisibilityChanged rebuilds the cells for today's month each time the
 * widget becomes visible, and onMeasure derives the cell and event-row sizes from the host's cell
 * spans. Cells, sizes and events are shared state that the adapters read at bind time, so each
 * change here is followed by a notify. Clicks from the schedule view, a day cell or an event row
 * all land in onClick.
 */
package app.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.PermissionHelper;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.OSWidgetContainer;

import java.util.ArrayList;
import java.util.Calendar;

import app.settings.ui.BackgroundTask;

public final class CalendarWidget extends OSBasicWidget implements View.OnClickListener {
   public RecyclerView dayGrid;
   public RecyclerView eventList;
   public TextView dayLabel;
   public TextView monthLabel;
   public View calendarButton;
   public TextView emptyView;
   /**
    * The day of the month, set when the widget becomes visible. It stays 0 until then, which
    * matches no cell.
    */
   public int today = 0;
   /**
    * Seven weekday letters, then one string per grid slot, blank outside the month.
    * CalendarDayAdapter shows one cell per entry.
    */
   public final ArrayList cells = new ArrayList();
   /**
    * Event rows read by EventAdapter, which takes this list's lock when counting them.
    */
   public final ArrayList events = new ArrayList();
   /**
    * Pixel sizes computed in onMeasure; both are 0 before the first measure.
    */
   public int cellWidth = 0;
   public int cellHeight = 0;
   public int eventRowHeight = 0;
   public CalendarDayAdapter dayAdapter;
   public EventAdapter eventAdapter;
   public Typeface typeface;

   public CalendarWidget(Context context) {
      super(context, null);
   }

   @Override
   public String getTitle() {
      return this.getResources().getString(2131952909);
   }

   @Override
   public void init() {
      super.init();
      OSWidgetContainer container = this.mWidgetContainer;
      container.backgroundStartColor = -1;
      container.backgroundEndColor = -1;
      Context context = this.mLauncher;
      LayoutInflater.from(context).inflate(2131559331, this.mWidgetContainer);
      this.calendarButton = this.findViewById(R.id.calendar_widget_schedule_view);
      this.monthLabel = (TextView)this.findViewById(R.id.calendar_widget_month_text);
      this.dayLabel = (TextView)this.findViewById(R.id.calendar_widget_day_text);
      this.emptyView = (TextView)this.findViewById(R.id.calendar_event_empty_view);
      Typeface boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Aileron-Bold.ttf");
      this.typeface = boldTypeface;
      TextView label = this.dayLabel;
      if (label != null) {
         label.setTypeface(boldTypeface);
      }

      this.eventList = (RecyclerView)this.findViewById(R.id.calendar_widget_entries);
      this.dayGrid = (RecyclerView)this.findViewById(R.id.calendar_widget_days);
      // Seven columns, so each grid row is one week and position % 7 gives the weekday column.
      GridLayoutManager dayGridLayoutManager = new GridLayoutManager(this.getContext(), 7);
      this.dayAdapter = new CalendarDayAdapter(this);
      RecyclerView recyclerView = this.dayGrid;
      recyclerView.setLayoutManager(dayGridLayoutManager);
      recyclerView.setAdapter(this.dayAdapter);
      UIUtil.getCalenderIntent(context.getPackageManager());
      View button = this.calendarButton;
      button.setOnClickListener(this);
      this.eventAdapter = new EventAdapter(this);
      recyclerView = this.eventList;
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      recyclerView.setAdapter(this.eventAdapter);

      }

   @Override
   public void onClick(View view) {
      Launcher launcher;
      // On Marshmallow and later, a calendar permission check other than 0 (the granted value)
      // turns the click into a permission request. The widget is then recorded on the launcher and
      // nothing opens. Otherwise the calendar intent is started, and any exception from finding or
      // starting it is dropped.
      if (Utilities.ATLEAST_MARSHMALLOW) {
         launcher = this.mLauncher;
         if (PermissionHelper.checkLauncherCalendarPermission(launcher) != 0) {
            PermissionHelper.requestLauncherPermissions(launcher, new String[]{"android.permission.READ_CALENDAR"});
            launcher.mPermissionReqBaseView = this;
            return;
         }

         }

      try {
         launcher = this.mLauncher;
         Intent intent = UIUtil.getCalenderIntent(launcher.getPackageManager());
         launcher.startActivity(intent);
      } catch (Exception ignored) {
         }
      }

      @Override
      public void onMeasure ( int widthMeasureSpec, int heightMeasureSpec){
      int width, ch;
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         ViewGroup.LayoutParams containerParams = this.mWidgetContainer.getLayoutParams();
         Math.min(containerParams.width, containerParams.height);
         ch = containerParams.height;
         width = containerParams.width;

         int parentLevel = 0;
         ViewGroup.LayoutParams lp = this.getLayoutParams();

         View parent = this;

         // walk up to six parents looking for the cell layout params
         while (true) {
            // Stops at the first CellLayout params, after six levels, or at a view with no parent;
            // lp then holds the last params read.
            if (parentLevel >= 6 || lp instanceof CellLayout.LayoutParams) {
               break;
            }
            parent = (ViewGroup)parent.getParent();
            if (parent == null) {
               break;
            }
            lp = parent.getLayoutParams();
            ++parentLevel;
         }

         // Spans set on the widget take priority. Division happens before multiplication. With a
         // measured width of 800, a horizontal span of 4 and a container 760 wide, width = 800/4*4
         // - (800-760) = 760. A container 400 high over 2 rows gives ch = 400/2*2 = 400.
         if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            ch = containerParams.height / this.mCellVSpan * 2;
            width = View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan * 4
                  - (View.MeasureSpec.getSize(widthMeasureSpec) - containerParams.width);
            Math.min(ch, width);
         } else if (lp instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellParams = (CellLayout.LayoutParams) lp;
            ch = containerParams.height / cellParams.cellVSpan * 2;
            width = containerParams.width / cellParams.cellHSpan * 4;
            Math.min(ch, width);
         }

      // The schedule view is measured to exactly this width and height.
      calendarButton.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(ch, View.MeasureSpec.EXACTLY));
      int prevCellHeight = this.cellHeight, prevCellWidth = this.cellWidth;
      // Half the width, less 10 percent, split over seven columns: a width of 700 gives 350 * 0.9
      // / 7 = 45.
      this.cellWidth = (int)((double)(width / 2) * 0.9D / 7.0D);
      TextView monthLabel = this.monthLabel;
      double usableHeight = ch * 0.88D;
      // The rows share 88 percent of the height minus the month label: seven rows when cells has
      // more than 42 entries, otherwise six. For example, ch 500 gives 440; with a 40px label that
      // leaves 400 / 6 = 66.
      int newCellHeight = this.cellHeight = (int)((usableHeight - monthLabel.getMeasuredHeight()) / (this.cells.size() > 42 ? 7 : 6));
      int prevRowHeight = this.eventRowHeight;
      // A third of the usable height, so three event rows fill it; ch 500 gives 146.
      this.eventRowHeight = (int)(usableHeight / 3.0D);

      // A rebind happens only when a size changed, so repeated measures at the same size do no
      // extra work.
      if ((prevCellHeight != newCellHeight || prevCellWidth != this.cellWidth) && this.dayAdapter != null) {
         // The grid bound its cells in the measure above, at the old size: posted, the rebind gets a pass of its own.
         post(dayAdapter::notifyDataSetChanged);
         }

      if (this.eventRowHeight != prevRowHeight && this.eventAdapter != null) {
         eventAdapter.notifyDataSetChanged();
         }

      }

   @Override
   public void onWindowVisibilityChanged(int visibility) {
      // 0 is View.VISIBLE. The cells are rebuilt on every show, so a new day or month is picked
      // up.
      if (visibility == 0) {
         // Calendar fields 5, 2 and 7 are DAY_OF_MONTH, the zero-based MONTH and DAY_OF_WEEK,
         // which runs from 1 for Sunday.
         Calendar calendar = Calendar.getInstance();
         this.today = calendar.get(5);
         int currentMonth = calendar.get(2);
         int todayOfWeek = calendar.get(7);
         TextView label = this.dayLabel;
         if (label != null) {
            label.setText("" + this.today);
         }

         String[] monthNames = new String[]{"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};
         // Keeps the index inside the twelve names.
         if (currentMonth < 12) {
            label = this.monthLabel;
            label.setText(monthNames[currentMonth]);
         }

         this.cells.clear();
         this.cells.add("S");
         this.cells.add("M");
         this.cells.add("T");
         this.cells.add("W");
         this.cells.add("T");
         this.cells.add("F");
         this.cells.add("S");
         // Column of the 1st, where 0 is Sunday. If the 10th falls on a Tuesday (3), the result is
         // (3 - 3 + 7) % 7 = 0, so the 1st was a Sunday.
         int firstDayOfWeek = (todayOfWeek - this.today % 7 + 7) % 7;
         int maxDays = calendar.getActualMaximum(5);
         int maxPos = maxDays + firstDayOfWeek;
         int fullWeeks = maxPos / 7;
         int remainder = maxPos % 7;
         int day = 1;
         int lastPos = androidx.slice.compat.a_2.A(fullWeeks, remainder > 0 ? 1 : 0, 7, 7);

         // Slots before firstDayOfWeek + 7 and after the last day stay blank, so day 1 lands under
         // its weekday header. With firstDayOfWeek 3, day 1 sits at slot 10.
         for(int pos = 7; pos < lastPos; ++pos) {
            if (pos >= firstDayOfWeek + 7 && day <= maxDays) {
               this.cells.add("" + day);
               ++day;
            } else {
               this.cells.add("");
            }
         }

         // The grid is refreshed first, then events are loaded.
         CalendarDayAdapter adapter = this.dayAdapter;
         adapter.notifyDataSetChanged();
         this.updateData();
      }

      super.onWindowVisibilityChanged(visibility);
   }

   @Override
   public void updateData() {
      View empty;
      // On Marshmallow and later, a missing calendar permission only shows the empty view and
      // loads nothing.
      if (Utilities.ATLEAST_MARSHMALLOW) {
         int permissionStatus = PermissionHelper.checkCalendarPermission(this.getContext());
         if (permissionStatus != 0) {
            empty = this.emptyView;
            if (empty != null) {
               empty.setVisibility(View.VISIBLE);
               return;
            } else {
               return;
            }
         }

         // With permission granted, the empty view is taken out of its parent and the field
         // cleared. Later denied checks then find null and show nothing.
         empty = this.emptyView;
         if (empty != null) {
            ViewGroup emptyParent = (ViewGroup) empty.getParent();
            if (emptyParent != null) {
               emptyParent.removeView(this.emptyView);
               this.emptyView = null;
               }
            }
         }

         com.bumptech.glide.g.F(new BackgroundTask(this, 2), new androidx.activity.result.b_2(this, 13));
      }
   }
