/*
 * Pairs an option's display name with a resource id.
 */
package app.studio.ui

data class OptionsItem(
    val name: String,
    val resId: Int
)
