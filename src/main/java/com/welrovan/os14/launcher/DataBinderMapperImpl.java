/*
 * Maps layout resource ids and root-view tags to the binding classes that the androidx data
 * binding library creates for this module's layouts. The static block gives 51 R.layout ids local
 * numbers 1 to 51. Both getDataBinder overloads switch on that number, compare the first root
 * view's tag with the exact expected string and construct the matching binding. getLayoutId maps
 * the other way, from tag to R.layout id, through DataBinderMapperImpl$InnerLayoutIdLookup, and
 * convertBrIdToString reads a separate name table. collectDependencies supplies other modules'
 * mappers. The shared state is static tables, filled at class initialization and afterwards only
 * read.
 */
package com.welrovan.os14.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionAllBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionRemoveadBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockFeatureBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivityPrimeSubSectionUnlockThemeBindingImpl;
import com.welrovan.os14.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockThemeListViewBindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.welrovan.os14.launcher.databinding.ClockWidgetIosBindingImpl;
import com.welrovan.os14.launcher.databinding.ColorIconEditBottomLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ColorIconEditTabLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomCalendarLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.welrovan.os14.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.welrovan.os14.launcher.databinding.DownloadProgressContentDialogBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetAddBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderExpandLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigMainLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionBackgroundBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionGridBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionSwipeActionBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigSectionTitleBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigTabLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.FolderSuperConfigViewPagerBindingImpl;
import com.welrovan.os14.launcher.databinding.ItemDecorationOptionBindingImpl;
import com.welrovan.os14.launcher.databinding.ItemShapeOptionBindingImpl;
import com.welrovan.os14.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.welrovan.os14.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBarPictureLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.SearchBindingImpl;
import com.welrovan.os14.launcher.databinding.SuperFolderLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.TabColorContentBindingImpl;
import com.welrovan.os14.launcher.databinding.TabDecorationContentBindingImpl;
import com.welrovan.os14.launcher.databinding.TabShapeContentBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.welrovan.os14.launcher.databinding.WidgetThemesItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout this mapper does not list produces null or 0 rather than an exception. Only a listed
 * layout whose root tag is missing or does not match makes it throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key; 0
     * therefore has to mean "not one of these layouts" in the > 0 checks below. Each constant must
     * be unique and must appear both in the static block and as a case label. A value present in
     * one place but not the other makes its layout either unknown to the lookup or silently
     * answered with null.
     */
    private static final int LAYOUT_ACTIVITYPRIMESUBSECTION = 1;
    private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONALL = 2;
    private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD = 3;
    private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE = 4;
    private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME = 5;
    private static final int LAYOUT_ACTIVITYSETTINGCHOOSE = 6;
    private static final int LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT = 7;
    private static final int LAYOUT_CLOCKTHEMELISTVIEW = 8;
    private static final int LAYOUT_CLOCKWIDGETIOS = 9;
    private static final int LAYOUT_CLOCKWIDGETIOS4X2 = 10;
    private static final int LAYOUT_CLOCKWIDGETIOS4X4 = 11;
    private static final int LAYOUT_COLORICONEDITBOTTOMLAYOUT = 12;
    private static final int LAYOUT_COLORICONEDITTABLAYOUT = 13;
    private static final int LAYOUT_CUSTOMCALENDARLAYOUT = 14;
    private static final int LAYOUT_CUSTOMTEXTCLOCKLAYOUT = 15;
    private static final int LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD = 16;
    private static final int LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD = 17;
    private static final int LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD = 18;
    private static final int LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD = 19;
    private static final int LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD = 20;
    private static final int LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG = 21;
    private static final int LAYOUT_FLIPWIDGETADD = 22;
    private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 23;
    private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 24;
    private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 25;
    private static final int LAYOUT_FOLDEREXPANDLAYOUT = 26;
    private static final int LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT = 27;
    private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND = 28;
    private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONGRID = 29;
    private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION = 30;
    private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE = 31;
    private static final int LAYOUT_FOLDERSUPERCONFIGTABLAYOUT = 32;
    private static final int LAYOUT_FOLDERSUPERCONFIGVIEWPAGER = 33;
    private static final int LAYOUT_ITEMDECORATIONOPTION = 34;
    private static final int LAYOUT_ITEMSHAPEOPTION = 35;
    private static final int LAYOUT_LIBCLOCKWIDGETLAYOUT = 36;
    private static final int LAYOUT_PRIMEGUIDEACTIVITY = 37;
    private static final int LAYOUT_PRIMEGUIDEDIALOGLAYOUT = 38;
    private static final int LAYOUT_SEARCH = 39;
    private static final int LAYOUT_SEARCHBARPICTURELAYOUT = 40;
    private static final int LAYOUT_SUPERFOLDERLAYOUT = 41;
    private static final int LAYOUT_TABCOLORCONTENT = 42;
    private static final int LAYOUT_TABDECORATIONCONTENT = 43;
    private static final int LAYOUT_TABSHAPECONTENT = 44;
    private static final int LAYOUT_THEMEICONSHAPELAYOUT = 45;
    private static final int LAYOUT_THEMESELECTITEMLAYOUT = 46;
    private static final int LAYOUT_THEMESELECTLAYOUT = 47;
    private static final int LAYOUT_WALLPAPERSELECTITEMLAYOUT = 48;
    private static final int LAYOUT_WALLPAPERSELECTLAYOUT = 49;
    private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 50;
    /**
     * Listed last with the highest value although its name sorts earlier in the alphabet. A local
     * number only has to be unique and agree between its put and its case label; its position
     * carries no meaning.
     */
    private static final int LAYOUT_ICONPACKITEM = 51;

    /**
     * Keys are R.layout resource ids and values are the LAYOUT_ constants above. This turns large,
     * build-assigned resource ids into dense small numbers that serve as the case labels of both
     * switch statements.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section, LAYOUT_ACTIVITYPRIMESUBSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_all, LAYOUT_ACTIVITYPRIMESUBSECTIONALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_removead, LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_unlock_feature, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_sub_section_unlock_theme, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_choose, LAYOUT_ACTIVITYSETTINGCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_free_style_text_clock_layout, LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_theme_list_view, LAYOUT_CLOCKTHEMELISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios, LAYOUT_CLOCKWIDGETIOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios_4x2, LAYOUT_CLOCKWIDGETIOS4X2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_widget_ios_4x4, LAYOUT_CLOCKWIDGETIOS4X4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_icon_edit_bottom_layout, LAYOUT_COLORICONEDITBOTTOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_icon_edit_tab_layout, LAYOUT_COLORICONEDITTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_calendar_layout, LAYOUT_CUSTOMCALENDARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_clock_layout, LAYOUT_CUSTOMTEXTCLOCKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_image_view_child, LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_marquee_text_view_child, LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_shape_image_view_child, LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_clock_child, LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_view_child, LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_progress_content_dialog, LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_add, LAYOUT_FLIPWIDGETADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_expand_layout, LAYOUT_FOLDEREXPANDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_main_layout, LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_background, LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_grid, LAYOUT_FOLDERSUPERCONFIGSECTIONGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_swipe_action, LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_section_title, LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_tab_layout, LAYOUT_FOLDERSUPERCONFIGTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_super_config_view_pager, LAYOUT_FOLDERSUPERCONFIGVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_decoration_option, LAYOUT_ITEMDECORATIONOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shape_option, LAYOUT_ITEMSHAPEOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_clock_widget_layout, LAYOUT_LIBCLOCKWIDGETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_guide_activity, LAYOUT_PRIMEGUIDEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_guide_dialog_layout, LAYOUT_PRIMEGUIDEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, LAYOUT_SEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_bar_picture_layout, LAYOUT_SEARCHBARPICTURELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_folder_layout, LAYOUT_SUPERFOLDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_color_content, LAYOUT_TABCOLORCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_decoration_content, LAYOUT_TABDECORATIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_shape_content, LAYOUT_TABSHAPECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_icon_shape_layout, LAYOUT_THEMEICONSHAPELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_item_layout, LAYOUT_THEMESELECTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_layout, LAYOUT_THEMESELECTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_item_layout, LAYOUT_WALLPAPERSELECTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_layout, LAYOUT_WALLPAPERSELECTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_themes_item_layout, LAYOUT_WIDGETTHEMESITEMLAYOUT);
        // The order of the puts has no effect; only the key–value pairs matter. An entry whose key
        // is already present would replace the earlier value, so each resource id must be put
        // once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_pack_item, LAYOUT_ICONPACKITEM);
    }

    /**
     * Entry point for a layout inflated with a single root view. layoutId selects which binding
     * class is wanted, and the view's tag confirms that the view really came from that layout
     * file. The outcomes are: a new binding when the id is listed and the tag matches; an
     * exception when the id is listed but the tag is missing or belongs elsewhere; and null when
     * the id is not listed.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.search gives 39 (LAYOUT_SEARCH). An id that belongs to no listed
        // layout gives SparseIntArray's default of 0, the whole branch is skipped and the method
        // returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive values are local ids, so this single test separates this module's layouts
        // from all others before any tag is read.
        if(localizedLayoutId > 0) {
            // A null view throws NullPointerException here. The tag is read only after the id is
            // known to be listed, so views of unlisted layouts are never required to carry a tag.
            final Object tag = view.getTag();
            // A root of a listed layout that has lost its tag cannot be matched to a binding
            // class. This is treated as a hard error rather than answered with null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value that passes the > 0 test has a case, and each case accepts exactly one
            // tag string, or two for theme_icon_shape_layout. Any other tag throws
            // IllegalArgumentException. Because the string literal is the receiver of equals, a
            // tag that is not a String never matches and always reaches the throw.
            switch(localizedLayoutId) {
                // Worked case: layoutId R.layout.activity_prime_sub_section gives local id 1, and
                // a root tagged "layout/activity_prime_sub_section_0" returns a new
                // ActivityPrimeSubSectionBindingImpl built from that view and component.
                case  LAYOUT_ACTIVITYPRIMESUBSECTION: {
                    if ("layout/activity_prime_sub_section_0".equals(tag)) {
                        // This method keeps no cache, so calling it twice for the same view
                        // constructs two separate binding objects over that view.
                        return new ActivityPrimeSubSectionBindingImpl(view, component);
                    }
                    // The message names the expected layout and shows the received tag through
                    // string concatenation. For example, "The tag for activity_prime_sub_section
                    // is invalid. Received: layout/search_0" shows that the view came from the
                    // search layout while the id asked for another.
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMESUBSECTIONALL: {
                    if ("layout/activity_prime_sub_section_all_0".equals(tag)) {
                        return new ActivityPrimeSubSectionAllBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section_all is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD: {
                    if ("layout/activity_prime_sub_section_removead_0".equals(tag)) {
                        return new ActivityPrimeSubSectionRemoveadBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section_removead is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE: {
                    if ("layout/activity_prime_sub_section_unlock_feature_0".equals(tag)) {
                        return new ActivityPrimeSubSectionUnlockFeatureBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_feature is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME: {
                    if ("layout/activity_prime_sub_section_unlock_theme_0".equals(tag)) {
                        return new ActivityPrimeSubSectionUnlockThemeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGCHOOSE: {
                    if ("layout/activity_setting_choose_0".equals(tag)) {
                        return new ActivitySettingChooseBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting_choose is invalid. Received: " + tag);
                }
                case  LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT: {
                    if ("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
                        return new ClockFreeStyleTextClockLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for clock_free_style_text_clock_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CLOCKTHEMELISTVIEW: {
                    if ("layout/clock_theme_list_view_0".equals(tag)) {
                        return new ClockThemeListViewBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for clock_theme_list_view is invalid. Received: " + tag);
                }
                // This layout's binding class is constructed from an array of root views rather
                // than a single view. This single-view path therefore wraps the one view in a
                // one-element array, while the View[] overload below passes its array straight to
                // the same constructor.
                case  LAYOUT_CLOCKWIDGETIOS: {
                    if ("layout/clock_widget_ios_0".equals(tag)) {
                        return new ClockWidgetIosBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
                }
                // Unlike clock_widget_ios, the 4x2 and 4x4 variants have their own resource ids,
                // their own local numbers 10 and 11, and bindings built as (view, component).
                case  LAYOUT_CLOCKWIDGETIOS4X2: {
                    if ("layout/clock_widget_ios_4x2_0".equals(tag)) {
                        return new ClockWidgetIos4x2BindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for clock_widget_ios_4x2 is invalid. Received: " + tag);
                }
                case  LAYOUT_CLOCKWIDGETIOS4X4: {
                    if ("layout/clock_widget_ios_4x4_0".equals(tag)) {
                        return new ClockWidgetIos4x4BindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for clock_widget_ios_4x4 is invalid. Received: " + tag);
                }
                case  LAYOUT_COLORICONEDITBOTTOMLAYOUT: {
                    if ("layout/color_icon_edit_bottom_layout_0".equals(tag)) {
                        return new ColorIconEditBottomLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for color_icon_edit_bottom_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COLORICONEDITTABLAYOUT: {
                    if ("layout/color_icon_edit_tab_layout_0".equals(tag)) {
                        return new ColorIconEditTabLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for color_icon_edit_tab_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMCALENDARLAYOUT: {
                    if ("layout/custom_calendar_layout_0".equals(tag)) {
                        return new CustomCalendarLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_calendar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMTEXTCLOCKLAYOUT: {
                    if ("layout/custom_text_clock_layout_0".equals(tag)) {
                        return new CustomTextClockLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_text_clock_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD: {
                    if ("layout/custom_widget_image_view_child_0".equals(tag)) {
                        return new CustomWidgetImageViewChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_image_view_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD: {
                    if ("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
                        return new CustomWidgetMarqueeTextViewChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_marquee_text_view_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD: {
                    if ("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
                        return new CustomWidgetShapeImageViewChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_shape_image_view_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD: {
                    if ("layout/custom_widget_text_clock_child_0".equals(tag)) {
                        return new CustomWidgetTextClockChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_text_clock_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD: {
                    if ("layout/custom_widget_text_view_child_0".equals(tag)) {
                        return new CustomWidgetTextViewChildBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for custom_widget_text_view_child is invalid. Received: " + tag);
                }
                case  LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG: {
                    if ("layout/download_progress_content_dialog_0".equals(tag)) {
                        return new DownloadProgressContentDialogBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for download_progress_content_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETADD: {
                    if ("layout/flip_widget_add_0".equals(tag)) {
                        return new FlipWidgetAddBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_add is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETCONFIGITEM: {
                    if ("layout/flip_widget_config_item_0".equals(tag)) {
                        return new FlipWidgetConfigItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_config_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
                    if ("layout/flip_widget_config_layout_0".equals(tag)) {
                        return new FlipWidgetConfigLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_config_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
                    if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
                        return new FlipWidgetItemEditLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for flip_widget_item_edit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLDEREXPANDLAYOUT: {
                    if ("layout/folder_expand_layout_0".equals(tag)) {
                        return new FolderExpandLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for folder_expand_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT: {
                    if ("layout/folder_super_config_main_layout_0".equals(tag)) {
                        return new FolderSuperConfigMainLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for folder_super_config_main_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND: {
                    if ("layout/folder_super_config_section_background_0".equals(tag)) {
                        return new FolderSuperConfigSectionBackgroundBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for folder_super_config_section_background is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLDERSUPERCONFIGSECTIONGRID: {
                    if ("layout/folder_super_config_section_grid_0".equals(tag)) {
                        return new FolderSuperConfigSectionGridBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for folder_super_config_section_grid is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION: {
                    if ("layout/folder_super_config_section_swipe_action_0".equals(tag)) {
                        return new FolderSuperConfigSectionSwipeActionBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for folder_super_config_section_swipe_action is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE: {
                    if ("layout/folder_super_config_section_title_0".equals(tag)) {
                        return new FolderSuperConfigSectionTitleBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for folder_super_config_section_title is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLDERSUPERCONFIGTABLAYOUT: {
                    if ("layout/folder_super_config_tab_layout_0".equals(tag)) {
                        return new FolderSuperConfigTabLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for folder_super_config_tab_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLDERSUPERCONFIGVIEWPAGER: {
                    if ("layout/folder_super_config_view_pager_0".equals(tag)) {
                        return new FolderSuperConfigViewPagerBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for folder_super_config_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDECORATIONOPTION: {
                    if ("layout/item_decoration_option_0".equals(tag)) {
                        return new ItemDecorationOptionBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_decoration_option is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHAPEOPTION: {
                    if ("layout/item_shape_option_0".equals(tag)) {
                        return new ItemShapeOptionBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_shape_option is invalid. Received: " + tag);
                }
                case  LAYOUT_LIBCLOCKWIDGETLAYOUT: {
                    if ("layout/lib_clock_widget_layout_0".equals(tag)) {
                        return new LibClockWidgetLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for lib_clock_widget_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIMEGUIDEACTIVITY: {
                    if ("layout/prime_guide_activity_0".equals(tag)) {
                        return new PrimeGuideActivityBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for prime_guide_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIMEGUIDEDIALOGLAYOUT: {
                    if ("layout/prime_guide_dialog_layout_0".equals(tag)) {
                        return new PrimeGuideDialogLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for prime_guide_dialog_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCH: {
                    if ("layout/search_0".equals(tag)) {
                        return new SearchBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHBARPICTURELAYOUT: {
                    if ("layout/search_bar_picture_layout_0".equals(tag)) {
                        return new SearchBarPictureLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for search_bar_picture_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SUPERFOLDERLAYOUT: {
                    if ("layout/super_folder_layout_0".equals(tag)) {
                        return new SuperFolderLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for super_folder_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TABCOLORCONTENT: {
                    if ("layout/tab_color_content_0".equals(tag)) {
                        return new TabColorContentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for tab_color_content is invalid. Received: " + tag);
                }
                case  LAYOUT_TABDECORATIONCONTENT: {
                    if ("layout/tab_decoration_content_0".equals(tag)) {
                        return new TabDecorationContentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for tab_decoration_content is invalid. Received: " + tag);
                }
                case  LAYOUT_TABSHAPECONTENT: {
                    if ("layout/tab_shape_content_0".equals(tag)) {
                        return new TabShapeContentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for tab_shape_content is invalid. Received: " + tag);
                }
                // Two tags are accepted because the portrait and landscape layout files share
                // R.layout.theme_icon_shape_layout. The tag decides between
                // ThemeIconShapeLayoutBindingImpl and ThemeIconShapeLayoutBindingLandImpl, and the
                // portrait tag is checked first.
                case  LAYOUT_THEMEICONSHAPELAYOUT: {
                    if ("layout/theme_icon_shape_layout_0".equals(tag)) {
                        return new ThemeIconShapeLayoutBindingImpl(view, component);
                    }
                    // Example: a landscape inflation gives a root tagged
                    // "layout-land/theme_icon_shape_layout_0". The portrait equals fails, this one
                    // matches and the Land binding is returned. Any third tag falls through to the
                    // throw.
                    if ("layout-land/theme_icon_shape_layout_0".equals(tag)) {
                        return new ThemeIconShapeLayoutBindingLandImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for theme_icon_shape_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMESELECTITEMLAYOUT: {
                    if ("layout/theme_select_item_layout_0".equals(tag)) {
                        return new ThemeSelectItemLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for theme_select_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMESELECTLAYOUT: {
                    if ("layout/theme_select_layout_0".equals(tag)) {
                        return new ThemeSelectLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for theme_select_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_WALLPAPERSELECTITEMLAYOUT: {
                    if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
                        return new WallpaperSelectItemLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_select_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_WALLPAPERSELECTLAYOUT: {
                    if ("layout/wallpaper_select_layout_0".equals(tag)) {
                        return new WallpaperSelectLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_select_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETTHEMESITEMLAYOUT: {
                    if ("layout/widget_themes_item_layout_0".equals(tag)) {
                        return new WidgetThemesItemLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for widget_themes_item_layout is invalid. Received: " + tag);
                }
                // Same handling as every other case. The binding class is written with its full
                // package name instead of an import; it resolves to the same databinding package
                // as the imported bindings.
                case  LAYOUT_ICONPACKITEM: {
                    if ("layout/icon_pack_item_0".equals(tag)) {
                        return new com.welrovan.os14.launcher.databinding.IconPackItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for icon_pack_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not listed. Every listed id either returns a binding or
        // throws inside its case. Null tells the caller that this mapper has no binding for the
        // id.
        return null;
    }

    /**
     * Variant for a layout whose binding is built from several root views. Only clock_widget_ios
     * has a case here. Any other listed id, an unlisted id and a null or empty array all end in
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before views[0] is read, so a null or empty array returns null instead of
        // throwing. A non-empty array whose first element is null still throws
        // NullPointerException at getTag.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload. An unlisted id skips the tag check
        // entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked; the remaining views are handed on without
            // any tag check.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same hard error as the single-view path when the first root carries no tag.
                throw new RuntimeException("view must have a tag");
            }
            // A listed single-root layout such as R.layout.search passes the > 0 test, matches no
            // case here and ends at return null below. Callers holding a single root must
            // therefore use the other overload to get its binding.
            switch(localizedLayoutId) {
                case  LAYOUT_CLOCKWIDGETIOS: {
                    if ("layout/clock_widget_ios_0".equals(tag)) {
                        // The caller's array reference is handed to the constructor as it is; this
                        // method makes no copy.
                        return new ClockWidgetIosBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to its R.layout id. A null tag and an unknown tag both give
     * 0, the same not-found value the SparseIntArray lookup uses. Example:
     * "layout/theme_icon_shape_layout_0" and "layout-land/theme_icon_shape_layout_0" both return
     * R.layout.theme_icon_shape_layout.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only on a hit. The null test has to come first, because unboxing
        // a miss would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up localId in the binding-variable name table held by
     * DataBinderMapperImpl$InnerBrLookup and returns the stored value unchanged. This method adds
     * no default and no check of its own, so the result for an id that table lacks depends
     * entirely on that table's get.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = DataBinderMapperImpl$InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns fifteen mappers, each a new instance created on every call, in a new list that
     * belongs to the caller. The first entry is the data binding library's own base-adapters
     * mapper, and the list keeps the order of the adds below.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 15 equals the number of adds below, so the list's backing array never has to
        // grow while it is filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.android.wallpaper.DataBinderMapperImpl());
        result.add(new com.da.config.DataBinderMapperImpl());
        result.add(new com.example.search.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.welrovan.editlib.DataBinderMapperImpl());
        result.add(new com.welrovan.select.DataBinderMapperImpl());
        result.add(new com.welrovan.theme.DataBinderMapperImpl());
        result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());
        result.add(new com.midelor.freestyle.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        result.add(new com.midelor.wallpaperwall.DataBinderMapperImpl());
        result.add(new com.liveeffectlib.DataBinderMapperImpl());
        result.add(new com.widgetbox.lib.framewidget.DataBinderMapperImpl());
        result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
        return result;
    }
}
