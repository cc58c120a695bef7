// Stand-in for the ad SDK's config refresh (kind 1: fetch the ad config into da_cache/da_mix.json of the external
// cache, when it is missing or older than 12 hours; AdManager). The first commit gives no address for the ad config,
// so nothing is fetched: a da_mix.json already there stays, and with none the ad manager has no units.
package androidx.profileinstaller;

import android.content.Context;

public final class c_2 implements Runnable {
    public final Context context;
    public final int kind;

    public c_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
