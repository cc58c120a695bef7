package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The views of the icon studio's main tabs screen. */
public abstract class MainTabsBindingBase extends ViewDataBinding {
    public final ImageView addButton;
    public final TextView artworksText;
    public final TextView button;
    public final ViewPager canvasPager;
    public final LinearLayout collaborationLink;
    public final ImageView collaborationText;
    public final TextView colorsText;
    public final ConstraintLayout constraintLayout;
    public final ImageView createNewCategory;
    public final TextView editButton;
    public final LinearLayout editorLink;
    public final TextView editorText;
    public final FrameLayout home;
    public final TextView image;
    public final TextView galnerelText;
    public final TabLayout tabLayout;

    public MainTabsBindingBase(Object binding, View root, ImageView addButton, TextView artworksText, TextView button,
                               ViewPager canvasPager, LinearLayout collaborationLink, ImageView collaborationText,
                               TextView colorsText, ConstraintLayout constraintLayout, ImageView createNewCategory,
                               TextView editButton, LinearLayout editorLink, TextView editorText, FrameLayout home,
                               TextView image, TextView galnerelText, TabLayout tabLayout) {
        super(binding, root, 0);
        this.addButton = addButton;
        this.artworksText = artworksText;
        this.button = button;
        this.canvasPager = canvasPager;
        this.collaborationLink = collaborationLink;
        this.collaborationText = collaborationText;
        this.colorsText = colorsText;
        this.constraintLayout = constraintLayout;
        this.createNewCategory = createNewCategory;
        this.editButton = editButton;
        this.editorLink = editorLink;
        this.editorText = editorText;
        this.home = home;
        this.image = image;
        this.galnerelText = galnerelText;
        this.tabLayout = tabLayout;
    }
}
