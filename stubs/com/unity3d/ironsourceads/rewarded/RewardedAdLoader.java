// Stand-in for Unity LevelPlay SDK com.unity3d.ironsourceads.rewarded.RewardedAdLoader: no ad SDK here, no ads are loaded or shown.
package com.unity3d.ironsourceads.rewarded;

public class RewardedAdLoader {
    /** One step of the SDK; with no SDK here it does nothing. */
    public static void b(com.ironsource.dn p0) {
    }
}
