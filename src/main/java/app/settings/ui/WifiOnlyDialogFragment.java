/*
 * Shows a Wi-Fi-only download dialog with an HTML message and a checkbox. The checkbox state lives
 * in wifiOnlyChecked and is carried across recreation through the saved instance state. Devices
 * without telephony never see the checkbox. OK is handled by DialogButtonListener and Cancel just
 * closes the dialog. On dismissal the fragment expects its target fragment to be a
 * WifiOnlyDialogHost.
 */
package app.settings.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.background.tasks.ResultHolder;
import module.BaseInjector;
import module.ListUtils;

import com.welrovan.os14.launcher.widget.WidgetClickListener;

public class WifiOnlyDialogFragment extends DialogFragment {
    public boolean wifiOnlyChecked;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked by default on first creation; after recreation the saved value wins.
        wifiOnlyChecked = savedInstanceState == null ? true : savedInstanceState.getBoolean("key_is_wifi_only_checked");
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        LayoutInflater li = activity.getLayoutInflater();
        View content = li.inflate(R.layout.wifi_only_dialog_view, null);

        TextView text = (TextView) content.findViewById(R.id.wifi_only_dialog_message);
        text.setText(Html.fromHtml(getResources().getString(R.string.wifi_only_dialog_message)));

        CheckBox checkboxLayout = (CheckBox) content.findViewById(R.id.wifi_only_checkbox);
        BaseInjector injector = (BaseInjector) ListUtils.getInjector();
        ResultHolder resultHolder;
        // The shared ResultHolder is created once under the injector's lock, so concurrent callers
        // all get the same instance.
        synchronized (injector) {
            if (injector.resultHolder == null) {
                injector.resultHolder = new ResultHolder();
            }
            resultHolder = injector.resultHolder;
        }
        Context context = getContext();
        resultHolder.getClass();
        PackageManager pm = context.getPackageManager();
        // The checkbox is hidden when the telephony feature is missing; otherwise it starts from
        // wifiOnlyChecked and its clicks go to a WidgetClickListener bound to this fragment and
        // the box.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            checkboxLayout.setVisibility(View.GONE);
        } else {
            checkboxLayout.setChecked(wifiOnlyChecked);
            checkboxLayout.setOnClickListener(new WidgetClickListener(2, this, checkboxLayout));
        }

        // Cancel has no listener and only closes the dialog; OK goes to a DialogButtonListener
        // bound to this fragment.
        return new AlertDialog.Builder(getActivity(), R.style.WifiOnlyDialogTheme)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 0))
                .create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The target fragment must be set and implement WifiOnlyDialogHost, or this throws once
        // the dialog has closed.
        WifiOnlyDialogHost targetFragment = (WifiOnlyDialogHost) getTargetFragment();
        targetFragment.getClass();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putBoolean("key_is_wifi_only_checked", wifiOnlyChecked);
    }


}
