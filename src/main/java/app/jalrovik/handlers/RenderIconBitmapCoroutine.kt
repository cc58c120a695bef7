/*
 * Renders the current preview icon with the active config and posts the result to a UI-thread
 * runnable. It does nothing when no preview is set.
 */
package app.jalrovik.handlers

import com.galnerel.edit.studio.MainActivity

suspend fun renderIconBitmapCoroutine(activity: MainActivity) {
    activity.previewFlow.value?.also { preview ->
        val iconRep = activity.iconRepository.value
        val icon = preview.iconDrawable
        // While iconConfig is set, an empty item list is used instead of itemsFlow's value.
        val packed = iconRep.renderIcon(
            activity,
            icon,
            preview.componentName,
            activity.configFlow.value!!,
            if (activity.iconConfig == null) activity.itemsFlow.value else arrayListOf()
        )
        activity.runOnUiThread(androidx.constraintlayout.motion.widget.a_2(25, activity, packed))
    }
}
