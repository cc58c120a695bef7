package module;

/** Hands out the one Injector of the process. */
public final class ListUtils {
    private static Injector injector;

    private ListUtils() {
    }

    public static synchronized Injector getInjector() {
        if (injector == null) {
            injector = new BaseInjector();
        }
        return injector;
    }
}
