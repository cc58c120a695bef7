package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The icon edit sheet: its sliders start at index (the icon size in dp) and report to listener. Its host
 * (OpacityHost) holds the listener and the labels: the size slider (SeekBarListener 4, 80%..120%) and the position
 * slider (SeekBarHandler, centred on its middle).
 */
public class IconEditBottomSheet extends BottomSheetDialogFragment {
    public int index;
    public IconSizeListener listener;
    public OpacityHost host;
    public SeekBar sizeBar;
    public SeekBar positionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout sheet = new LinearLayout(requireContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        host = new OpacityHost(new TextView(requireContext()), new TextView(requireContext()));
        host.sizeListener = listener;
        sizeBar = new SeekBar(requireContext());
        sizeBar.setMax(40);
        sizeBar.setProgress(20);
        sizeBar.setOnSeekBarChangeListener(new app.lighteffect.ui.SeekBarListener(host, 4));
        positionBar = new SeekBar(requireContext());
        positionBar.setMax(100);
        positionBar.setProgress(50);
        positionBar.setOnSeekBarChangeListener(new app.listener.SeekBarHandler(host, 3));
        sheet.addView(host.binding.sizeText);
        sheet.addView(sizeBar);
        sheet.addView(host.binding.valueText);
        sheet.addView(positionBar);
        return sheet;
    }
}
