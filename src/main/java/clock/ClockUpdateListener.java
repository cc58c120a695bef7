package clock;

/**
 * A view that shows the time and is told of clock changes through TimeReceiverRegistry: the date
 * changed, the time or zone changed, a minute passed, or its per-second updates must stop.
 */
public interface ClockUpdateListener {
    void onDateChange();

    void onTimeChange();

    void onTimeTick();

    void removeSecondUpdate();
}
