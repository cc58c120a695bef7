/*
 * Turns an inflated root view into its binding for four theme store layouts. getLayoutId maps the
 * root's layout tag string to a layout id, and getDataBinder finds that layout's views by id,
 * hands them to a binding subclass and passes the result to bind, which retags the root and marks
 * the binding for its first rebind. The array form of getDataBinder and the BR-name lookup always
 * return null, and no dependent mappers are listed.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ThemeBinding;

import com.welrovan.theme.store.R;

import databinding.ItemThemeImageBinding;
import databinding.ThemeFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the theme store's layouts that no other mapper lists: the detail and preview screens
 * (activity_theme_detail_layout, activity_theme_preview_layout), the detail's preview images (item_theme_image) and
 * the store's theme page (theme_fragment). Chained from the app's root mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * An empty list means this mapper chains to no further mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    /**
     * Each branch builds the binding straight from findViewById lookups on the root, so a view id
     * missing from the inflated layout leaves that field null instead of failing here. Any layout
     * id other than the four returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_theme_detail_layout) {
            // The empty braces make an anonymous subclass, which is needed because DetailBinding
            // is abstract. The ids are passed in the exact order of its constructor's parameters.
            return bind(new DetailBinding(component, view, view.findViewById(R.id.theme_detail_preview_list),
                    view.findViewById(R.id.theme_detail_theme_name), view.findViewById(R.id.theme_detail_theme_size),
                    view.findViewById(R.id.theme_detail_like_count), view.findViewById(R.id.theme_detail_like_button),
                    view.findViewById(R.id.theme_detail_recommend_list),
                    view.findViewById(R.id.theme_detail_download_button)) {}, view);
        }
        if (layoutId == R.layout.activity_theme_preview_layout) {
            // Twelve views follow the root, in the order of PreviewBinding's constructor. Several
            // neighbouring parameters share a type, so a swap here still compiles but wires the
            // wrong view.
            return bind(new PreviewBinding(component, view, view.findViewById(R.id.theme_preview_container),
                    view.findViewById(R.id.theme_preview_wallpaper), view.findViewById(R.id.theme_preview_icon_list),
                    view.findViewById(R.id.theme_preview_name), view.findViewById(R.id.theme_preview_like_count),
                    view.findViewById(R.id.theme_preview_like_button), view.findViewById(R.id.theme_preview_apply),
                    view.findViewById(R.id.theme_preview_customize), view.findViewById(R.id.theme_preview_shape),
                    view.findViewById(R.id.theme_preview_back), view.findViewById(R.id.theme_preview_progress),
                    view.findViewById(R.id.theme_preview_fragment_container)) {}, view);
        }
        if (layoutId == R.layout.item_theme_image) {
            return bind(new ItemThemeImageBinding(component, view, view.findViewById(R.id.item_theme_image)) {}, view);
        }
        if (layoutId == R.layout.theme_fragment) {
            return bind(new ThemeFragmentBinding(component, view, view.findViewById(R.id.theme_fragment_tabs),
                    view.findViewById(R.id.theme_fragment_pager), view.findViewById(R.id.theme_fragment_action_button),
                    view.findViewById(R.id.theme_fragment_spinner), view.findViewById(R.id.theme_fragment_test_switch),
                    view.findViewById(R.id.theme_fragment_search)) {}, view);
        }
        return null;
    }

    /**
     * The order matters: the root's existing tag is cleared first, then the binding tags the root,
     * and only then is it invalidated so that a rebind is requested.
     */
    private static ViewDataBinding bind(ThemeBinding binding, View root) {
        root.setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Layouts whose root is a merge of several views are not bound by this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // String.valueOf turns a null tag into "null", which reaches the default case and returns
        // 0 instead of throwing from the switch. For example, "layout/theme_fragment_0" returns
        // R.layout.theme_fragment.
        switch (String.valueOf(tag)) {
            case "layout/activity_theme_detail_layout_0": return R.layout.activity_theme_detail_layout;
            case "layout/activity_theme_preview_layout_0": return R.layout.activity_theme_preview_layout;
            case "layout/item_theme_image_0": return R.layout.item_theme_image;
            case "layout/theme_fragment_0": return R.layout.theme_fragment;
            default: return 0;
        }
    }
}
