package app.value;

import app.model.ValueContext;

/** Answers a number for the context it is asked in. */
public interface ValueProvider {
    double getValue(ValueContext context);
}
