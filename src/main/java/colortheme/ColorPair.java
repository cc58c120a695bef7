package colortheme;

import java.util.List;

/** A widget's colours by role: first the text colours, second the background colours (Companion.getColorByRole). */
public final class ColorPair {
    public final List<?> first;
    public final List<?> second;

    public ColorPair(List<?> first, List<?> second) {
        this.first = first;
        this.second = second;
    }
}
