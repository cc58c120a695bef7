/*
 * Holds one shared static HashMap that any code can read or fill.
 */
package app.service;

import java.util.HashMap;

public abstract class ServiceRegistry {
    public static final HashMap cache = new HashMap<>();

    static {
        new HashMap();
        new HashMap();
    }
}
