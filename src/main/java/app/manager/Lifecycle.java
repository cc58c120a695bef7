package app.manager;

/** The lifecycle (of a screen or of the app) that a request manager follows. */
public interface Lifecycle {
}
