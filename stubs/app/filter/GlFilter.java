// Stand-in for the maker's EGL video library (not served): the plain (no effect) frame filter; it draws nothing.
package app.filter;

public class GlFilter {
}
