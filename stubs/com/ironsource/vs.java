// Stand-in for an obfuscated class of IronSource SDK com.ironsource.vs: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class vs {
}
