/*
 * Builds the grid picker's views in code. A vertical column of preview, option list and hidden
 * action bar sits in a FrameLayout under an error text and a spinner. onCreateView fills the
 * public view fields that other code then shows or hides, and updatePreview reads previewView and
 * the option's preview URI.
 */
package grid;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.grid.GridOption;

import optionlist.OptionItemAdapter;

/**
 * The home-screen grid picker: the grid options in a row under a preview of the one picked, a
 * loading spinner until they come (TopSitesTask's ClockFaceCallback) and an error text if they fail.
 */
public class GridFragment extends Fragment {
    public Context optionsHost;
    public ContentLoadingProgressBar loadingIndicator;
    public View contentView;
    public View errorView;
    public View bottomActionBar;
    public RecyclerView optionsContainer;
    public ImageView previewView;
    public OptionItemAdapter optionsAdapter;
    /**
     * Made with the fragment object rather than in onCreateView, so a picked option outlives a
     * rebuild of the views.
     */
    public final GridSelection selectionState = new GridSelection();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        optionsHost = context;
        FrameLayout root = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        previewView = new ImageView(context);
        optionsContainer = new RecyclerView(context);
        bottomActionBar = new FrameLayout(context);
        bottomActionBar.setVisibility(View.GONE);
        // Height 0 with weight 1 lets the preview take whatever height the list and the bar leave.
        content.addView(previewView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(optionsContainer);
        content.addView(bottomActionBar);
        contentView = content;
        TextView error = new TextView(context);
        error.setVisibility(View.GONE);
        errorView = error;
        loadingIndicator = new ContentLoadingProgressBar(context);
        // A FrameLayout draws later children on top, so the spinner covers the error text, which
        // covers the content.
        root.addView(content);
        root.addView(error);
        root.addView(loadingIndicator);
        return root;
    }

    /** Shows the picked option's preview picture. */
    public static void updatePreview(GridFragment fragment, GridOption option) {
        // Does nothing before onCreateView has run or when no option is picked, so callers may
        // pass getSelectedOption() straight in.
        if (fragment.previewView != null && option != null) {
            fragment.previewView.setImageURI(option.previewImageUri);
        }
    }
}
