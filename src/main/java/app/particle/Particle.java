package app.particle;

/** One firework burst queued on the particle scene: its picture, where and when it shows, how long it lives. */
public class Particle {
    /** Asset path of the burst picture. */
    public String path;
    /** Life of the burst in ms. */
    public int lifetime;
    /** Seconds until it shows (the flight time of its trail). */
    public float duration;
    /** Screen point {x, y} of the touch it answers. */
    public int[] position;
}
