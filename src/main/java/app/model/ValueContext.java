package app.model;

/** The context a {@link app.value.ValueProvider} is asked in. */
public class ValueContext {
}
