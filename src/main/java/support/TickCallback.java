package support;

/** Told once per minute by TimeUtils$TimeTicker when the clock ticks. */
public interface TickCallback {
    void onTick();
}
