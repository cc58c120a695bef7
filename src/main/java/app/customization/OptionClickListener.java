/*
 * Click handler with two modes chosen by the constructor. Type 0 toggles one icon decoration
 * option in an IconDecoratorController's selection. Type 1 opens a color picker for one slot of a
 * breath-light color array. The shared fields owner, view and data hold different types per mode:
 * adapter, row view and option for type 0; activity, int array and ImageView for type 1. onClick
 * casts them according to type, so the constructor and the switch must stay paired.
 */
package app.customization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.customization.model.decorator.IconDecOption;
import com.bumptech.glide.f;
import com.liveeffectlib.colorpicker.ColorPickerDialog;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;

import java.util.ArrayList;

import app.activity.DelegatingCallback;
import app.toast.ToastHelper;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object view;
    public final Object data;
    public final int index;

    public OptionClickListener(IconDecListAdapter adapter, View view, IconDecOption iconDecOption, int index) {
        this.type = 0;
        this.owner = adapter;
        this.view = view;
        this.data = iconDecOption;
        this.index = index;
    }

    public OptionClickListener(BreathLightSettingActivity activity, int[] colors, int index, ImageView imageView) {
        this.type = 1;
        this.owner = activity;
        this.view = colors;
        this.index = index;
        this.data = imageView;
    }

    public final void onClick(View view) {

        final int index = this.index;
        String name = null;

        switch (this.type) {
            case 0:
                // Estado de selección actual
                boolean selected = ((View) this.view).isSelected();
                // A fresh copy carrying this row's index is used for both add and remove.
                // List.remove matches by equals, so deselection only removes an entry if
                // IconDecOption equality treats such copies as equal.
                IconDecOption iconDecOption = new IconDecOption(((IconDecOption) this.data));
                iconDecOption.index = index;


                // Modificar la selección de este elemento
                ArrayList nuggetList = ((IconDecListAdapter) owner).controller.selectedOptions;
                if (selected) {
                    nuggetList.remove(iconDecOption);
                } else if (nuggetList.size() >= f.n(((IconDecListAdapter) owner).controller.context)) {

                    ToastHelper.makeText(((IconDecListAdapter) owner).controller.context, 0, ((IconDecListAdapter) owner).controller.context.getResources().getString(2131952401, new Object[]{Integer.valueOf(f.n(((IconDecListAdapter) owner).controller.context))})).show();


                    // Returning here skips the notification and leaves the row's selected state
                    // unchanged.
                    return;
                } else {
                    IconDecoratorController controller = ((IconDecListAdapter) owner).controller;
                    controller.selectedOption = iconDecOption;// Establecer la opcion de decoracion del icono seleccionada
                    controller.selectedOptions.add(iconDecOption);
                }

                // The controller is notified and the view flipped only after the list has changed,
                // so the row's selected state follows selectedOptions.
                IconDecoratorController.notifyOptionsChanged(((IconDecListAdapter) owner).controller);
                ((View) this.view).setSelected(!selected);


                TextView textView = ((IconDecListAdapter) owner).controller.countText;
                // The counter text is only updated when the limit is above 1; it shows the current
                // count and the limit, e.g. 2 and 3.
                if (textView != null && f.n(((IconDecListAdapter) owner).controller.context) > 1) {

                    name = ((IconDecListAdapter) owner).controller.context.getResources().getString(2131952403, new Object[]{Integer.valueOf(((IconDecListAdapter) owner).controller.selectedOptions.size()), Integer.valueOf(f.n(((IconDecListAdapter) owner).controller.context))});
                    textView.setText(name);

                }

                return;
            default:
                // Obtener el color mostrado actualmente en el indice
                int color = ((int[]) this.view)[index];
                ColorPickerDialog colorPicker = new ColorPickerDialog(((BreathLightSettingActivity) owner), color);
                // The picker's result goes to a DelegatingCallback built from this listener with
                // mode 1.
                colorPicker.listener = new DelegatingCallback(this, 1);
                colorPicker.setAlphaSliderVisible(false);
                colorPicker.setHexValueEnabled(false);
                colorPicker.show();
        }
    }
}
