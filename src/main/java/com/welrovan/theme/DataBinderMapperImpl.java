/*
 * Picks the binding class for an inflated layout and builds it. A resource layout id is first
 * turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared
 * with the exact tag expected for that layout, and the matching binding is constructed and
 * returned. Most cases map the layout's views with mapBindings, pass them to the binding's
 * constructor, set all dirty flags, clear the root's tag, attach the binding to the root and
 * invalidate it; a few leave all of that to a constructor taking only the view and component. A
 * second overload handles an array of root views, and the remaining methods answer tag-to-id and
 * id-to-name lookups and list other modules' mappers.
 */
package com.welrovan.theme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import binding.AppListAdapter;
import binding.AdListener2;
import binding.ThemeMoreItemBinding;
import binding.ShapeViewHolder;
import binding.EditorFragment;
import binding.ThemePreItemBinding;
import binding.LayoutWpDetailFragmentBinding;
import binding.ThemePreviewConfigLayoutBinding;
import binding.ThemePreviewItemBinding;
import binding.OptionItem;
import binding.ThemePreviewLayoutBinding;
import binding.OptionsFragment;
import binding.ThemeTabActivityBinding;
import binding.MineTabActivityBinding;
import binding.PresetItem;
import binding.PlayWallpaperActivityBinding;
import binding.WallpaperEachCategoryActivityBinding;
import binding.SetWallpaperActivityBinding;
import binding.WallpaperFeedItemViewBinding;
import binding.TopSitesTask;
import binding.WallpaperLatestViewListBinding;
import binding.ThemeOwnerFragment;
import binding.WallpaperPreviewBottomBarLayoutBinding;
import binding.DecorationAdapter;
import binding.PresetViewHolder;

