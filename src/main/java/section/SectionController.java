package section;

import app.customization.SwitchState;

/** A section of a picker page with an on/off switch (SettingsUpdateRunnable 2 sets it). */
public abstract class SectionController {
    public final SwitchState switchState = new SwitchState();
}
