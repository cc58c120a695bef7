package statemachine;

/** The states a StateMachine moves through. */
public enum StateEvent {
    IDLE, PENDING
}
