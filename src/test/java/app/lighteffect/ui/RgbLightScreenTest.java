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
 * On the RGB light screen a tap on a preset copies its colours, option, size and speed into the screen and its
 * renderer, a tap on a colour option restyles the light, and the intensity bar sets the renderer's intensity; the
 * light is drawn along the screen's edges.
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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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

        // the size bar sets the light's size (SeekBarHandler 1); 5 or less is ignored
        screen.sizeBar.setProgress(20);
        screen.sizeBar.setProgress(4);
        assertEquals(20, renderer.sizeProgress);

        screen.intensityBar.setProgress(35);
        assertEquals(35, screen.intensity);
        assertEquals(35, renderer.intensity);

        // the light is drawn along the edges in the preset's colours; the middle stays empty
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(200, 400, android.graphics.Bitmap.Config.ARGB_8888);
        screen.effectView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        screen.effectView.layout(0, 0, 200, 400);
        screen.effectView.draw(new android.graphics.Canvas(bitmap));
        int edge = bitmap.getPixel(2, 200);
        assertEquals(Integer.toHexString(edge), true, Color.alpha(edge) > 0 && Color.blue(edge) > 0);
        assertEquals(true, Color.alpha(bitmap.getPixel(100, 2)) > 0);
        assertEquals(0, bitmap.getPixel(100, 200));
    }

    /**
     * The breathing-light screen started with a light draws it as glows on the left and right edges only; at a
     * cycle's end the glow has faded out and the next cycle glows in the next colour.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theBreathLightGlowsOnBothEdgesAndLeavesTheMiddleEmpty() {
        com.liveeffectlib.rgbLight.BreathLightItem item = new com.liveeffectlib.rgbLight.BreathLightItem("breath");
        item.colors = new int[]{Color.RED, Color.GREEN};
        item.width = 40;
        item.length = 1f;
        item.duration = 8000;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(200, 400, android.graphics.Bitmap.Config.ARGB_8888);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.liveeffectlib.rgbLight.BreathLightSettingActivity screen = Robolectric.buildActivity(
                com.liveeffectlib.rgbLight.BreathLightSettingActivity.class,
                new android.content.Intent(context, com.liveeffectlib.rgbLight.BreathLightSettingActivity.class)
                        .putExtra("effect_item", item)).setup().get();
        View light = screen.effectView;
        light.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        light.layout(0, 0, 200, 400);
        BreathLightRenderer renderer = screen.effectView.getBreathLightRenderer();
        // a breath lasts 8 s: 2 s of the first one have passed
        renderer.startTime = System.currentTimeMillis() - 2000;
        light.draw(new android.graphics.Canvas(bitmap));
        assertEquals(Integer.toHexString(bitmap.getPixel(3, 200)), true, Color.alpha(bitmap.getPixel(3, 200)) > 0 && Color.red(bitmap.getPixel(3, 200)) > Color.green(bitmap.getPixel(3, 200)));
        assertEquals(true, Color.alpha(bitmap.getPixel(196, 200)) > 0 && Color.red(bitmap.getPixel(196, 200)) > 0);
        assertEquals(0, bitmap.getPixel(100, 200));
        // the first breath is over: the glow has faded out
        renderer.startTime = System.currentTimeMillis() - 9000;
        bitmap.eraseColor(0);
        light.draw(new android.graphics.Canvas(bitmap));
        assertEquals(0, Color.alpha(bitmap.getPixel(3, 200)));
        // 2 s into the second breath, in the second colour
        renderer.startTime = System.currentTimeMillis() - 2000;
        light.draw(new android.graphics.Canvas(bitmap));
        assertEquals(true, Color.green(bitmap.getPixel(3, 200)) > Color.red(bitmap.getPixel(3, 200)));
    }
}
