package app.customization;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;

/** The icon-decoration section: the options picked so far, the one being edited, and its views. */
public final class IconDecoratorController {
    public final Context context;
    /** The decorations offered, and those offered for prime users (tag "dec" from the server). */
    public final ArrayList options = new ArrayList();
    public final ArrayList primeOptions = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    /** The option that size and position edits apply to. */
    public IconDecOption selectedOption;
    public RecyclerView.Adapter adapter;
    /** Shows "picked/limit" when more than one decoration may be picked. */
    public TextView countText;
    /** The section's on/off switch (ThemeSwitchRunnable, SettingsUpdateRunnable type 0). */
    public final SwitchState switchState = new SwitchState();
    /** The section's view; a switch-state change is posted to it (MultiCallback 1). */
    public View view;
    /** Who follows the section's changes; without one the switch state is not re-read after an apply. */
    public Object listener;
    /** Takes the edit sheet's size and position changes (ClickDispatcher 0). */
    public final OptionsFetchListener iconStyle = new OptionsFetchListener(this);

    public IconDecoratorController(Context context) {
        this.context = context;
        this.decorProvider = IconDecoratorStore.getInstance(context);
    }

    /** Redraws the option list after the selection or the selected option's values changed. */
    public static void notifyOptionsChanged(IconDecoratorController controller) {
        if (controller.adapter != null) {
            controller.adapter.notifyDataSetChanged();
        }
    }

    /** Where the picked decorations are written (the launcher's icon_decorator_name[_preview]). */
    public final IconDecoratorStore decorProvider;
}
