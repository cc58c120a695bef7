package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import module.BaseInjector;
import module.ListUtils;
import wallpaper.picker.ItemProvider;

/** The wallpaper picker's controller (CustomizationPickerActivity.pickerController): its entries and checks. */
public final class PickerController {
    public final Activity host;
    public final ItemProvider itemProvider;

    public PickerController(Activity host) {
        this.host = host;
        this.itemProvider = ((BaseInjector) ListUtils.getInjector()).loadItemProvider(host);
    }

    /**
     * Before a download: on a metered connection (not Wi-Fi) the listener shows its Wi-Fi warning;
     * then it draws the tile again.
     */
    public void checkConnectivity(FileChangeListener listener) {
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        listener.showSnackbar(cm != null && cm.isActiveNetworkMetered());
        listener.refresh();
    }
}
