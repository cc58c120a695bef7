/*
 * Widget view that shows a style's app layout in a ShapeView, or a clickable placeholder when no
 * style can be built. loadStyle reads per-widget settings from the free_style_share_pre
 * preferences, whose keys are prefixed with the style id. It builds the style from a saved item
 * config or from a pattern number, then applies the app count, icon scale, apps and title flag.
 * The constructor inflates the layout, loads the given id and subscribes to the repository's app
 * list so that list changes reload the style. A receiver is registered while the view is attached
 * to a window.
 */
package app.freestyle.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.midelor.freestyle.util.ShapeView;

import app.freestyle.data.FreeStyleRepository;
import app.freestyle.model.AppListModel;
import app.freestyle.style.BaseFreeStyle;
import app.freestyle.style.ConfigFreeStyle;
import app.freestyle.style.FreeStyle;
import app.freestyle.style.FreeStyleUtils;
import app.freestyle.style.StyleCallback;
import app.ui.colorswatch.ActionClickListener;
import app.widget.core.EventReceiver;

import java.util.ArrayList;

public final class FreeStyleWidgetView extends FrameLayout implements StyleCallback {
    /**
     * Static reference to a widget; applyAppList sets it to null after applying a picked list.
     */
    public static FreeStyleWidgetView pendingWidget;
    /**
     * One instance per view, so the register call on attach and the unregister call on detach act
     * on the same receiver.
     */
    public final EventReceiver createReceiver;
    public TextView emptyView;
    public int iconSize;
    public ArrayList<FreeStyleAppInfo> appInfos;
    public int appsCount;
    /**
     * Stored first by loadStyle; later reloads and applyAppList reuse it to build the preference
     * keys.
     */
    public int styleId;
    public boolean showTitle;
    public ShapeView shapeView;
    public FreeStyle style;

    public FreeStyleWidgetView(Context context, int i) {
        super(context);
        inflateLayout(i);
        AppListModel appListModel = FreeStyleRepository.appListModel;
        // Observing needs a lifecycle owner; with a plain context or no model, the view gets no
        // app-list updates.
        if (appListModel != null && (context instanceof LifecycleOwner)) {
            appListModel.appList.observe((LifecycleOwner) context, new CacheChangeObserver(this, context));
        }
        this.createReceiver = new EventReceiver(this, 4);
    }

    /**
     * Only a BaseFreeStyle can refresh; for any other style, or none, this does nothing.
     */
    public final void refresh() {
        FreeStyle freeStyle = this.style;
        if (freeStyle instanceof BaseFreeStyle) {
            ((BaseFreeStyle) freeStyle).refresh();
        }
    }

    /**
     * Looks up shapeView and emptyView before calling loadStyle, which uses both; reversing the
     * order would leave them null there.
     */
    public final void inflateLayout(int i) {
        LayoutInflater.from(getContext()).inflate(2131558775, this, true);
        this.shapeView = (ShapeView) findViewById(2131364072);
        this.emptyView = (TextView) findViewById(2131362239);
        loadStyle(i);
    }

    /**
     * Saves the given component keys as app infos numbered by list index, so [a, b] become infos 0
     * and 1 under the current style id. A null list saves nothing but still reloads. If the style
     * or shape view is missing, the whole layout is inflated again; otherwise only the style is
     * rebuilt.
     */
    public final void applyAppList(ArrayList arrayList) {
        // Persist the picked apps, then rebuild the style.
        if (arrayList != null) {
            ArrayList arrayList2 = new ArrayList();
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList2.add(new FreeStyleAppInfo(i, (ComponentKey) arrayList.get(i)));
            }
            FreeStyleUtils.saveApps(getContext(), this.styleId, arrayList2);
        }
        if (this.style == null || this.shapeView == null) {
            inflateLayout(this.styleId);
        } else {
            loadStyle(this.styleId);
        }
        pendingWidget = null;
    }

    public final void loadStyle(int i) {
        boolean z;
        this.styleId = i;
        // Pattern number, defaulting to 100 when none is saved; it is used only when no item
        // config is stored.
        int i10 = getContext().getSharedPreferences("free_style_share_pre", 4).getInt(i + "free_style_switch_pattern", 100);
        // Saved item config as JSON; an empty value or the text "null" means there is none.
        String string = getContext().getSharedPreferences("free_style_share_pre", 4).getString(i + "free_style_config", "");
        // A saved item config takes precedence over the built-in pattern.
        if (TextUtils.isEmpty(string) || TextUtils.equals(string, "null")) {
            this.style = FreeStyleUtils.createStyle(getContext(), i10);
        } else {
            // Gson parses this into the item bean; malformed JSON throws here.
            FreeStyleItemBean freeStyleItemBean = new Gson().fromJson(string, FreeStyleItemBean.class);
            this.style = new ConfigFreeStyle(getContext(), freeStyleItemBean);
        }
        FreeStyle freeStyle = this.style;
        if (freeStyle != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            freeStyle.prepare();
            this.shapeView.setStyle(this.style);
            // Saved settings are applied only for a positive id; for 0 or below, the style keeps
            // its defaults.
            if (this.style != null && this.shapeView != null && this.styleId > 0) {
                boolean z10 = false;
                // Defaults when unset: 10 apps, titles off, icon size 80.
                this.appsCount = getContext().getSharedPreferences("free_style_share_pre", 4).getInt(this.styleId + "free_style_apps_count", 10);
                this.showTitle = getContext().getSharedPreferences("free_style_share_pre", 4).getBoolean(this.styleId + "free_style_enable_app_title", false);
                this.appInfos = FreeStyleUtils.loadApps(getContext(), this.styleId);
                this.iconSize = getContext().getSharedPreferences("free_style_share_pre", 4).getInt(this.styleId + "free_style_icon_size", 80);
                getContext().getSharedPreferences("free_style_share_pre", 4).getInt(this.styleId + "free_style_shape_size", 100);
                // Config styles keep their own app count and icon scale; other styles take them
                // from settings, with the icon size read as a percentage, so 80 becomes a scale of
                // 0.8.
                if (this.style instanceof ConfigFreeStyle) {
                    z10 = true;
                }
                if (!z10) {
                    this.style.setAppsCount(this.appsCount);
                    ((BaseFreeStyle) this.style).setIconScale(this.iconSize / 100.0f);
                }
                this.style.setApps(this.appInfos);
                this.style.setShowTitle(this.showTitle);
                ShapeView shapeView2 = this.shapeView;
                // The scale is reset to 1 before applyScale, and invalidate then redraws with the
                // new style.
                shapeView2.scale = 1.0f;
                shapeView2.applyScale();
                this.shapeView.invalidate();
                FreeStyle freeStyle2 = this.style;
                // This view implements StyleCallback, so it registers itself as the style's
                // callback.
                if (freeStyle2 instanceof BaseFreeStyle) {
                    ((BaseFreeStyle) freeStyle2).callback = this;
                }
            }
            // With no style, the empty view is shown and becomes clickable.
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        // No style was built: the placeholder is shown and given an ActionClickListener bound to
        // this view.
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.setOnClickListener(new ActionClickListener(this, 19));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Not exported. Failures are swallowed so a repeated register does not crash the view.
            ContextCompat.registerReceiver(getContext(), this.createReceiver, new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored here.
            getContext().unregisterReceiver(this.createReceiver);
        } catch (Exception unused) {
        }
    }
}
