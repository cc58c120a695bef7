package settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.controls.ControlCenterItemList;
import app.controls.ControlCenterList;
import app.model.ComponentEntry;
import services.ControlCenterService;

/**
 * The control-centre components screen: the launchable apps not yet in the saved list
 * (com.bumptech.glide.d_2.u, ";"-joined components) can be added, those in it (addedList) removed; reload() reads
 * the list again.
 * service is the running control-centre service, told to refresh after a change.
 */
public class ControlCenterControlsSetting extends Activity {
    public ControlCenterService service;
    public ControlCenterList list;
    /** The components already in the saved list; a tap removes one. */
    public ControlCenterItemList addedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ControlCenterService.instance;
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        list = new ControlCenterList(this);
        view.setAdapter(list);
        RecyclerView added = new Utils.SwipeMenuRecyclerViewControlCenter(this, null);
        added.setLayoutManager(new LinearLayoutManager(this));
        addedList = new ControlCenterItemList(this);
        added.setAdapter(addedList);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(added);
        root.addView(view);
        setContentView(root);
        reload();
    }

    public void reload() {
        String saved = com.bumptech.glide.d_2.u(this);
        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        list.items.clear();
        addedList.items.clear();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            if (!saved.contains(intent.getComponent() + ";")) {
                list.items.add(new ComponentEntry(info.loadLabel(pm), info.loadIcon(pm), intent));
            } else {
                addedList.items.add(new ComponentEntry(info.loadLabel(pm), info.loadIcon(pm), intent));
            }
        }
        list.notifyDataSetChanged();
        addedList.notifyDataSetChanged();
    }
}
