/*
 * When run, sets the switch LiveData of the IconDecoratorController held as a MultiCallback's
 * target to the captured boolean. Any other target type makes the cast throw.
 */
package app.customization;

import app.adapter.MultiCallback;

public final class ThemeSwitchRunnable implements Runnable {
    public final MultiCallback target;
    public final boolean enabled;

    public ThemeSwitchRunnable(MultiCallback callback, boolean enabled) {

        this.target = callback;
        this.enabled = enabled;
    }

    @Override
    public final void run() {

        final MultiCallback target = this.target;

        IconDecoratorController controller = (IconDecoratorController) target.target;

        controller.switchState.getLiveData().setValue(this.enabled);
    }
}
