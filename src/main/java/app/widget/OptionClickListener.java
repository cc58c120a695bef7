/*
 * Handles taps on rows of two RecyclerView adapters, chosen by mode. Mode 0 treats the adapter as
 * an AppListAdapter and launches the tapped item; any other mode treats it as an IconOptionAdapter
 * and picks an icon stroke style. The row position is captured at construction, so a listener has
 * to be rebuilt when rows move. For stroke styles, the model's stroke fields are set from the
 * position and IconOptionModel.apply is called, except for the custom-colour entry, which hands
 * this listener to a colour picker instead. Launch taps try special in-app screens first, then the
 * item's intent, then its component name.
 */
package app.widget;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import iconstyle.AutoFitColorListener;
import iconstyle.IconOptionAdapter;
import iconstyle.IconOptionModel;
import iconstyle.StrokeColorListener;
import java.util.Objects;
import store.IconThemeStore;

public final class OptionClickListener implements View.OnClickListener  {

    public final RecyclerView.Adapter adapter;
    public final int mode;
    /**
     * Row index captured when the listener is created; it is not re-read from a ViewHolder on
     * click.
     */
    public final int position;

    public OptionClickListener(RecyclerView.Adapter adapter, int i, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        int index = position;
        switch (mode) {
            // Written first in the switch, but it catches every mode other than 0; the break at
            // its end keeps it from falling through into case 0.
            default: // 1
                {
                    IconOptionAdapter adapter = (IconOptionAdapter) this.adapter;
                    // Without the purchase, a tap is ignored when there are no shape options or
                    // only a single one titled Default.
                    if (!IconThemeStore.getInstance(adapter.context).isPurchased()) {
                        if (adapter.model.shapeOptions.size() == 0
                                || (adapter.model.shapeOptions.size() == 1
                                && "Default".equals(((IconShapeOption) adapter.model.shapeOptions.get(0)).title)))
                                    return;
                    }
                    // These defaults apply to every index, and the list is refreshed right away;
                    // the branches below only override the colour, autoFitColor or strokeShape. An
                    // index above 7 therefore keeps the previous colour with strokeShape on.
                    adapter.model.strokeIndex = index;
                    adapter.model.strokeOption.strokeShape = true;
                    adapter.model.strokeOption.autoFitColor = false;
                    adapter.notifyDataSetChanged();
                    // One host package uses a different order, with auto-fit at index 1 and the
                    // fixed colours shifted up by one; both orders put the custom picker at 7.
                    if (adapter.context.getPackageName().equals("com.newdroid.launcher")) {
                        if (index == 0) {
                            // Index 0 turns the stroke off by clearing both the colour and the
                            // shape flag.
                            adapter.model.strokeOption.strokeColor = 0;
                            adapter.model.strokeOption.strokeShape = false;
                        } else if (index == 1) {
                            adapter.model.strokeOption.autoFitColor = true;
                        } else if (index == 2) {
                            adapter.model.strokeOption.strokeColor = 0x88FFFFFF;
                        } else if (index == 3) {
                            adapter.model.strokeOption.strokeColor = Color.WHITE;
                        } else if (index == 4) {
                            adapter.model.strokeOption.strokeColor = 0xFF1393FE;
                        } else if (index == 5) {
                            adapter.model.strokeOption.strokeColor = 0xFFA0E426;
                        } else if (index == 6) {
                            adapter.model.strokeOption.strokeColor = 0xFFF050AE;
                        } else if (index == 7) {
                            // The picker path returns before IconOptionModel.apply, so applying
                            // the chosen colour is left to the listener that receives this
                            // instance.
                            adapter.model.strokeOption.strokeColor = Color.WHITE;
                            ColorPickerPreference colorPickerPreference = new ColorPickerPreference(adapter.context);
                            colorPickerPreference.setOnPreferenceChangeListener(new StrokeColorListener(0, this));
                            colorPickerPreference.showColorPickerDialog();
                            return;
                        }
                    } else {
                            if (index == 0) {
                                adapter.model.strokeOption.strokeColor = 0;
                                adapter.model.strokeOption.strokeShape = false;
                            } else if (index == 1) {
                                adapter.model.strokeOption.strokeColor = 0x88FFFFFF;
                            } else if (index == 2) {
                                adapter.model.strokeOption.strokeColor = Color.WHITE;
                            } else if (index == 3) {
                                adapter.model.strokeOption.strokeColor = 0xFF1393FE;
                            } else if (index == 4) {
                                adapter.model.strokeOption.strokeColor = 0xFFA0E426;
                            } else if (index == 5) {
                                adapter.model.strokeOption.strokeColor = 0xFFF050AE;
                            } else if (index == 6) {
                                adapter.model.strokeOption.autoFitColor = true;
                            } else if (index == 7) {
                                adapter.model.strokeOption.strokeColor = Color.WHITE;
                                ColorPickerPreference colorPickerPreference = new ColorPickerPreference(adapter.context);
                                // The same custom-colour path, but this order hands the result to
                                // AutoFitColorListener instead of StrokeColorListener.
                                colorPickerPreference.setOnPreferenceChangeListener(new AutoFitColorListener(this));
                                colorPickerPreference.showColorPickerDialog();
                                return;
                            }
                        }
                    IconOptionModel.apply(adapter.model);
                    break;
                }
            case 0:
                {
                    AppListAdapter adapter = (AppListAdapter) this.adapter;
                    try {
                        // The item lookup and the casts can throw for an unexpected item type or a
                        // stale position; the outer catch of Throwable logs those instead of
                        // failing the click.
                        final Intent intent = ((DecorationBottomSheetFragment) adapter.items.get(index)).info.intent;
                        String com2 = ((DecorationBottomSheetFragment) adapter.items.get(index)).component;
                        int debug = AdManager.DEBUG;
                        Objects.toString(intent);
                        // Items that point at the launcher's own package are routed by substrings
                        // of the intent's string form. launcher_setting wins over theme when both
                        // appear, and anything else falls through to an ordinary launch.
                        if (TextUtils.equals(com2, "com.welrovan.os14.launcher")
                                && intent != null) {
                            String s = intent.toString();
                            if (s.contains("launcher_setting")) {
                                LauncherSetting.startLauncherSetting(adapter.context);
                                break;
                            } else if(s.contains("theme")) {
                                KKStoreTabHostActivity.launch(adapter.context, null, 0, false);
                                break;
                            }
                        }
                        try {
                            // A null intent or a failed start drops to the component fallback; a
                            // successful start ends the click.
                            Intent launchIntent = ((DecorationBottomSheetFragment) adapter.items.get(index)).info.intent;
                            if (launchIntent != null) {
                                adapter.context.startActivity(launchIntent);
                                break;
                            }
                        } catch (Exception ignored) {}
                            // fall back to launching the component directly
                            ComponentName cn =
                                    ComponentName.unflattenFromString(com2);
                            // unflattenFromString needs a package/class form and returns null
                            // otherwise, in which case nothing is launched. The restart intent
                            // starts that component as the main entry of a new, cleared task, and
                            // setPackage limits resolution to the component's own package.
                            if (cn != null) {
                                final Intent resetIntent = Intent.makeRestartActivityTask(cn);
                                if (resetIntent != null) {
                                    try {
                                        resetIntent.setPackage(resetIntent.getComponent().getPackageName());
                                        adapter.context.startActivity(resetIntent);
                                    } catch (Exception ignored) {}
                                }
                            }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                break;
        }
    }
}
