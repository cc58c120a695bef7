// Stand-in for the hue or chroma rule of a tonal palette in Android's system palette generator (monet): one value
// taken from the source colour.
package section;

import com.google.android.material.color.utilities.Hct;

public interface ColorChannel {
    double channelValue(Hct color);
}
