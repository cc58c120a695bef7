package app.task;

import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.slidingmenu.custom.SidebarClockWidget;
import com.welrovan.os14.slidingmenu.custom.SidebarTaboolaNews;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import app.widget.SidebarTickView;
import app.widget.SidebarWidgetPanel;

/**
 * A Runnable that runs one of several jobs for its target, chosen by index. Index 19: the sidebar's content
 * was loaded (after UiDispatchRunnable 8, SidebarFragment.onSidebarShown): its cards (clock, ticker, the
 * entries of the sidebar list, news) go under the title, the spinner goes and the panel shows.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 19:
                SidebarLayoutCustom layout = (SidebarLayoutCustom) target;
                ViewGroup cards = layout.scrollArea;
                layout.clockWidget = new SidebarClockWidget(layout.getContext());
                layout.tickView = new SidebarTickView(layout.getContext());
                layout.widgetPanel = new SidebarWidgetPanel(layout.getContext());
                layout.taboolaNews = new SidebarTaboolaNews(layout.getContext());
                cards.addView(layout.clockWidget);
                cards.addView(layout.tickView);
                cards.addView(layout.widgetPanel);
                cards.addView(layout.taboolaNews);
                layout.clockWidget.refresh();
                layout.widgetPanel.refresh();
                layout.taboolaNews.refresh();
                // the cards came after this show's refresh (SidebarFragment.onSidebarShown): the clock starts now
                layout.tickView.running = true;
                layout.tickView.post(layout.tickView.tickRunnable);
                if (layout.progressBar != null) {
                    layout.removeView(layout.progressBar);
                    layout.progressBar = null;
                }
                layout.contentLayout.setVisibility(View.VISIBLE);
                layout.contentLoaded = true;
                break;
            default:
                break;
        }
    }
}
