/*
 * Maps this module's two data-bound layouts to their generated binding classes. The static idMap
 * gives each layout resource a local index, 1 or 2. getDataBinder(View) uses that index to choose
 * the layout and checks that the root view's tag names the expected "_0" variant. It then maps the
 * view tree into an array and passes selected entries to the generated binding's constructor.
 * Layouts missing from idMap yield null, and collectDependencies adds the base adapters mapper and
 * the util module's mapper.
 */
package com.midelor.wallpaperwall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.midelor.wallpaperwall.views.WallGLSurfaceView;

import wallpaper.WallpaperWallBrIdLookup;
import wallpaper.WallpaperWallLayoutIdLookup;

import databinding.WallpaperWallPreviewImageItemBinding;
import databinding.WallpaperWallPreviewLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, so local indexes start at 1 and 0 means the
     * layout does not belong to this mapper.
     */
    public static final SparseIntArray idMap = new SparseIntArray(2);

    static {
        idMap.put(R.layout.wallpaper_wall_preview_image_item, 1);
        idMap.put(R.layout.wallpaper_wall_preview_layout, 2);
    }

    @Override
    public List collectDependencies() {
        ArrayList list = new ArrayList(2);
        list.add((DataBinderMapper) new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Includes the util module's mapper, whose own dependency is the base adapters mapper as
        // well.
        list.add((DataBinderMapper) new com.midelor.util.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int id) {
        return (String) WallpaperWallBrIdLookup.idMap.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = idMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // A tag other than the expected "_0" name throws IllegalArgumentException instead
                // of returning null, so a mismatched tag fails loudly.
                switch (localizedLayoutId) {
                    case 1: {
                        if ("layout/wallpaper_wall_preview_image_item_0".equals(tag)) {
                            // mapBindings walks the view tree into a 3-slot array. Slot 0 is cast
                            // to the root ConstraintLayout, and slots 1 and 2 to the two image
                            // views.
                            Object[] bindings = WallpaperWallPreviewImageItemBinding.mapBindings(bindingComponent, view, 3, null,
                                    WallpaperWallPreviewImageItemBinding.viewsWithIds);
                            ImageView imageView = (ImageView) bindings[2];
                            ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[1];
                            WallpaperWallPreviewImageItemBinding binding = new WallpaperWallPreviewImageItemBinding(
                                    bindingComponent, view, imageView, shapeableImageView);
                            // -1L has all 64 bits set, so every dirty flag starts on before
                            // invalidateAll.
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag,
                                "The tag for wallpaper_wall_preview_image_item is invalid. Received: "));
                    }
                    case 2: {
                        if ("layout/wallpaper_wall_preview_layout_0".equals(tag)) {
                            // mapBindings fills 16 slots, and the constructor takes the root view
                            // plus eleven of them. Slots 4, 5, 8 and 9 are cast here but not
                            // passed on.
                            Object[] bindings = WallpaperWallPreviewLayoutBinding.mapBindings(bindingComponent, view, 16, null,
                                    WallpaperWallPreviewLayoutBinding.viewsWithIds);
                            TextView applyButton = (TextView) bindings[3];
                            NestedScrollView scrollView = (NestedScrollView) bindings[4];
                            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                            RadioGroup intervalGroup = (RadioGroup) bindings[10];
                            LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                            TextView textView9 = (TextView) bindings[9];
                            LinearLayout linearLayout15 = (LinearLayout) bindings[15];
                            // In the array, slot 11 is 10 min, 12 is 30 min, 13 is 1 hour and 14
                            // is 12 hours. The constructor takes them as 10 min, 12 hour, 1 hour,
                            // 30 min, so both orders must be kept when editing.
                            RadioButton interval10Min = (RadioButton) bindings[11];
                            RadioButton interval12Hour = (RadioButton) bindings[14];
                            RadioButton interval1Hour = (RadioButton) bindings[13];
                            RadioButton interval30Min = (RadioButton) bindings[12];
                            RecyclerView imageList = (RecyclerView) bindings[7];
                            TextView countText = (TextView) bindings[6];
                            TextView backButton = (TextView) bindings[2];
                            WallGLSurfaceView wallSurfaceView = (WallGLSurfaceView) bindings[1];
                            WallpaperWallPreviewLayoutBinding binding = new WallpaperWallPreviewLayoutBinding(
                                    bindingComponent, view, applyButton, intervalGroup, linearLayout15,
                                    interval10Min, interval12Hour, interval1Hour, interval30Min, imageList,
                                    countText, backButton, wallSurfaceView);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag,
                                "The tag for wallpaper_wall_preview_layout is invalid. Received: "));
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This multi-root overload never builds a binding. For a known layout it only checks that
        // the first view has a tag, then returns null.
        if (views != null && views.length != 0 && idMap.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one missing from WallpaperWallLayoutIdLookup, maps to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) WallpaperWallLayoutIdLookup.idMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