import bindinglookup.BrIdLookup;
import bindinglookup.LayoutIdLookup;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.SlideButton;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.TransformSetImageView;
import com.welrovan.theme.store.progress.ColorLoadingTextView;
import com.welrovan.theme.store.progress.MyProgressBar;
import com.welrovan.theme.store.util.FlowLayout;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.DetailTitleBar;
import com.welrovan.theme.store.view.MaskView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;
import com.liveeffectlib.views.BackEditText;
import com.liveeffectlib.views.DownloadProgressButton;
import com.liveeffectlib.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper; its runtime calls these overrides to
 * bind this module's layouts. Every method is final, and the only state is the static lookup
 * table, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 25, one per layout. 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats that 0 as "not one of this module's
   * layouts".
   */
  private static final int LAYOUT_DETAILTITLEBARLAYOUT = 1;

  private static final int LAYOUT_ICONSHAPEITEM = 2;

  private static final int LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY = 3;

  private static final int LAYOUT_LAYOUTWPDETAILFRAGMENT = 4;

  private static final int LAYOUT_LAYOUTWPPREVIEWITEM = 5;

  private static final int LAYOUT_LIVEWALLPAPERTABACTIVITY = 6;

  private static final int LAYOUT_MINETABACTIVITY = 7;

  private static final int LAYOUT_PLAYWALLPAPERACTIVITY = 8;

  private static final int LAYOUT_SETWALLPAPERACTIVITY = 9;

  private static final int LAYOUT_SIMPLESTORELAYOUT = 10;

  private static final int LAYOUT_THEMEDETAILLAYOUT = 11;

  private static final int LAYOUT_THEMEFEEDVIEW = 12;

  private static final int LAYOUT_THEMELATESTVIEWITEM = 13;

  private static final int LAYOUT_THEMELIBSEARCHLAYOUT = 14;

  private static final int LAYOUT_THEMEMOREITEM = 15;

  private static final int LAYOUT_THEMEPREITEM = 16;

  private static final int LAYOUT_THEMEPREVIEWCONFIGLAYOUT = 17;

  private static final int LAYOUT_THEMEPREVIEWITEM = 18;

  private static final int LAYOUT_THEMEPREVIEWLAYOUT = 19;

  private static final int LAYOUT_THEMETABACTIVITY = 20;

  private static final int LAYOUT_WALLPAPERCATEGORYVIEW = 21;

  private static final int LAYOUT_WALLPAPEREACHCATEGORYACTIVITY = 22;

  private static final int LAYOUT_WALLPAPERFEEDITEMVIEW = 23;

  private static final int LAYOUT_WALLPAPERLATESTVIEWLIST = 24;

  private static final int LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT = 25;

  /**
   * Keys are R.layout ids and values are the local codes above; the initial capacity of 25 matches
   * the number of puts below. The field is public and mutable, so any later put changes which
   * layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once, when the class loads. A layout whose id is not put here is never bound by this
    // mapper, even though its code has a case in the switch: its lookup yields 0 and getDataBinder
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_title_bar_layout, LAYOUT_DETAILTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_shape_item, LAYOUT_ICONSHAPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_new_detail_activity, LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wp_detail_fragment, LAYOUT_LAYOUTWPDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wp_preview_item, LAYOUT_LAYOUTWPPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_wallpaper_tab_activity, LAYOUT_LIVEWALLPAPERTABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_tab_activity, LAYOUT_MINETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_wallpaper_activity, LAYOUT_PLAYWALLPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_wallpaper_activity, LAYOUT_SETWALLPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_store_layout, LAYOUT_SIMPLESTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_detail_layout, LAYOUT_THEMEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_feed_view, LAYOUT_THEMEFEEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_latest_view_item, LAYOUT_THEMELATESTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_lib_search_layout, LAYOUT_THEMELIBSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_more_item, LAYOUT_THEMEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_pre_item, LAYOUT_THEMEPREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_config_layout, LAYOUT_THEMEPREVIEWCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_item, LAYOUT_THEMEPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_layout, LAYOUT_THEMEPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_tab_activity, LAYOUT_THEMETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_category_view, LAYOUT_WALLPAPERCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_each_category_activity, LAYOUT_WALLPAPEREACHCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_feed_item_view, LAYOUT_WALLPAPERFEEDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_latest_view_list, LAYOUT_WALLPAPERLATESTVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_preview_bottom_bar_layout, LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT);
  }

  /**
   * Returns null when layoutId is not in the lookup. For a known layout, the root must carry that
   * layout's exact tag, or an exception is thrown. Example: R.layout.theme_more_item gives code
   * 15, the tag must equal "layout/theme_more_item_0", and the result is a ThemeMoreItemBinding
   * built from a two-slot mapped array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that is not in the table comes back as 0, so the > 0 test below filters it out without
    // a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout returns null even when its
      // view has no tag.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout inflated without any tag fails here with its own message. The equals
        // checks below would otherwise just report it as an invalid tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each binding is built inline: map the tagged views, mark every field dirty,
      // clear the tag of the bound root and attach the binding to the view.
      switch (localizedLayoutId) {
        case LAYOUT_DETAILTITLEBARLAYOUT: {
          // Only the "_0" tag is accepted for each layout, and the comparison runs on the string
          // literal. A tag that is not a String, or that has different text, falls through to the
          // IllegalArgumentException that names the received value.
          if ("layout/detail_title_bar_layout_0".equals(tag)) {
            // mapBindings gets the component, the root, the number of slots, no include
            // information and the class's id-to-slot table. The returned array is indexed as the
            // casts below expect: slot 0 is the RelativeLayout root, slot 1 an ImageView and slot
            // 2 a TextView.
            Object[] bindings = AdListener2.mapBindings(bindingComponent, view, 3, null,
                AdListener2.viewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            AdListener2 binding = new AdListener2(bindingComponent, view, imageView);
            // -1L sets every bit of the 64-bit mask, so on the first pass every tracked expression
            // counts as changed.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Attaches the binding to the root so the library can find it from the view later.
            // This runs after the root's tag has been cleared.
            binding.setRootTag(view);
            // Called last, once the fields, the dirty flags and the root attachment are all in
            // place.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for detail_title_bar_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ICONSHAPEITEM: {
          // There is one slot and the id table is null, so only the root is mapped. The root is
          // itself the AppCompatRadioButton at index 0, which is why its tag is cleared through
          // binding.radioButton.
          if ("layout/icon_shape_item_0".equals(tag)) {
            AppCompatRadioButton radioButton = (AppCompatRadioButton) ShapeViewHolder.mapBindings(
                bindingComponent, view, 1, null, null)[0];
            ShapeViewHolder binding = new ShapeViewHolder(bindingComponent, view, radioButton);
            binding.dirtyFlags = -1L;
            binding.radioButton.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for icon_shape_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY: {
          // Eleven slots, with the CoordinatorLayout root at slot 0. The constructor takes its
          // views in an order that differs from the slot order, so each cast must stay paired with
          // its parameter by type and position when either side changes.
          if ("layout/layout_wallpaper_new_detail_activity_0".equals(tag)) {
            Object[] bindings = EditorFragment.mapBindings(bindingComponent, view, 11, null,
                EditorFragment.viewsWithIds);
            ThemeAppBarLayout appBarLayout = (ThemeAppBarLayout) bindings[8];
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            ViewPager2 viewPager = (ViewPager2) bindings[4];
            MaskView maskView = (MaskView) bindings[5];
            View firstView = (View) bindings[2];
            View secondView = (View) bindings[10];
            CustomRecyclerView recyclerView = (CustomRecyclerView) bindings[3];
            ColorLoadingTextView loadingTextView = (ColorLoadingTextView) bindings[7];
            DetailTitleBar titleBar = (DetailTitleBar) bindings[9];
            ViewPager2 secondViewPager = (ViewPager2) bindings[6];
            EditorFragment binding = new EditorFragment(bindingComponent, view, appBarLayout, frameLayout,
                viewPager, firstView, secondView, recyclerView, secondViewPager);
            binding.dirtyFlags = -1L;
            // Besides the root, the FrameLayout from slot 1 is the only mapped child whose tag is
            // cleared in this case.
            binding.frameLayout.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_new_detail_activity is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTWPDETAILFRAGMENT: {
          // Six slots, with the LinearLayout root at 0. The constructor receives slots 4, 3, 5 and
          // 2, in that order.
          if ("layout/layout_wp_detail_fragment_0".equals(tag)) {
            Object[] bindings = LayoutWpDetailFragmentBinding.mapBindings(bindingComponent, view, 6, null,
                LayoutWpDetailFragmentBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[4];
            TextView thirdTextView = (TextView) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[5];
            TextView secondTextView = (TextView) bindings[2];
            TextView firstTextView = (TextView) bindings[1];
            LayoutWpDetailFragmentBinding binding = new LayoutWpDetailFragmentBinding(bindingComponent, view,
                imageView, thirdTextView, recyclerView, secondTextView);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_wp_detail_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTWPPREVIEWITEM: {
          if ("layout/layout_wp_preview_item_0".equals(tag)) {
            // No mapping happens here. The single root is wrapped in a one-element array so that
            // OptionItem's array constructor serves both this overload and the View[] overload,
            // and this is the only layout the View[] overload accepts.
            return new OptionItem(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
        case LAYOUT_LIVEWALLPAPERTABACTIVITY: {
          // Four slots: the ConstraintLayout root at 0, then the tab strip, the image and the
          // pager in slots 1 to 3, passed to the constructor in a different order.
          if ("layout/live_wallpaper_tab_activity_0".equals(tag)) {
            Object[] bindings = OptionsFragment.mapBindings(bindingComponent, view, 4, null,
                OptionsFragment.viewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            ThemeTab themeTab = (ThemeTab) bindings[1];
            ViewPager viewPager = (ViewPager) bindings[3];
            OptionsFragment binding = new OptionsFragment(bindingComponent, view, imageView, themeTab, viewPager);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for live_wallpaper_tab_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MINETABACTIVITY: {
          // Three slots, with the LinearLayout root at index 0 and the tab and pager in slots 1
          // and 2.
          if ("layout/mine_tab_activity_0".equals(tag)) {
            Object[] bindings = MineTabActivityBinding.mapBindings(bindingComponent, view, 3, null,
                MineTabActivityBinding.viewsWithIds);
            ThemeTab themeTab = (ThemeTab) bindings[1];
            ViewPager viewPager = (ViewPager) bindings[2];
            MineTabActivityBinding binding = new MineTabActivityBinding(bindingComponent, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for mine_tab_activity is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYWALLPAPERACTIVITY: {
          if ("layout/play_wallpaper_activity_0".equals(tag)) {
            // This constructor takes the view first and the component second. It is given the
            // whole job, so this case does no mapping, flag setting, tag clearing or invalidation
            // of its own.
            return new PlayWallpaperActivityBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for play_wallpaper_activity is invalid. Received: " + tag);
        }
        case LAYOUT_SETWALLPAPERACTIVITY: {
          if ("layout/set_wallpaper_activity_0".equals(tag)) {
            // Eleven slots. The RelativeLayout root at slot 0 is also a constructor field, so its
            // tag is cleared through binding.rootLayout rather than through a cast of bindings[0].
            Object[] bindings = SetWallpaperActivityBinding.mapBindings(bindingComponent, view, 11, null,
                SetWallpaperActivityBinding.viewsWithIds);
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
            ImageView firstImageView = (ImageView) bindings[6];
            ImageView secondImageView = (ImageView) bindings[3];
            ImageView thirdImageView = (ImageView) bindings[7];
            MyProgressBar progressBar = (MyProgressBar) bindings[9];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            TransformSetImageView transformImageView = (TransformSetImageView) bindings[1];
            SlideButton slideButton = (SlideButton) bindings[5];
            Toolbar toolbar = (Toolbar) bindings[10];
            Button button = (Button) bindings[4];
            FrameLayout frameLayout = (FrameLayout) bindings[8];
            SetWallpaperActivityBinding binding = new SetWallpaperActivityBinding(bindingComponent, view,
                rootLayout, frameLayout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for set_wallpaper_activity is invalid. Received: " + tag);
        }
        case LAYOUT_SIMPLESTORELAYOUT: {
          if ("layout/simple_store_layout_0".equals(tag)) {
            // Seven slots: the ConstraintLayout root at 0, a FragmentContainerView at 1, a
            // RadioGroup at 2 and four AppCompatRadioButtons at 3 to 6. The root is also a field,
            // and its tag is cleared through binding.rootLayout.
            Object[] bindings = TopSitesTask.mapBindings(bindingComponent, view, 7, null,
                TopSitesTask.viewsWithIds);
            FragmentContainerView containerView = (FragmentContainerView) bindings[1];
            AppCompatRadioButton thirdButton = (AppCompatRadioButton) bindings[5];
            AppCompatRadioButton fourthButton = (AppCompatRadioButton) bindings[6];
            RadioGroup radioGroup = (RadioGroup) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            AppCompatRadioButton firstButton = (AppCompatRadioButton) bindings[3];
            AppCompatRadioButton secondButton = (AppCompatRadioButton) bindings[4];
            TopSitesTask binding = new TopSitesTask(bindingComponent, view, thirdButton, fourthButton,
                radioGroup, rootLayout, firstButton, secondButton);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for simple_store_layout is invalid. Received: " + tag);
        }
        case LAYOUT_THEMEDETAILLAYOUT: {
          if ("layout/theme_detail_layout_0".equals(tag)) {
            // Sixteen slots, with the CoordinatorLayout root at slot 0. That root is the only view
            // whose tag this case clears.
            Object[] bindings = ThemeOwnerFragment.mapBindings(bindingComponent, view, 16, null,
                ThemeOwnerFragment.viewsWithIds);
            ThemeAppBarLayout appBarLayout = (ThemeAppBarLayout) bindings[10];
            RecyclerView recyclerView = (RecyclerView) bindings[9];
            LinearLayout linearLayout = (LinearLayout) bindings[14];
            MaskView maskView = (MaskView) bindings[13];
            View firstView = (View) bindings[12];
            CustomRecyclerView customRecyclerView = (CustomRecyclerView) bindings[1];
            ImageView imageView = (ImageView) bindings[6];
            TextView thirdTextView = (TextView) bindings[5];
            DownloadProgressButton downloadButton = (DownloadProgressButton) bindings[15];
            View secondView = (View) bindings[7];
            TextView fourthTextView = (TextView) bindings[8];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
            TextView firstTextView = (TextView) bindings[3];
            TextView secondTextView = (TextView) bindings[4];
            DetailTitleBar titleBar = (DetailTitleBar) bindings[11];
            // The constructor takes a subset of the mapped children in its own order, so any new
            // view must be added at the matching position in both the casts and the argument list.
            ThemeOwnerFragment binding = new ThemeOwnerFragment(bindingComponent, view, appBarLayout,
                recyclerView, firstView, customRecyclerView, imageView, thirdTextView, downloadButton,
                secondView, constraintLayout, firstTextView, secondTextView);
            binding.dirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_detail_layout is invalid. Received: " + tag);
        }
        case LAYOUT_THEMEFEEDVIEW: {
          if ("layout/theme_feed_view_0".equals(tag)) {
            // As in play_wallpaper_activity, all construction is left to a constructor that takes
            // the view first and the component second.
            return new DecorationAdapter(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for theme_feed_view is invalid. Received: " + tag);
        }
        case LAYOUT_THEMELATESTVIEWITEM: {
          if ("layout/theme_latest_view_item_0".equals(tag)) {
            // Eight slots, with the ConstraintLayout root at 0 and the image, text and layout
            // views in slots 1 to 7.
            Object[] bindings = PresetViewHolder.mapBindings(bindingComponent, view, 8, null,
                PresetViewHolder.viewsWithIds);
            LinearLayout firstLayout = (LinearLayout) bindings[3];
            RoundImageView roundImageView = (RoundImageView) bindings[1];
            ImageView firstImageView = (ImageView) bindings[2];
            LinearLayout secondLayout = (LinearLayout) bindings[5];
            ImageView secondImageView = (ImageView) bindings[6];
            TextView secondTextView = (TextView) bindings[7];
            TextView firstTextView = (TextView) bindings[4];
            PresetViewHolder binding = new PresetViewHolder(bindingComponent, view, roundImageView,
                firstImageView, secondLayout, secondImageView, secondTextView, firstTextView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_latest_view_item is invalid. Received: " + tag);
        }
        case LAYOUT_THEMELIBSEARCHLAYOUT: {
          if ("layout/theme_lib_search_layout_0".equals(tag)) {
            // Twenty-three slots, the largest array in this mapper. Slot 0 is the root and slot 1
            // is the search bar; slots 2 to 7 hold images, the edit field, a frame, the list and
            // the scroll view. Slots 8 to 22 form five groups of three, each a LinearLayout, then
            // a TextView title, then a FlowLayout.
            Object[] bindings = AppListAdapter.mapBindings(bindingComponent, view, 23, null,
                AppListAdapter.viewsWithIds);
            ImageView firstImageView = (ImageView) bindings[2];
            ImageView secondImageView = (ImageView) bindings[5];
            BackEditText editText = (BackEditText) bindings[4];
            LinearLayout thirdSection = (LinearLayout) bindings[14];
            FlowLayout thirdFlow = (FlowLayout) bindings[16];
            TextView thirdTitle = (TextView) bindings[15];
            LinearLayout fourthSection = (LinearLayout) bindings[17];
            FlowLayout fourthFlow = (FlowLayout) bindings[19];
            TextView fourthTitle = (TextView) bindings[18];
            LinearLayout fifthSection = (LinearLayout) bindings[20];
            FlowLayout fifthFlow = (FlowLayout) bindings[22];
            TextView fifthTitle = (TextView) bindings[21];
            LinearLayout secondSection = (LinearLayout) bindings[11];
            FlowLayout secondFlow = (FlowLayout) bindings[13];
            TextView secondTitle = (TextView) bindings[12];
            LinearLayout firstSection = (LinearLayout) bindings[8];
            FlowLayout firstFlow = (FlowLayout) bindings[10];
            TextView firstTitle = (TextView) bindings[9];
            RecyclerView recyclerView = (RecyclerView) bindings[6];
            FrameLayout frameLayout = (FrameLayout) bindings[3];
            LinearLayout searchBar = (LinearLayout) bindings[1];
            ScrollView scrollView = (ScrollView) bindings[7];
            // The parameter order follows neither the slot order nor the group order. For example,
            // the fourth group's flow and title come right after the third group's flow.
            AppListAdapter binding = new AppListAdapter(bindingComponent, view, firstImageView,
                secondImageView, editText, thirdFlow, fourthFlow, fourthTitle, fifthFlow, fifthTitle,
                secondFlow, secondTitle, firstFlow, firstTitle, recyclerView, frameLayout, scrollView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_lib_search_layout is invalid. Received: " + tag);
        }
        case LAYOUT_THEMEMOREITEM: {
          if ("layout/theme_more_item_0".equals(tag)) {
            // Two slots: the RelativeLayout root and one TextView.
            Object[] bindings = ThemeMoreItemBinding.mapBindings(bindingComponent, view, 2, null,
                ThemeMoreItemBinding.viewsWithIds);
            TextView textView = (TextView) bindings[1];
            ThemeMoreItemBinding binding = new ThemeMoreItemBinding(bindingComponent, view, textView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_more_item is invalid. Received: " + tag);
        }
        case LAYOUT_THEMEPREITEM: {
          if ("layout/theme_pre_item_0".equals(tag)) {
            // Two slots: the CardView root and one ImageView.
            Object[] bindings = ThemePreItemBinding.mapBindings(bindingComponent, view, 2, null,
                ThemePreItemBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            ThemePreItemBinding binding = new ThemePreItemBinding(bindingComponent, view, imageView);
            binding.dirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_pre_item is invalid. Received: " + tag);
        }
        case LAYOUT_THEMEPREVIEWCONFIGLAYOUT: {
          if ("layout/theme_preview_config_layout_0".equals(tag)) {
            // Another layout whose binding is built entirely by its own constructor, view first.
            return new ThemePreviewConfigLayoutBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for theme_preview_config_layout is invalid. Received: " + tag);
        }
        case LAYOUT_THEMEPREVIEWITEM: {
          if ("layout/theme_preview_item_0".equals(tag)) {
            // Three slots. The LinearLayout root at slot 0 is also a constructor field, so its tag
            // is cleared through binding.rootLayout.
            Object[] bindings = ThemePreviewItemBinding.mapBindings(bindingComponent, view, 3, null,
                ThemePreviewItemBinding.viewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            ThemePreviewItemBinding binding = new ThemePreviewItemBinding(bindingComponent, view, rootLayout,
                imageView, textView);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_preview_item is invalid. Received: " + tag);
        }
        case LAYOUT_THEMEPREVIEWLAYOUT: {
          if ("layout/theme_preview_layout_0".equals(tag)) {
            // Here too the constructor takes only the view and component and does all the setup
            // itself.
            return new ThemePreviewLayoutBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for theme_preview_layout is invalid. Received: " + tag);
        }
        case LAYOUT_THEMETABACTIVITY: {
          if ("layout/theme_tab_activity_0".equals(tag)) {
            // Seven slots: the LinearLayout root, then the tab strip, an image, a spinner, a
            // switch, another image and the pager in slots 1 to 6.
            Object[] bindings = ThemeTabActivityBinding.mapBindings(bindingComponent, view, 7, null,
                ThemeTabActivityBinding.viewsWithIds);
            ThemeTab themeTab = (ThemeTab) bindings[1];
            Spinner spinner = (Spinner) bindings[3];
            SwitchMaterial switchMaterial = (SwitchMaterial) bindings[4];
            ImageView secondImageView = (ImageView) bindings[5];
            ImageView firstImageView = (ImageView) bindings[2];
            ViewPager viewPager = (ViewPager) bindings[6];
            ThemeTabActivityBinding binding = new ThemeTabActivityBinding(bindingComponent, view, themeTab,
                spinner, switchMaterial, secondImageView, firstImageView, viewPager);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_tab_activity is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPERCATEGORYVIEW: {
          if ("layout/wallpaper_category_view_0".equals(tag)) {
            // Built like icon_shape_item: one slot, no id table, and the RecyclerView is itself
            // the root at index 0.
            RecyclerView recyclerView = (RecyclerView) PresetItem.mapBindings(bindingComponent, view, 1,
                null, null)[0];
            PresetItem binding = new PresetItem(bindingComponent, view, recyclerView);
            binding.dirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_category_view is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPEREACHCATEGORYACTIVITY: {
          if ("layout/wallpaper_each_category_activity_0".equals(tag)) {
            // Four slots. The LinearLayout root is a constructor field, so its tag is cleared
            // through binding.rootLayout.
            Object[] bindings = WallpaperEachCategoryActivityBinding.mapBindings(bindingComponent, view, 4, null,
                WallpaperEachCategoryActivityBinding.viewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            Toolbar toolbar = (Toolbar) bindings[2];
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            WallpaperEachCategoryActivityBinding binding = new WallpaperEachCategoryActivityBinding(
                bindingComponent, view, recyclerView, rootLayout, frameLayout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_each_category_activity is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPERFEEDITEMVIEW: {
          if ("layout/wallpaper_feed_item_view_0".equals(tag)) {
            // Six slots: the CardView root at 0, then images and layout views in slots 1 to 4 and
            // a TextView in 5.
            Object[] bindings = WallpaperFeedItemViewBinding.mapBindings(bindingComponent, view, 6, null,
                WallpaperFeedItemViewBinding.viewsWithIds);
            ImageView thirdImageView = (ImageView) bindings[4];
            TextView textView = (TextView) bindings[5];
            ImageView secondImageView = (ImageView) bindings[2];
            ImageView firstImageView = (ImageView) bindings[1];
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            WallpaperFeedItemViewBinding binding = new WallpaperFeedItemViewBinding(bindingComponent, view,
                thirdImageView, textView, secondImageView, firstImageView, linearLayout);
            binding.dirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_feed_item_view is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPERLATESTVIEWLIST: {
          if ("layout/wallpaper_latest_view_list_0".equals(tag)) {
            // Three slots: the RelativeLayout root, a ListView in 1 and a ProgressBar in 2.
            Object[] bindings = WallpaperLatestViewListBinding.mapBindings(bindingComponent, view, 3, null,
                WallpaperLatestViewListBinding.viewsWithIds);
            ProgressBar progressBar = (ProgressBar) bindings[2];
            ListView listView = (ListView) bindings[1];
            WallpaperLatestViewListBinding binding = new WallpaperLatestViewListBinding(bindingComponent, view,
                progressBar, listView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_latest_view_list is invalid. Received: " + tag);
        }
        case LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT: {
          if ("layout/wallpaper_preview_bottom_bar_layout_0".equals(tag)) {
            // Two slots. The root LinearLayout and the DownloadProgressButton are both constructor
            // fields.
            Object[] bindings = WallpaperPreviewBottomBarLayoutBinding.mapBindings(bindingComponent, view, 2, null,
                WallpaperPreviewBottomBarLayoutBinding.viewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            DownloadProgressButton downloadButton = (DownloadProgressButton) bindings[1];
            WallpaperPreviewBottomBarLayoutBinding binding = new WallpaperPreviewBottomBarLayoutBinding(
                bindingComponent, view, rootLayout, downloadButton);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_preview_bottom_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, because all 25 codes have a case that
    // either returns or throws.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. It returns null for a null or
   * empty array and for an unknown layout. Every known layout other than layout_wp_preview_item
   * also gets null here; it does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag identifies the layout; the tags of the other views are not
      // examined.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if ("layout/layout_wp_preview_item_0".equals(tag)) {
            // The whole array goes to OptionItem unchanged. The single-view overload instead wraps
            // its one view in a new array.
            return new OptionItem(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
      }
    }
    // Known layouts without a case here also end up here. For example, code 15 for theme_more_item
    // gets null from this overload, while the single-view overload builds a binding for it.
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its layout id through LayoutIdLookup.ids. A result
   * of 0 means unknown, matching the 0 that marks a missing entry elsewhere in this class.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the table is read.
    if (tag == null) {
      return 0;
    }
    // The value is unboxed only when it is not null, so a missing key yields 0 rather than a
    // NullPointerException.
    Integer tmpVal = (Integer) LayoutIdLookup.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR field id to its name through BrIdLookup.names. The looked-up value is returned as it
   * is, cast to String, with no default substituted.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BrIdLookup.names.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding six other modules' mappers in a fixed order, each a
   * new instance. The data binding runtime uses these so that layouts from those modules can be
   * bound as well.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    result.add(new com.liveeffectlib.DataBinderMapperImpl());
    return result;
  }
}
