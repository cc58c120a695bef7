package com.android.customization.model.color

/** The launcher's own colours: applying it alone switches colour theming off (SettingsClient). */
class DefaultColorOption : ColorOption(emptyMap(), "default", 0) {
    override fun getSource(): String = "default"
}
