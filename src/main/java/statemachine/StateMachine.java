package statemachine;

/** Holds a state; tiles.DispatchRunnable 1 moves it to PENDING. */
public class StateMachine {
    public StateEvent state = StateEvent.IDLE;

    public void transitionTo(StateEvent next) {
        state = next;
    }
}
