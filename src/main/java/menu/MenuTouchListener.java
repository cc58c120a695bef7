package menu;

/** Hears a touch on the sliding menu (DelegatingCallback schedules the menu's delayed work). */
public interface MenuTouchListener {
    void onMenuTouched();
}
