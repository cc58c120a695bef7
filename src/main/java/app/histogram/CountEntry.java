package app.histogram;

/** One colour and how many pixels have it. */
public final class CountEntry {
    public final int color;
    public final int population;

    public CountEntry(int color, int population) {
        this.color = color;
        this.population = population;
    }
}
