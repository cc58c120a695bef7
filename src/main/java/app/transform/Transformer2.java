package app.transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a source resource into a result for the given options.
 */
public interface Transformer2 {
    public Resource apply(Resource src, Options holder);
}
