// Stand-in for an obfuscated class of IronSource SDK com.ironsource.dn: no ad SDK here, no ads are loaded or shown.
package com.ironsource;

public class dn {
}
