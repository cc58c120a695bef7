package settings

import android.widget.CompoundButton

/** One row of a SettingsView with its on/off switch (ThemeDispatchRunnable 15 turns it on). */
class SettingsItem(@JvmField val switchController: CompoundButton)
