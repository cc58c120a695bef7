// Stand-in for the libGDX wallpaper preview fragment of the maker's unserved live-effect library:
// an empty fragment (no GDX engine here).
package fragment;

import androidx.fragment.app.Fragment;

public class GdxPreviewFragment extends Fragment {
}
