/*
 * Fragment base that records in onCreate whether its host activity is a SimpleStoreActivity, so
 * subclasses can branch on that after creation.
 */
package app.store2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.SimpleStoreActivity;

public class BaseStoreFragment extends Fragment {
    public boolean isSimpleStore;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.isSimpleStore = getActivity() instanceof SimpleStoreActivity;
    }
}
