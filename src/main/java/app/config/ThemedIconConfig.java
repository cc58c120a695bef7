package app.config;

/** Where the themed-icon page's config (the icon marks, "themed_icon") is fetched from. */
public final class ThemedIconConfig {
    public static final String WALLPAPER = "https://config.example/test/themed_icon_config.json";

    private ThemedIconConfig() {
    }
}
