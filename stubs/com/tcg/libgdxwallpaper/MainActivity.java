// Stand-in for the libGDX live-wallpaper library's start screen (not served; no GDX engine here): startPreview would
// open the preview of the library's own wallpaper service, which this build does not have, so it opens nothing.
// Only the members the app calls.
package com.tcg.libgdxwallpaper;

import android.app.Activity;

public class MainActivity extends Activity {
    public static int requestCode = 0;
    /** Set when an apply has been asked for and not yet run. */
    public boolean pendingApply;

    /** Whether the library's wallpaper service is running: this build has none. */
    public boolean isServiceRunning() {
        return false;
    }

    /** Sets the library's live wallpaper; without its service nothing is set here. */
    public static void applyWallpaper(MainActivity activity) {
    }

    /** Opens the live-wallpaper preview for the wallpaper that the given screen has loaded; here nothing opens. */
    public static void startPreview(Activity activity) {
    }

    /** The firework wallpaper whose scene this screen shows. */
    public final SceneHolder sceneHolder = new SceneHolder();

    public static class SceneHolder {
        public final app.particle.ParticleScene scene = new app.particle.ParticleScene();
    }
}
