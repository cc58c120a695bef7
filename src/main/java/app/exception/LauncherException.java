/*
 * Unchecked exception type whose three constructors pass an optional message and cause straight to
 * RuntimeException.
 */
package app.exception;

public final class LauncherException extends RuntimeException {
    public LauncherException() {
    }

    public LauncherException(String message) {
        super(message);
    }

    public LauncherException(String message, Throwable cause) {
        super(message, cause);
    }
}
