package app.observer;

/** A state that observers follow; readers and writers lock on the store itself. */
public class StateStore {
}
