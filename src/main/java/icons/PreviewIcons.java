package icons;

/** The names of the drawables shown as a theme's preview icons, read from "android" or an overlay. */
public final class PreviewIcons {
    public static final String[] NAMES = {
            "ic_wifi_signal_3", "ic_qs_bluetooth", "ic_dnd", "ic_qs_flashlight",
            "ic_qs_auto_rotate", "ic_qs_airplane", "ic_signal_cellular_3_4_bar", "ic_battery_80_24dp",
    };

    private PreviewIcons() {
    }
}
