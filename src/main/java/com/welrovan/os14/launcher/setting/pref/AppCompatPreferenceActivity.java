/*
 * Gives a PreferenceActivity an AppCompat toolbar by routing its content and lifecycle through one
 * AppCompatDelegate, created on first use. onCreate readies the delegate, sets the layout through
 * it and makes the layout's toolbar the support action bar with an up arrow. Each later lifecycle
 * callback runs the framework's step first, then passes the call on to the delegate.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.welrovan.os14.launcher.R;

/**
 * A PreferenceActivity with an AppCompat toolbar: the screen is a toolbar over the preference list
 * (layout setting_pref_activity); the toolbar's back arrow finishes the screen.
 */
@SuppressWarnings("deprecation")
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
    private AppCompatDelegate mDelegate;
    public Toolbar mToolbar;
    public View toolbarContainer;
    /** The colour of the toolbar's title and icons, chosen by subclasses against its background. */
    public int toolbarTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate's view factory has to be installed before super.onCreate so that views
        // inflated later get their AppCompat forms.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The content goes through the delegate rather than setContentView so that the delegate
        // builds its own decor around it. The layout must hold both ids looked up next, or
        // mToolbar is null and the listener below throws.
        getDelegate().setContentView(R.layout.setting_pref_activity);
        toolbarContainer = findViewById(R.id.setting_toolbar_container);
        mToolbar = findViewById(R.id.setting_toolbar);
        getDelegate().setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's arrow and the home item in onOptionsItemSelected both finish the screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Nullable
    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the support action bar's title in step with the activity's setTitle.
        getDelegate().setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    private AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            // Passes no callback. Because it is built once, every lifecycle call reaches the same
            // delegate.
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }
}
