// Stand-in for Unity LevelPlay SDK com.unity3d.ironsourceads.InitListener: no ad SDK here, no ads are loaded or shown.
package com.unity3d.ironsourceads;

public interface InitListener {
}
