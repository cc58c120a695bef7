/*
 * Gathers the icon studio editor's views into final fields. Sixteen come in through the
 * constructor from the caller, and nineteen more are looked up by id under the root during
 * construction. bind supplies only the pager and the tab layout, so a binding made that way has
 * the other fourteen constructor-supplied fields null. The looked-up fields are filled from
 * whatever the main_tabs layout contains.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrovan.os14.launcher.R;

/** The views of the icon studio's main tabs screen. */
public abstract class MainTabsBindingBase extends ViewDataBinding {
    public final ImageView addButton;
    public final TextView artworksText;
    public final TextView button;
    public final ViewPager canvasPager;
    public final LinearLayout collaborationLink;
    public final ImageView collaborationText;
    public final TextView colorsText;
    public final ConstraintLayout constraintLayout;
    public final ImageView createNewCategory;
    public final TextView editButton;
    public final LinearLayout editorLink;
    public final TextView editorText;
    public final FrameLayout home;
    public final TextView image;
    public final TextView galnerelText;
    public final TabLayout tabLayout;
    // The editor screen's views (layout main_tabs), found in the root by id.
    public final ImageView previewImage;
    public final TextView zoomText;
    public final LinearLayout contentLayout;
    public final ProgressBar loadingView;
    public final ViewPager viewPager;
    public final FrameLayout previewLayout;
    public final CardView previewCard;
    public final SearchView searchView;
    public final Button actionButton;
    public final LinearLayout editorLayout;
    public final LinearLayout appListLayout;
    public final Button loadIconsButton;
    public final Button refreshIconsButton;
    public final Button saveButton;
    public final Button newButton;
    public final Button randomButton;
    public final Button batchRandomButton;
    public final Button importButton;
    public final Button exportButton;

    /**
     * Arguments are stored as given with no null check, so which of these sixteen fields are
     * usable depends entirely on what the caller passes.
     */
    public MainTabsBindingBase(Object binding, View root, ImageView addButton, TextView artworksText, TextView button,
                               ViewPager canvasPager, LinearLayout collaborationLink, ImageView collaborationText,
                               TextView colorsText, ConstraintLayout constraintLayout, ImageView createNewCategory,
                               TextView editButton, LinearLayout editorLink, TextView editorText, FrameLayout home,
                               TextView image, TextView galnerelText, TabLayout tabLayout) {
        // The 0 means no observed data-binding variables, so the fields are plain view references
        // and nothing here rebinds them.
        super(binding, root, 0);
        this.addButton = addButton;
        this.artworksText = artworksText;
        this.button = button;
        this.canvasPager = canvasPager;
        this.collaborationLink = collaborationLink;
        this.collaborationText = collaborationText;
        this.colorsText = colorsText;
        this.constraintLayout = constraintLayout;
        this.createNewCategory = createNewCategory;
        this.editButton = editButton;
        this.editorLink = editorLink;
        this.editorText = editorText;
        this.home = home;
        this.image = image;
        this.galnerelText = galnerelText;
        this.tabLayout = tabLayout;
        // These lookups run once, after all constructor-supplied fields are set, and search only
        // under root. A view added to the hierarchy later is not picked up, and a missing id
        // leaves its field null.
        this.previewImage = root.findViewById(R.id.studio_preview_image);
        this.zoomText = root.findViewById(R.id.studio_zoom_text);
        this.contentLayout = root.findViewById(R.id.studio_content_layout);
        this.loadingView = root.findViewById(R.id.studio_loading_view);
        // viewPager resolves to R.id.studio_view_pager, the same id bind uses for canvasPager.
        // After bind the two fields point at the same ViewPager, so paging through either one
        // changes the other.
        this.viewPager = root.findViewById(R.id.studio_view_pager);
        this.previewLayout = root.findViewById(R.id.studio_preview_layout);
        this.previewCard = root.findViewById(R.id.studio_preview_card);
        // findViewById's result is cast to android.widget.SearchView on assignment. The layout
        // must use that class rather than another SearchView type, or construction throws
        // ClassCastException.
        this.searchView = root.findViewById(R.id.studio_search_view);
        this.actionButton = root.findViewById(R.id.studio_action_button);
        this.editorLayout = root.findViewById(R.id.studio_editor_layout);
        this.appListLayout = root.findViewById(R.id.studio_app_list_layout);
        this.loadIconsButton = root.findViewById(R.id.studio_load_button);
        this.refreshIconsButton = root.findViewById(R.id.studio_refresh_button);
        this.saveButton = root.findViewById(R.id.studio_save_button);
        this.newButton = root.findViewById(R.id.studio_new_button);
        this.randomButton = root.findViewById(R.id.studio_random_button);
        this.batchRandomButton = root.findViewById(R.id.studio_batch_random_button);
        this.importButton = root.findViewById(R.id.studio_import_button);
        this.exportButton = root.findViewById(R.id.studio_export_button);
    }

    /** Binds layout main_tabs (the editor); its pager and tabs are the ones named here. */
    public static MainTabsBindingBase bind(View view) {
        // The arguments are positional. Only the sixth (canvasPager) and the last (tabLayout) are
        // found by id, and every other view slot gets null. Code using a binding from here must
        // therefore not touch addButton, home, editButton or the other null fields.
        return new MainTabsBinding(null, view, null, null, null, view.findViewById(R.id.studio_view_pager), null, null,
                null, null, null, null, null, null, null, null, null, view.findViewById(R.id.studio_tab_layout));
    }
}
