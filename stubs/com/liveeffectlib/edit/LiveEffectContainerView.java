// Stand-in for one page of the live-effect library's editor (library not served): a list of effects (its
// adapter, whose selected effect is shown marked); its tag is its page index.
package com.liveeffectlib.edit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import effectlist.LiveEffectAdapter;

public class LiveEffectContainerView extends RecyclerView {
    public final LiveEffectAdapter adapter = new LiveEffectAdapter();

    public LiveEffectContainerView(Context context, int index) {
        super(context);
        setTag(index);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }
}
