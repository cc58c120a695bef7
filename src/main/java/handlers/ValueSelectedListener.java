package handlers;

/** Hears the value picked in a list of values (as text); answers whether it was taken. */
public interface ValueSelectedListener {
    boolean onOptionSelected(String value);
}
