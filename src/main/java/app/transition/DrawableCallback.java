package app.transition;

import app.target.ImageTarget;

/** Shows a loaded resource in a target, e.g. with a fade; true when it set the drawable itself. */
public interface DrawableCallback {
    boolean onDrawable(Object resource, ImageTarget target);
}
