package app.histogram;

import java.util.List;

/** Reduces pixels to a list of colours with their counts. */
public interface Emitter {
    /** Counts the colours of pixels; maxColors is the wanted number of colours. */
    void countOccurrences(int maxColors, int[] pixels);

    /** The colours found by the last countOccurrences. */
    List getList();
}
