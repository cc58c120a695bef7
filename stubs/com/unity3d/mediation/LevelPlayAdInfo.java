// Stand-in for Unity LevelPlay SDK com.unity3d.mediation.LevelPlayAdInfo: no ad SDK here, no ads are loaded or shown.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
