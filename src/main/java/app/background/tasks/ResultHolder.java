package app.background.tasks;

import androidx.lifecycle.ViewModel;

/**
 * The picker screens' shared holder of a pending result (a ViewModel of the activity): the
 * injector keeps one, a wallpaper preview is shown with one, billing acknowledges into one.
 */
public class ResultHolder extends ViewModel {
}
