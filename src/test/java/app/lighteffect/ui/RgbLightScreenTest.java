package app.lighteffect.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CE9: on the RGB light screen a tap on a preset copies its colours, option, size and speed into the screen and its
 * renderer, a tap on a colour option restyles the light, and the intensity bar sets the renderer's intensity.
 */
@RunWith(RobolectricTestRunner.class)
public class RgbLightScreenTest {

    private static View row(RecyclerView list, int index, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list.findViewHolderForAdapterPosition(index).itemView.findViewById(id);
    }

    @Test
    public void aPresetAColourOptionAndTheIntensityBarSetTheLight() {
        RGBLightSettingActivity screen = Robolectric.buildActivity(RGBLightSettingActivity.class).setup().get();
        OptionItem renderer = screen.effectView.getRgbLightRenderer();

        row(screen.presetList, 1, R.id.item_container).performClick();
        assertEquals("ocean", screen.selectedKey);
        assertArrayEquals(new int[]{Color.CYAN, Color.BLUE}, renderer.colors);
        assertEquals(60, renderer.sizeProgress);
        assertEquals(1, renderer.optionValue);
        // speed 6000 ms shows as 100 - 60
        assertEquals(40, screen.speedBar.getProgress());
        assertEquals(60, screen.sizeBar.getProgress());
        assertEquals(1, screen.optionAdapter.selectedValue);
        assertEquals(View.VISIBLE, row(screen.presetList, 1, R.id.selectedMark).getVisibility());
        assertEquals(View.GONE, row(screen.presetList, 0, R.id.selectedMark).getVisibility());

        row(screen.optionList, 0, R.id.container).performClick();
        assertEquals(0, screen.optionValue);
        assertEquals(0, renderer.optionValue);
        assertEquals(60, renderer.sizeProgress);

        screen.intensityBar.setProgress(35);
        assertEquals(35, screen.intensity);
        assertEquals(35, renderer.intensity);
    }
}
