package holders;

/** Holds the screen an animation belongs to (app.anim.DefaultAnimListener mode 2: the picture-motion editor). */
public final class ActivityHolder {
    public final Object owner;

    public ActivityHolder(Object owner) {
        this.owner = owner;
    }
}
