// Stand-in for OkHttp's RequestBody under its obfuscated name lc.p0_2 (only the type is used).
package lc;

public abstract class p0_2 {
}
