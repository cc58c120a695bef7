package app.background.tasks;

/** A decoded resource held by the cache: get() gives its value. */
public interface Resource {
    Object get();
}
