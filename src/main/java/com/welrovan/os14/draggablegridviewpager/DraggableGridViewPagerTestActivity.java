/*
 * Shows every drawer app in a draggable paged grid so the user can set the drawer order, and keeps
 * that order in the DrawerResortManager table. onCreate fills appInfos from the launcher model,
 * loadSortApps sorts it by stored sIndex or by name when the table is empty, and saveSortApps
 * queues or inserts rows for apps that have none. The grid adapter reads appInfos directly, and
 * the Done button's ActionClickListener writes the rows still queued or updated.
 */
package com.welrovan.os14.draggablegridviewpager;

import app.ads.CallbackRouter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.BaseAppCompatActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.data.DrawerResortManager;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 所有应用选择页面
 */
public class DraggableGridViewPagerTestActivity extends BaseAppCompatActivity {

    /**
     * Raw list of AppInfo; AppGridAdapter reads and edits it in place, so its order is the grid's
     * order.
     */
    public ArrayList appInfos;
    public Drawable defaultIcon;
    public AppGridAdapter appAdapter;

    public DraggableGridViewPager pager;

    //app排序管理类
    public DrawerResortManager sortManager;
    //app 排序容器
    public ArrayList<DrawerResortManager.SortApps> newSortApps;
    public ArrayList<DrawerResortManager.SortApps> removedApps;
    public ArrayList<DrawerResortManager.SortApps> updatedSortApps;
    /**
     * Sort rows keyed by ComponentName.flattenToString(); AppOrderComparator looks apps up here.
     */
    public HashMap<String,DrawerResortManager.SortApps> sortAppsByComponent;
    public boolean useDefaultOrder = false;
    /**
     * Largest sId and sIndex found in the table; only loadSortApps raises them, and new rows get
     * ids and indexes above them.
     */
    public int maxId= 0;
    public int maxIndex = 0;

    public boolean nightMode = false;

    /**
     * Ignores colorId and always passes black to the base class.
     */
    @Override
    public final void setTitleIconColor(int colorId) {
        super.setTitleIconColor(Color.BLACK);
    }
    @Override
    public final int getToolbarBackgroundColor() {
        return 0xff6a63ff;
    }
    public final void saveSortApps(ArrayList<DrawerResortManager.SortApps> dbApps) {
        int size =  appInfos.size();
        // With an empty table every app, already in name order, is queued with sIndex equal to its
        // position (0, 1, 2 and so on); nothing is inserted here, the Done click does that.
        if(useDefaultOrder){
            for (int i = 0; i < size; i++) {
                AppInfo info = (AppInfo) appInfos.get(i);
                DrawerResortManager.SortApps sortApps = new DrawerResortManager.SortApps();
                sortApps.sAppName = info.title.toString();
                sortApps.sComponentName = info.componentName.flattenToString();

                sortApps.sIndex = i;
                sortAppsByComponent.put(sortApps.sComponentName, sortApps);
                newSortApps.add(sortApps);
            }
        }else {
            int dbSize = dbApps.size();
            // In the stored-order case the queue holds only the apps AppOrderComparator found
            // without a row.
            if(newSortApps.isEmpty()){return;}
            if(sortManager == null)sortManager = DrawerResortManager.getInstance(this);
            if (newSortApps.size() > 0) {
                for (int i = 0; i < newSortApps.size(); i++) {
                    DrawerResortManager.SortApps mSort = newSortApps.get(i);
                    // Ids continue from maxId: with maxId 10, the first two queued apps get 11 and
                    // 12. Only rows whose insert does not return -1 get their sId set and enter
                    // the map, but the queue is cleared either way.
                    long id = sortManager.insert(mSort, maxId + i + 1);
                    if (id != -1) {
                        mSort.sId = (int) id;//缓存索引
                        sortAppsByComponent.put(mSort.sComponentName, mSort);
                    }
                }
                newSortApps.clear();
            }
        }
    }

    public final void loadSortApps() {
        ArrayList<DrawerResortManager.SortApps> dbApps = sortManager.getSortApps();

        // An empty table switches to name order and seeds a row for every app through
        // saveSortApps.
        if (dbApps.size() == 0) {
            useDefaultOrder = true;
            Collections.sort(appInfos, LauncherModel.getAppNameComparator());
            saveSortApps(dbApps);
            return;
        }

        useDefaultOrder = false;
        sortAppsByComponent.clear();
        for (DrawerResortManager.SortApps mSort : dbApps) {
            sortAppsByComponent.put(mSort.sComponentName, mSort);
            // find max index
			maxIndex = mSort.sIndex > maxIndex ? mSort.sIndex : maxIndex;
            // find max id
			maxId = mSort.sId >maxId?mSort.sId:maxId;
        }

        // Sorting must follow the map fill and the max search, because the comparator reads the
        // map and numbers unknown apps from maxIndex.
        Collections.sort(appInfos, new AppOrderComparator(this));

        // Update database
        saveSortApps(dbApps);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draggable_grid_view_pager_test_activity);
        LauncherAppState appState = LauncherAppState.getInstance(this);

        nightMode = SettingData.getNightModeEnable(getApplicationContext());

        appInfos = (ArrayList) appState.getModel().mBgAllAppsList.data.clone();
        Launcher.hideAndPfolderAppIfNeeds(this, appInfos);
        Launcher.folderAppIfNeeds(appInfos);
		// These collections must exist before loadSortApps, which fills them.
		newSortApps = new ArrayList<DrawerResortManager.SortApps>();
        removedApps = new ArrayList<DrawerResortManager.SortApps>();
        updatedSortApps = new ArrayList<DrawerResortManager.SortApps>();
        sortAppsByComponent =  new HashMap<String,DrawerResortManager.SortApps>();
        defaultIcon = appState.getIconCache().getFullResDefaultActivityIcon();
        // loadSortApps calls sortManager without a null check, so this assignment must come first.
        sortManager = DrawerResortManager.getInstance(this);
        // Any failure while loading is swallowed, and the grid then shows appInfos in whatever
        // order it had reached.
        try {
            loadSortApps();   //加载排序信息
        } catch (Exception e) {

        }
        pager = (DraggableGridViewPager) findViewById(R.id.pager);
        // The adapter is created after loading, so its first bind already sees the sorted list.
        appAdapter = new AppGridAdapter(this,this);
        pager.setAdapter(appAdapter);
        pager.onPageChangeListener = new PageChangeListener();
        pager.onItemClickListener = new ItemClickListener();
        pager.onRearrangeListener = new CallbackRouter(this, 6);

        TextView cancelT =  (TextView) findViewById(R.id.cancel);
        TextView doneT =  (TextView) findViewById(R.id.done);
        cancelT.setOnClickListener(new ClickDispatcher(this, 0));
        doneT.setOnClickListener(new ActionClickListener(this, 0));
    }



    @Override
    public final void onDestroy() {
		// Clears every pending list, so rows not yet written by the Done click are discarded.
		sortAppsByComponent.clear();
		newSortApps.clear();
        updatedSortApps.clear();
        removedApps.clear();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
