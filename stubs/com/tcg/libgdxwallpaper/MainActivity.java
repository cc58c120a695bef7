// Stand-in for the libGDX live-wallpaper library's start screen (not served; no GDX engine here): startPreview would
// open the preview of the library's own wallpaper service, which this build does not have, so it opens nothing.
// Only the members the app calls.
package com.tcg.libgdxwallpaper;

import android.app.Activity;

public class MainActivity extends Activity {
    /** Opens the live-wallpaper preview for the wallpaper that the given screen has loaded; here nothing opens. */
    public static void startPreview(Activity activity) {
    }

    /** The firework wallpaper whose scene this screen shows. */
    public final SceneHolder sceneHolder = new SceneHolder();

    public static class SceneHolder {
        public final app.particle.ParticleScene scene = new app.particle.ParticleScene();
    }
}
