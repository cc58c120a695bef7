// Stand-in for Coil's internal memory-trim hook: told the ComponentCallbacks2 trim level.
package trim;

public interface MemoryTrimListener {
    void trimMemory(int level);
}
