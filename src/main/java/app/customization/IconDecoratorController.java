package app.customization;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.wallpaper.picker.SectionView;
import com.lib.request.NodeBean;

import java.util.ArrayList;
import java.util.List;

import app.background.tasks.ResultHolder;
import app.clockface.ClockFaceTask;
import wallpaper.picker.SectionController;

/**
 * The icon-decoration section: the options picked so far, the one being edited, and its views. The decorations
 * offered are the themed-icon config's "dec" nodes the page hands to its ResultHolder (prime options); the ones
 * picked before are read back from the launcher (ClockFaceTask 1). A tap on a row picks or drops one, up to f.n.
 */
public final class IconDecoratorController implements SectionController, Observer<Object> {
    public final Context context;
    /** The decorations offered, and those offered for prime users (tag "dec" from the server). */
    public final ArrayList options = new ArrayList();
    public final ArrayList primeOptions = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    /** The option that size and position edits apply to. */
    public IconDecOption selectedOption;
    public RecyclerView.Adapter adapter;
    /** Shows "picked/limit" when more than one decoration may be picked. */
    public TextView countText;
    /** The section's on/off switch (ThemeSwitchRunnable, SettingsUpdateRunnable type 0). */
    public final SwitchState switchState = new SwitchState();
    /** The section's view; a switch-state change is posted to it (MultiCallback 1). */
    public View view;
    /** Who follows the section's changes; without one the switch state is not re-read after an apply. */
    public Object listener;
    /** Takes the edit sheet's size and position changes (ClickDispatcher 0). */
    public final OptionsFetchListener iconStyle = new OptionsFetchListener(this);

    public IconDecoratorController(Context context) {
        this.context = context;
        this.decorProvider = IconDecoratorStore.getInstance(context);
    }

    /** Redraws the option list after the selection or the selected option's values changed. */
    public static void notifyOptionsChanged(IconDecoratorController controller) {
        if (controller.adapter != null) {
            controller.adapter.notifyDataSetChanged();
        }
    }

    /** Where the picked decorations are written (the launcher's icon_decorator_name[_preview]). */
    public final IconDecoratorStore decorProvider;

    /** Where the page's themed-icon config arrives (the loader's ResultHolder), and whose view it lives for. */
    public LifecycleOwner owner;
    public ResultHolder holder;

    public IconDecoratorController(Context context, LifecycleOwner owner, ResultHolder holder) {
        this(context);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public SectionView createView(Context context) {
        com.android.customization.picker.SectionView sectionView = new com.android.customization.picker.SectionView(context, null);
        sectionView.setOrientation(LinearLayout.VERTICAL);
        countText = new TextView(context);
        countText.setText(context.getString(2131952403, selectedOptions.size(), com.bumptech.glide.f.n(context)));
        // Tapped, it opens the edit sheet for the picked decorations (ClickDispatcher 0).
        countText.setOnClickListener(new ClickDispatcher(this, 0));
        sectionView.addView(countText);
        RecyclerView list = new RecyclerView(context);
        list.setId(com.welrovan.os14.launcher.R.id.decoration_recycler);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new IconDecListAdapter(this);
        list.setAdapter(adapter);
        sectionView.addView(list);
        view = sectionView;
        // The decorations in use become the selection (OptionsFetchListener).
        IconDecoratorStore.executor.submit(new ClockFaceTask(1, decorProvider, iconStyle));
        if (holder != null) {
            holder.result.observe(owner, this);
        }
        return sectionView;
    }

    /** The themed-icon config's nodes: its "dec" ones are the decorations offered. */
    @Override
    public void onChanged(Object nodes) {
        if (!(nodes instanceof List)) {
            return;
        }
        primeOptions.clear();
        ((List<?>) nodes).stream().filter(NodeBean.class::isInstance).filter(new PredicateFilter(0))
                .forEach(new ConsumerAdapter(this, 0));
        options.clear();
        options.addAll(primeOptions);
        notifyOptionsChanged(this);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
    }

    @Override
    public void release() {
        if (holder != null) {
            holder.result.removeObserver(this);
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }
}
