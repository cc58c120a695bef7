/*
 * Click listener for one tag in a FlowLayout: it selects the tapped tag, records its index as the
 * layout's selected tag and greys out every other child, while a second tap on an already selected
 * tag clears the selection.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.store.util.FlowLayout;

public final class TagSelectListener implements View.OnClickListener {
    public final FlowLayout layout;
    public final int index;

    public TagSelectListener(FlowLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        FlowLayout l = layout;
        int idx = index;
        // The index is stored as text, so the third tag gives "2"; it is set before the loop and
        // nulled again if the tap turns out to be a deselect.
        l.selectedTag = String.valueOf(idx);
        // Every child is cast to TextView, so the layout must hold only TextViews.
        for (int i = 0; i < l.getChildCount(); i++) {
            TextView localTextView = (TextView) l.getChildAt(i);
            if (i != idx) {
                localTextView.setSelected(false);
                localTextView.setTextColor(l.getResources().getColor(2131099771));
            } else {
                boolean isSelected = localTextView.isSelected();
                if (!isSelected) {
                    // resetSelected stays false while a tag is chosen and turns true only when the
                    // choice is cleared.
                    l.resetSelected = false;
                    localTextView.setSelected(true);
                    localTextView.setTextColor(l.getResources().getColor(2131099800));
                } else {
                    // Tapping the selected tag again clears the selection
                    l.selectedTag = null;
                    l.resetSelected = true;
                    localTextView.setSelected(false);
                    localTextView.setTextColor(l.getResources().getColor(2131099771));
                }
            }
        }
    }
}
