/*
 * Holds a target object and a case number, and when run casts the target to the type that case
 * expects and invokes one action on it. A target that does not match its case fails with a
 * ClassCastException at run time. Most cases make one call on the target: showing an interstitial
 * ad, invalidating menus or LiveData, starting postponed transitions, notifying clock listeners or
 * refreshing adapters. Case 7 does more: it rebuilds the color section's tab rows and pager
 * positions and updates its tooltip. Any case number above 17 falls to the last branch, which
 * initialises a PreviewSurfaceRenderer's preview state.
 */
package app.ads

import android.view.View
import android.widget.TextView
import app.store2.ShapeSelectionFragment
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ComputableLiveData
import callbacks.CallbackDispatcher
import clock.ClockUpdateListener
import clock.WallpaperChangeListener
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.DefaultPageSupplier
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment.DecorationViewHolder
import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer
import com.welrovan.theme.store.ThemePreviewActivity
import com.midelor.launcherguide.BringToFrontActivity
import com.weather.widget.LiuDigtalClock
import loader.BatchLoader
import settings.SettingsItem
import settings.SettingsView
import java.util.Objects

/**
 * Runs one of several deferred actions on [target], chosen by [caseId].
 */
class ThemeDispatchRunnable(@JvmField val target: Any, @JvmField val caseId: Int) : java.lang.Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val instance = target as AdSlot
                // Shows the slot's interstitial ad on the slot's own activity.
                instance.interstitialAd.show(instance.activity)
            }

            // Cases 1 to 4 each make one call on a platform or AndroidX object: invalidating a
            // menu, starting a postponed fragment transition, or invalidating computed LiveData.
            1 -> {
                (target as ComponentActivity).invalidateMenu()
            }

            2 -> {
                (target as androidx.appcompat.widget.Toolbar).invalidateMenu()
            }

            3 -> {
                (target as Fragment).startPostponedEnterTransition()
            }

            4 -> {
                (target as ComputableLiveData<*>).invalidate()
            }

            5 -> {
                val instance = target as BatchLoader
                val pendingItems = instance.pendingItems
                // Load results come back through this dispatcher with code 3, which holds the
                // loader.
                val callback = CallbackDispatcher(instance, 3)
                instance.worker.load(pendingItems, callback)
            }

            6 -> {
                (target as BringToFrontActivity).finish()
            }

            7 -> {
                // The target must be a TopSitesTask whose delegate is a ColorSectionController;
                // either cast can fail.
                val instance = (target as TopSitesTask).delegate as ColorSectionController
                // Cached items are dropped and the options adapter redrawn before any tab or pager
                // work.
                instance.loadedItems.clear()
                instance.optionsAdapter.notifyDataSetChanged()
                val value: Boolean = instance.singlePage
                // A single-page section skips all tab and pager setup and goes straight to
                // disabling swipes and the tooltip.
                if (!value) {
                    // In simple mode, each tab row gets one tab only while it is empty, so running
                    // this again does not duplicate tabs.
                    if (instance.simpleMode) {
                        instance.presetAdapter.notifyDataSetChanged()
                        if (instance.categoryTabs != null && instance.categoryTabs.getTabCount() == 0) {
                            instance.categoryTabs.addTab(
                                instance.categoryTabs.newTab().setText(R.string.section_category_wallpaper_apex),
                                0
                            )
                        }
                        if (instance.secondaryTabs != null && instance.secondaryTabs.getTabCount() == 0) {
                            instance.secondaryTabs.addTab(
                                instance.secondaryTabs.newTab().setText(R.string.all_categories),
                                0
                            )
                        }
                        // With no presets, tab 0 is disabled and page 0 shown. The early return
                        // also skips disabling swipes and the tooltip update.
                        if (instance.presetOptions.isEmpty()) {
                            instance.categoryTabs.getTabAt(0)!!.view.setEnabled(false)
                            instance.mainPager.setCurrentItem(0, false)
                            return
                        } else {
                            instance.mainPager.setCurrentItem(0, false)
                            instance.secondaryPager.setCurrentItem(0, false)
                        }
                    } else {
                        val tabLayout = instance.categoryTabs
                        // When this flag is set, tabs come from the controller's own position and
                        // title lists instead of the two default tabs.
                        val z2 = instance.customTabs
                        if (tabLayout != null && tabLayout.getTabCount() == 0) {
                            var i = 0
                            if (z2) {
                                while (true) {
                                    // Tab i goes to positions[i] with title tabTitles[i], so
                                    // tabTitles must hold at least as many entries as positions.
                                    var positions = instance.tabPositions
                                    if (i >= positions.size) {
                                        break
                                    }
                                    instance.categoryTabs.addTab(
                                        instance.categoryTabs.newTab().setText(instance.tabTitles[i] as CharSequence),
                                        positions[i] as Int
                                    )
                                    Objects.toString(positions[i])
                                    i++
                                }
                            } else {
                                // Without custom tabs, the wallpaper category tab goes at index 0
                                // and the all-categories tab at index 1.
                                instance.categoryTabs.addTab(
                                    instance.categoryTabs.newTab().setText(R.string.section_category_wallpaper_apex),
                                    0
                                )
                                instance.categoryTabs.addTab(
                                    instance.categoryTabs.newTab().setText(R.string.all_categories),
                                    1
                                )
                            }
                        }
                        // With no presets and default tabs, the first tab is disabled and page 1
                        // shown, then the method returns early as in simple mode.
                        if (instance.presetOptions.isEmpty() && !z2) {
                            instance.categoryTabs.getTabAt(0)!!.view.setEnabled(false)
                            instance.mainPager.setCurrentItem(1, false)
                            return
                        } else {
                            // Uses the stored initial page when present; otherwise
                            // DefaultPageSupplier computes it from the controller.
                            instance.mainPager.setCurrentItem(
                                instance.initialPage.orElseGet(
                                    DefaultPageSupplier(
                                        instance
                                    )
                                ) as Int, false
                            )
                        }
                    }
                }
                // Swiping the main pager is turned off.
                instance.mainPager.setUserInputEnabled(false)
                val tooltip: TextView? = instance.tooltipView
                if (tooltip != null) {
                    val context = instance.context
                    // The tooltip text is set only when f.z returns more than 1 for this context;
                    // otherwise it keeps its previous text.
                    if (com.bumptech.glide.f.z(context) > 1) {
                        // Fills the tooltip with the number of options and the configured number
                        // of categories.
                        instance.tooltipView.setText(
                            context.getResources()
                                .getString(R.string.wallpaper_picker_grid_tooltip,
                                    java.lang.Integer.valueOf(
                                        instance.options.size
                                    ), java.lang.Integer.valueOf(
                                        context.getResources()
                                            .getInteger(R.integer.wallpaper_picker_number_of_categories)
                                    )
                                )
                        )
                    }
                }
            }

            8 -> {
                // Forwards the cast target to a static method.
                com.ironsource.lifecycle.b_2.d(target as com.ironsource.lifecycle.b_2)
            }

            9 -> {
                val instance = target as ThemePreviewActivity
                // The apply button is hidden when this theme is already current; this case never
                // shows it again.
                if (instance.themeUtil.isCurrentTheme) {
                    instance.binding.applyButton.setVisibility(android.view.View.GONE)
                }
            }

            // Cases 10 and 11 notify a clock listener of a time change or a wallpaper change.
            10 -> {
                (target as ClockUpdateListener).onTimeChange()
            }

            11 -> {
                (target as WallpaperChangeListener).onWallpaperChange()
            }

            12 -> {
                // Asks the clock view to update through its static helper.
                LiuDigtalClock.updateClock(target as LiuDigtalClock)
            }

            13 -> {
                val instance = target as ShapeSelectionFragment
                // The option list must already have an adapter, or the non-null assertion throws.
                instance.binding.optionList.getAdapter()!!.notifyDataSetChanged()
            }

            14 -> {
                val instance = target as SettingsView
                val itemMapper = instance.itemMapper
                // Loads items from the repository, maps them and shows them, all on whichever
                // thread runs this runnable.
                instance.showItems(itemMapper.map(instance.repository.loadItems(instance.context)))
            }

            15 -> {
                val instance = target as SettingsItem
                // Turns the item's switch on.
                instance.switchController.setChecked(true)
            }

            16 -> {
                // Resets the dialog's decoration through its static helper.
                ColorIconEditBottomDialogFragment.resetDecoration(target as ColorIconEditBottomDialogFragment)
            }

            17 -> {
                val instance = target as DecorationViewHolder
                // Hides the holder's progress bar once its work is done.
                instance.progressBar.setVisibility(View.GONE)
            }

            else -> {
                // Any case above 17 expects a PreviewSurfaceRenderer.
                PreviewSurfaceRenderer.initPreviewState(target as PreviewSurfaceRenderer)
            }
        }
    }
}
