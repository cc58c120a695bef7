// Stand-in for the libGDX live-wallpaper library's firework screen (not served): it runs the app's firework scene
// (app.particle.ParticleScene) through the stand-in Android backend (HeadlessBackend), so nothing is drawn. A touch
// sends a trail to the touched point (app.anim.LauncherTaskRunnable's default case, on the scene's thread); a picked
// background picture is kept (app.anim.GeneralTaskRunnable's default case: firework_bg_url) and taken up by the scene.
// The trail and burst art of the library is missing: one-colour placeholders. startPreview/applyWallpaper stay as
// before: the library's wallpaper service is not here. Only the members the app calls.
package com.tcg.libgdxwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MainActivity extends Activity {
    public static int requestCode = 0;
    /** Request code of the background picture pick. */
    public static final int PICK_BACKGROUND = 1;
    /** Set when an apply has been asked for and not yet run. */
    public boolean pendingApply;
    public HeadlessApplication gdxApp;
    public FrameLayout content;
    /** The library's background button: picks the picture behind the fireworks. */
    public android.widget.Button backgroundButton;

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

    private static Texture placeholder(Color color) {
        Pixmap pixmap = new Pixmap(8, 8, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fill();
        return new Texture(pixmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new FrameLayout(this);
        setContentView(content);
        backgroundButton = new android.widget.Button(this);
        backgroundButton.setText("Background");
        backgroundButton.setOnClickListener(view -> pickBackground());
        content.addView(backgroundButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        final app.particle.ParticleScene scene = sceneHolder.scene;
        String kept = PreferenceManager.getDefaultSharedPreferences(this).getString("firework_bg_url", null);
        if (kept != null) {
            scene.register(kept, true);
        }
        final int width = getResources().getDisplayMetrics().widthPixels;
        final int height = getResources().getDisplayMetrics().heightPixels;
        gdxApp = HeadlessBackend.start(new ApplicationAdapter() {
            Texture background;

            @Override
            public void create() {
                scene.stage = new Stage(new ScreenViewport());
                scene.stage.getViewport().update(width, height, true);
                for (Color color : new Color[]{Color.ORANGE, Color.GOLD, Color.SCARLET}) {
                    scene.textures.add(placeholder(color));
                }
                scene.particleTexture = placeholder(Color.WHITE);
            }

            @Override
            public void render() {
                synchronized (scene) {
                    if (scene.backgroundChanged && new File(scene.backgroundPath).isFile()) {
                        background = new Texture(Gdx.files.absolute(scene.backgroundPath));
                    }
                    scene.backgroundChanged = false;
                }
                scene.stage.act();
                scene.stage.draw();
            }
        }, width, height);
        content.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // libGDX counts y from the bottom.
                gdxApp.postRunnable(new app.anim.LauncherTaskRunnable(8,
                        new int[]{(int) event.getX(), height - (int) event.getY()}, scene));
            }
            return true;
        });
    }

    /** Asks for a background picture. */
    public void pickBackground() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_BACKGROUND);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (request == PICK_BACKGROUND && result == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getFilesDir(), "firework_bg.jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                return;
            }
            new app.anim.GeneralTaskRunnable(new app.adapter.MultiCallback(this, 0), 8, file.getPath(), false).run();
        }
    }

    @Override
    protected void onDestroy() {
        gdxApp.exit();
        super.onDestroy();
    }
}
