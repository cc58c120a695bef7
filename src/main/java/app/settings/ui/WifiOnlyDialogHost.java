package app.settings.ui;

/** The target fragment of the "download on Wi-Fi only?" dialog (WifiOnlyDialogFragment): told the choice on OK. */
public interface WifiOnlyDialogHost {
    void onWifiOnlyChosen(boolean wifiOnly);
}
