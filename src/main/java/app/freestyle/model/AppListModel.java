package app.freestyle.model;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/** The launcher's apps as FreeStyle widgets pick from them; widgets reload when it changes. */
public class AppListModel {
    public final MutableLiveData<ArrayList> appList = new MutableLiveData<>();
}
