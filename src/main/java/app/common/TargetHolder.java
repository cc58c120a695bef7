package app.common;

/** Holds the object that a wrapper works on (the FAB menu's toggle animation holds its ValueAnimator here). */
public final class TargetHolder {
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
