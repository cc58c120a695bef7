package holder;

/**
 * The callback a decoration list hands its rows (color.TaskRunnable 8 builds kind 1 for the
 * decoration page's holder); target is the holder it acts on.
 */
public final class HolderCallback {
    public final Object target;
    public final int kind;

    public HolderCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
