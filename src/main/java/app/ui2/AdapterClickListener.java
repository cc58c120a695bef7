/*
 * Handles clicks that remove an entry, chosen by type. Type 0 drops a selected image from the
 * image selector's parallel selection lists. Any other type removes a component's token from a
 * stored control-center string and marks the service for refresh. The adapter, position and item
 * are fixed at construction, so each listener acts on the row it was bound to.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

import app.adapter.SelectedImageList;

import app.controls.ControlCenterItemList;

import controlcenter.ControlCenterPrefs;

import app.model.ComponentEntry;

import services.ControlCenterService;

import settings.ControlCenterControlsSetting;

public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    public final Object item;
    public final int position;
    public final RecyclerView.Adapter adapter;

    public AdapterClickListener(RecyclerView.Adapter adapter, int i, Object obj, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = i;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OptionsFragment optionsFragment = (OptionsFragment) this.adapter;
                try {
                    int size = optionsFragment.activity.selectedImages.size();
                    ImageSelectorActivity imageSelectorActivity = optionsFragment.activity;
                    int i = this.position;
                    try {
                        // The size check only guards against an empty list. remove(int) drops by
                        // index, so selectedImages, globalSelectedImages and cropItems must stay
                        // aligned by position.
                        if (size > 0) {
                            imageSelectorActivity.selectedImages.remove(i);
                        }
                        SelectedImageList selectedImageList = imageSelectorActivity.imageAdapter;
                        if (selectedImageList != null) {
                            selectedImageList.unselect((Image) this.item);
                        }
                        ArrayList arrayList = ImageSelectorActivity.globalSelectedImages;
                        if (arrayList.size() > 0) {
                            arrayList.remove(i);
                        }
                        // Has no size check; if it throws, the outer catch swallows it and the
                        // refresh and handler message below are skipped.
                        imageSelectorActivity.cropItems.remove(i);
                        optionsFragment.notifyDataSetChanged();
                        // Message 0 is posted 100 ms later, after the adapter refresh above.
                        imageSelectorActivity.handler.sendEmptyMessageDelayed(0, 100L);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } catch (Exception e5) {
                    return;
                }
            default:
                StringBuilder sb2 = new StringBuilder();
                ControlCenterItemList controlCenterItemList = (ControlCenterItemList) this.adapter;
                // Appending a ComponentName uses its toString, so for package p and class p.A the
                // token is "ComponentInfo{p/p.A};".
                StringBuilder append = sb2.append(((ComponentEntry) controlCenterItemList.items.get(this.position)).intent.getComponent()).append(";");
                ControlCenterPrefs controlCenterPrefs = (ControlCenterPrefs) this.item;
                // String.replace strips every occurrence of that token from the string d_2.u
                // returns, and the result is passed to d_2.F.
                String replace = com.bumptech.glide.d_2.u(controlCenterPrefs.context).replace(new String(append), "");
                com.bumptech.glide.d_2.F(controlCenterPrefs.context, replace);
                ((ControlCenterControlsSetting) controlCenterItemList.setting).reload();
                // The setting is reloaded first; the service flag is set only when a service
                // instance exists.
                ControlCenterService controlCenterService = ((ControlCenterControlsSetting) controlCenterItemList.setting).service;
                if (controlCenterService != null) {
                    controlCenterService.needsRefresh = Boolean.TRUE;
                    return;
                }
                return;
        }
    }
}
