package transform;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

/** Scales a bitmap down, keeping its aspect ratio, until it fits inside the target; smaller ones stay as they are. */
public final class FitInsideTransformation extends CenterInside {
}
