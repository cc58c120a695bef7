/*
 * Connects slider changes and loaded data to an IconDecoratorController. The three
 * IconSizeListener methods each write one value into the currently selected option and then notify
 * the controller. They do nothing while no option is selected. As a ClockFaceCallback,
 * onOptionsLoaded replaces the controller's selection with the loaded list and refreshes the
 * adapter and the counter text.
 */
package app.customization;

import android.util.Log;

import com.android.customization.model.decorator.IconDecOption;
import com.bumptech.glide.f;

import java.util.List;

import app.settings.ui.IconSizeListener;

public final class OptionsFetchListener implements IconSizeListener, manager.ClockFaceCallback {
    public final IconDecoratorController presenter;

    public OptionsFetchListener(IconDecoratorController controller) {
        this.presenter = controller;
    }

    // métodos para establecer las propiedades de la decoración
    @Override
    public void onSizeChanged(float scale) {
        IconDecOption iconDecOption = this.presenter.selectedOption;
        if (iconDecOption != null) {

            iconDecOption.decScale = scale;
            IconDecoratorController.notifyOptionsChanged(presenter);

        }

    }

    @Override
    public void onPositionChanged(float verticalPosition) {
        IconDecOption iconDecOption = this.presenter.selectedOption;
        if (iconDecOption != null) {
            iconDecOption.offsetY = verticalPosition;
            IconDecoratorController.notifyOptionsChanged(this.presenter);
        }

    }

    @Override
    public void onAlphaChanged(float value) {
        IconDecOption iconDecOption = this.presenter.selectedOption;
        if (iconDecOption != null) {
            // Values from the alpha callback land in offsetX, which IconDecoratorStore writes as
            // dec_offsetX.
            iconDecOption.offsetX = value;
            IconDecoratorController.notifyOptionsChanged(this.presenter);
        }

    }

    @Override // manager.ClockFaceCallback
    public void onOptionsLoaded(List options) {
        IconDecoratorController controller = this.presenter;
        controller.selectedOptions.clear();
        controller.selectedOptions.addAll(options);
        // The first loaded option becomes the one the sliders edit. An empty list leaves the
        // previous selectedOption in place, although selectedOptions is now empty.
        if (controller.selectedOptions.size() > 0) {
            controller.selectedOption = (IconDecOption) controller.selectedOptions.get(0);
        }
        if (controller.adapter != null) {
            controller.adapter.notifyDataSetChanged();
        }
        if (f.n(this.presenter.context) > 1) {
            // The counter shows the loaded count against the limit, e.g. 2 of 3, and only when the
            // limit is above 1.
            this.presenter.countText.setText(this.presenter.context.getResources().getString(2131952403, new Object[]{Integer.valueOf(this.presenter.selectedOptions.size()), Integer.valueOf(f.n(this.presenter.context))}));
        }
    }

    @Override
    public void onError(Throwable th) {
        // A null throwable, which ListCallbackRunnable sends in mode 0 for an empty list, is
        // ignored without logging.
        if (th != null) {
            Log.e("OptionsFecthedListener", "Error loading options", th);
        }
    }
}
