package app.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.picker.CustomizationPickerActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.settings.ui.ThemeIconFragment;
import com.welrovan.os14.launcher.R;
import ui.click.BackupSection;

/** The themed-icon page opened on the picker: its sections show, and a decoration picked on it is saved on apply. */
@RunWith(RobolectricTestRunner.class)
public class ThemeIconPageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String stored(String key) {
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".grid_control/" + key);
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void thePageShowsItsSectionsAndSavesAPickedDecorationOnApply() {
        IconDecoratorStore.instance = null;
        // Opened over the picker's first page the way the recommend list's last tile opens it (ItemClickListener 1).
        CustomizationPickerActivity host = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ThemeIconFragment page = new ThemeIconFragment();
        host.open(page);
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isResumed());

        // The page shows its title; the loader's one section (the wallpaper preview) is left out while its view is
        // not in the build, so the section card stays hidden.
        assertEquals(page.getString(2131952022), page.toolbar.getTitle().toString());
        assertTrue(page.sections.isEmpty());
        assertEquals(android.view.View.INVISIBLE, page.getView().findViewById(R.id.theme_cardview).getVisibility());

        // A decoration picked in the decoration section is saved when the toolbar's apply button is tapped.
        IconMarkBean bean = new IconMarkBean();
        bean.tag = "dec";
        bean.previewUrl = "https://example.com/crown.png";
        IconDecOption crown = new IconDecOption("crown", bean);
        page.backupSection = new BackupSection();
        page.decoratorSection = new IconDecoratorController(host);
        page.decoratorSection.selectedOptions.add(crown);
        page.toolbar.getMenu().findItem(R.id.settings_menu_item).getActionView().performClick();
        ShadowLooper.idleMainLooper();

        ArrayList saved = IconOptionLoader.parseOptions(stored("icon_decorator_name"));
        assertEquals(1, saved.size());
        assertEquals("crown", ((IconDecOption) saved.get(0)).decTitle);
    }
}
