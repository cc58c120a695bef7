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
     * Before a download: on a metered connection (not Wi-Fi) the user is asked once whether to download on
     * Wi-Fi only; if so, the listener shows its Wi-Fi warning; then it draws the tile again.
     */
    public void checkConnectivity(FileChangeListener listener) {
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean metered = cm != null && cm.isActiveNetworkMetered();
        // Not asked yet: the picker page (the dialog's target, WifiOnlyDialogHost) hears the choice and asks again.
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager();
        androidx.fragment.app.Fragment page = fm.findFragmentById(com.welrovan.os14.launcher.R.id.layout_section_container);
        if (metered && wifiOnly == null && page instanceof PickerFragment) {
            ((PickerFragment) page).pendingDownload = listener;
            WifiOnlyDialogFragment dialog = new WifiOnlyDialogFragment();
            dialog.setTargetFragment(page, 0);
            dialog.show(fm, "wifi_only");
            return;
        }
        listener.showSnackbar(metered && Boolean.TRUE.equals(wifiOnly));
        listener.refresh();
    }

    /** The Wi-Fi-only choice of this picker (WifiOnlyDialogFragment); null until asked. */
    public Boolean wifiOnly;
}
