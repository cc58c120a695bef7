package app.particle;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;

/**
 * The firework wallpaper's libGDX scene state: the stage its trails fly on, the trail textures and
 * the burst texture, and the bursts queued by touches. Nothing spawns while paused.
 */
public class ParticleScene {
    public Stage stage;
    public boolean paused;
    /** Trail ("crack") textures; a random one is picked per touch. */
    public final ArrayList<Texture> textures = new ArrayList<>();
    public Texture particleTexture;
    /** Flight speed of a trail in pixels per second. */
    public float scale = 500.0f;
    /** Asset folder of the burst pictures b1..b5.png; empty means "particle". */
    public String particlePrefix = "";
    /** False while a queued burst has not been taken up yet. */
    public boolean spawnReady = true;
    public final ArrayList<Particle> particles = new ArrayList<>();
    /** The background picture's file, taken up by the render thread while backgroundChanged holds. */
    public String backgroundPath;
    public boolean backgroundChanged;

    /** Sets the background picture to the file at path; reload asks the render thread to load it again. */
    public synchronized void register(String path, boolean reload) {
        backgroundPath = path;
        backgroundChanged = reload || backgroundChanged;
    }
}
