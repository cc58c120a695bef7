package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.os14.launcher.util.UIUtil;

/**
 * The settings chooser over the blurred home screen (Folder$13, request 616): the launcher's settings or the system's.
 * Either choice opens its screen and closes the chooser with RESULT_OK; back closes it with RESULT_CANCELED.
 */
public class SettingChooseActivity extends Activity {
    static final int CHOICE_LAUNCHER = 0;
    static final int CHOICE_SYSTEM = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.setting_choose_launcher), getString(R.string.setting_choose_system)}));
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
        setContentView(list);
    }

    void choose(int choice) {
        if (choice == CHOICE_LAUNCHER) {
            LauncherSetting.startLauncherSetting(this);
        } else {
            UIUtil.startSystemSettings(this);
        }
        setResult(RESULT_OK);
        finish();
    }
}
