package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.bumptech.glide.e_2;
import com.welrovan.theme.store.MineThemeTabView;

import java.io.File;

import model.ThemeInfo;

/**
 * The menu of a theme on "my themes" (MineThemeTabView.showThemeMenu): 0 edit opens the theme's
 * preview screen, 1 share sends its title through the share sheet, 2 delete removes its file from
 * the themes folder and tells the lists ("uninstall_theme").
 */
public final class OptionItem implements DialogInterface.OnClickListener {
    public final MineThemeTabView view;
    public final int index;
    public final String title;

    public OptionItem(MineThemeTabView view, int index, String title) {
        this.view = view;
        this.index = index;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (index >= view.themes.size()) {
            return;
        }
        ThemeInfo theme = (ThemeInfo) view.themes.get(index);
        switch (which) {
            case 0:
                e_2.d0(view.context, theme);
                break;
            case 1:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title);
                view.context.startActivity(Intent.createChooser(send, title));
                break;
            case 2:
                File file = new File(e_2.f_2 + title);
                if (file.exists()) {
                    file.delete();
                }
                view.context.sendBroadcast(new Intent("uninstall_theme").setPackage(view.context.getPackageName()));
                break;
            default:
                break;
        }
    }
}
