package module;

/** The picker's object graph: what its screens share (module.ListUtils.getInjector()). */
public interface Injector {
}
