package com.welrovan.os14.notificationtoolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.notification.NotificationGroup;
import notification.NotificationBadgeAdapter;

/**
 * The full-screen notification centre sheet of the overlay. open() slides it down from the top;
 * close(true) slides it up and leaves it INVISIBLE; a swipe up closes it.
 */
public class NotificationCenterView extends FrameLayout {
    private static final long ANIM_DURATION = 250L;

    public WindowManager windowManager;
    /** The wallpaper crop shown behind the sheet, once made. */
    public Drawable wallpaperDrawable;
    /** The notifications shown, newest first. */
    public final ArrayList<StatusBarNotification> notifications = new ArrayList<>();
    /** The list's adapter over notifications. */
    public RecyclerView.Adapter<?> notificationAdapter;
    /** The list that shows notificationAdapter, once made. */
    public RecyclerView recyclerView;
    private float downY;

    /**
     * 0 when the notification belongs in the sheet; 1 for this launcher's own and for ongoing
     * (not clearable) ones, which are left out.
     */
    public static int checkNotification(Context context, StatusBarNotification notification) {
        if (context.getPackageName().equals(notification.getPackageName()) || !notification.isClearable()) {
            return 1;
        }
        return 0;
    }

    public NotificationCenterView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setBackgroundColor(0xCC000000);
        setVisibility(INVISIBLE);
        NotificationBadgeAdapter adapter = new NotificationBadgeAdapter(notifications);
        adapter.scrollCallback = new NotificationBadgeAdapter.ScrollCallback(this);
        notificationAdapter = adapter;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Groups by app what the notification listener holds (the sheet's own rows start again empty), keeping the
     * order the listener gives.
     */
    private void loadGroups() {
        NotificationBadgeAdapter adapter = (NotificationBadgeAdapter) notificationAdapter;
        ShowBadgeListenerService service = ShowBadgeListenerService.myService;
        StatusBarNotification[] active = service == null ? null : service.getActiveNotifications();
        notifications.clear();
        adapter.notificationGroups.clear();
        adapter.expandedIndex = -1;
        adapter.selectedPosition = -1;
        LinkedHashMap<String, NotificationGroup> groups = new LinkedHashMap<>();
        for (int i = 0; active != null && i < active.length; i++) {
            if (checkNotification(getContext(), active[i]) == 0) {
                NotificationGroup group = groups.get(active[i].getPackageName());
                if (group == null) {
                    group = new NotificationGroup();
                    groups.put(active[i].getPackageName(), group);
                }
                group.items.add(active[i]);
            }
        }
        adapter.notificationGroups.addAll(groups.values());
        adapter.notifyDataSetChanged();
    }

    public void open() {
        animate().cancel();
        loadGroups();
        setVisibility(VISIBLE);
        setTranslationY(-getHeight());
        animate().translationY(0f).setDuration(ANIM_DURATION).setListener(null).start();
    }

    public void close(boolean animate) {
        animate().cancel();
        if (!animate || getVisibility() != VISIBLE) {
            setTranslationY(0f);
            setVisibility(INVISIBLE);
            return;
        }
        animate().translationY(-getHeight()).setDuration(ANIM_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                setVisibility(View.INVISIBLE);
                setTranslationY(0f);
            }
        }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (downY - event.getRawY() > getResources().getDisplayMetrics().density * 48) {
                    close(true);
                }
                return true;
            default:
                return true;
        }
    }
}
