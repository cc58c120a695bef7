package load;

import com.bumptech.glide.load.ResourceEncoder;

/** Writes a decoded resource of one class to the disk cache (found through TopSitesTask.getEncoder). */
public interface ResultEncoder extends ResourceEncoder<Object> {
}
