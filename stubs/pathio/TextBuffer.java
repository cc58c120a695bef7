// Stand-in for Okio's Buffer as its path parser reads it: text written to it.
package pathio;

public final class TextBuffer {
    private final StringBuilder text = new StringBuilder();

    public void writeText(String string) {
        text.append(string);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
