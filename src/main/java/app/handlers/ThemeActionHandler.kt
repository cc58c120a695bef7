/*
 * Runs one of nine callbacks, chosen by the type code given at construction, each time the handler
 * is invoked. Each branch casts target and input to the types it expects. The handler must
 * therefore be built with a type that matches what it is later called with, or a
 * ClassCastException is thrown. Every branch except 2 updates UI or starts work on the target and
 * returns Unit. Branch 2 returns a formatted string instead.
 */
package app.handlers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.ThemeDispatchRunnable
import app.jalrovik.handlers.IconListAdapter
import app.store2.ShapeSelectionFragment
import app.studio.ui.OptionsItem
import app.studio.ui.TextureFragment
import apps.AppItem
import com.bumptech.glide.GlideUtils
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.SubConfigs
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.view.WallpaperFeedView
import util.ListUtils
import feed.LoadWallpapersTask
import iconpack.IconRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * type picks the branch. Any value outside 0 to 7 falls through to the texture branch.
 */
class ThemeActionHandler(val target: Any, val type: Int) : (Any?) -> Any {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(input: Any?): Any {
        when (type) {
            // Logs the throwable if there is one, then starts ThemePreviewRefreshTask on the main
            // dispatcher, so the refresh runs whether or not an error arrived.
            0 -> {
                val t = input as Throwable?
                t?.printStackTrace()
                target as ThemePreviewActivity
                target.launch(Dispatchers.Main, block = ThemePreviewRefreshTask(target))
                return Unit
            }
            1 -> {
                // Fills the class descriptor with two elements, a string "type" and a "value"
                // whose serial name embeds the base class's simple name with open polymorphic
                // kind. Annotations are then cleared.
                input as ClassSerialDescriptorBuilder
                target as PolymorphicSerializer<*>
                input.element("type", String.serializer().descriptor)
                input.element("value", buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${target.baseClass.simpleName}>",
                    PolymorphicKind.OPEN, *emptyArray<SerialDescriptor>()
                ))
                input.annotations = emptyList()
                return Unit
            }
            2 -> {
                input as Int
                target as SerialDescriptor
                // Formats element input as "name: serialName". For example, element 0 named id
                // with a string descriptor gives "id: kotlin.String".
                return "${target.getElementName(input)}: ${target.getElementDescriptor(input).serialName}"
            }
            3 -> {
                input as Throwable?
                target as ShapeSelectionFragment
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it there from any other thread.
                target.requireActivity().runOnUiThread(ThemeDispatchRunnable(target, 13))
                return Unit
            }
            4 -> {
                input as List<com.galnerel.edit.studio.bean.IconConfig>
                target as HomeActivity
                (target.binding.recyclerView.adapter as? IconListAdapter)?.let {
                    it.items = input; it.notifyDataSetChanged()
                    (target.binding.emptyView.layoutParams as ConstraintLayout.LayoutParams).verticalBias = if (input.isEmpty()) 0.5f else 0.0f
                }
                return Unit
            }
            5 -> {
                val app = input as AppItem
                target as MainActivity
                val iconPackManager = target.iconPackManager.value
                val map = (iconPackManager as IconRepository).iconMap()
                val cn = app.componentName
                val list = map[cn.toString()] as List<String>?
                var key: String? = list?.first()
                // The key is the first icon name mapped to the component. Failing that, it is the
                // package and class joined by an underscore, so com.example and com.example.Main
                // give com.example_com.example.Main.
                if (key.isNullOrEmpty()) key = cn.packageName + "_" + cn.className
                
                var subConfigs = (target.itemsFlow.value as Iterable<*>).firstOrNull { (it as SubConfigs).key == key } as SubConfigs?
                val cfg = target.configFlow.value?.deepCopy()
                target.iconConfig = cfg
                
                val fetched = if (subConfigs == null) {
                    val sc = SubConfigs(key, "sub_configs_$key.json")
                    subConfigs = sc
                    // A new list with the entry appended replaces the old value instead of
                    // mutating the list already held.
                    target.itemsFlow.value = ArrayList(target.itemsFlow.value).apply { add(sc) }
                    // A new entry starts from the current config object itself, not from a copy.
                    target.configFlow.value!!
                } else {
                    // An existing entry loads its saved config by file name. When nothing loads,
                    // it falls back to a deep copy of the current config.
                    GlideUtils.loadIconConfig(target, target.configName, subConfigs.name) ?: target.configFlow.value!!.deepCopy()
                }
                target.configFlow.value = fetched
                target.selectedFlow.value = subConfigs
                target.previewFlow.value = app
                // Switches from the app list to the editor only after every flow holds the
                // selected app's state.
                target.binding.editorLayout.visibility = View.VISIBLE
                target.binding.appListLayout.visibility = View.GONE
                return Unit
            }
            6 -> {
                target as ColorIconEditBottomDialogFragment
                ColorIconEditBottomDialogFragment.onThemeUpdateDone(target, input as Throwable?)
                return Unit
            }
            7 -> {
                input as Throwable?
                target as WallpaperFeedView
                target.launch(Dispatchers.Main, block = LoadWallpapersTask(target, null))
                return Unit
            }
            else -> {
                // Sets the texture type to the chosen option's name, then refreshes through
                // ListUtils with the fragment's context.
                val item = input as OptionsItem
                target as TextureFragment
                target.texture.type = item.name
                ListUtils.refresh(target.requireContext())
                return Unit
            }
        }
    }
}
