package tasks;

/** A piece of work handed on to be run; SharedCallbacks is one (its own methods come from its other types). */
public interface Task {
}
