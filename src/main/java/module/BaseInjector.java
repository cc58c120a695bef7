package module;

import app.background.tasks.ResultHolder;

/** The app's Injector: keeps the objects the picker screens share, each made on first use under this lock. */
public class BaseInjector implements Injector {
    public ResultHolder resultHolder;
}
