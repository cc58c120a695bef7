// Stand-in for an obfuscated class of IronSource SDK com.ironsource.p4_2: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class p4_2 {
    public static class d_2 {
    }
}
