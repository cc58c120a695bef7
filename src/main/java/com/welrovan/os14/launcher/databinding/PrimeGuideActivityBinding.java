package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/** The prime guide screen: the included offer dialog and the guide's web page (layout prime_guide_activity). */
public abstract class PrimeGuideActivityBinding extends ViewDataBinding {
    public final PrimeGuideDialogLayoutBinding primeGuideContainer;
    public final WebView webview;

    protected PrimeGuideActivityBinding(Object bindingComponent, View root,
            PrimeGuideDialogLayoutBinding primeGuideContainer, WebView webview) {
        super(bindingComponent, root, 1);
        this.primeGuideContainer = primeGuideContainer;
        this.webview = webview;
    }
}
