package clockface;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The clock-face page of the picker: its apply button (ClickHandler 19) hands the chosen face's name back to the
 * host activity, marks it in the option list and closes the picker.
 */
public class ClockFaceFragment extends Fragment {
    /** The picker that shows this page. */
    public interface PickerHost {
        Activity getActivity();
    }

    /** One clock face. */
    public static final class ClockOption {
        public final String name;

        public ClockOption(String name) {
            this.name = name;
        }
    }

    /** The page's list of faces, the ones marked as chosen, and the list's adapter. */
    public static final class OptionSelector {
        public final List<ClockOption> options = new ArrayList<>();
        public final List<ClockOption> selectedOptions = new ArrayList<>();
        public RecyclerView.Adapter<?> adapter;
    }

    public PickerHost pickerHost;
    /** The face shown on this page. */
    public ClockOption clockOption;
    public final OptionSelector optionSelector = new OptionSelector();
}
