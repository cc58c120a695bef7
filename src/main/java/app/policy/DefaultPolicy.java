package app.policy;

/** The policy an interval has when nothing else was set for it. */
public class DefaultPolicy {
}
