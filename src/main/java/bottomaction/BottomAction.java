package bottomaction;

/**
 * The actions of the picker's bottom bar (com.android.wallpaper.widget.BottomActionBar holds one view per
 * action): the grid page turns them all off while a grid is applied (ClickHandler 22) and on again after
 * (ActionDispatcher).
 */
public enum BottomAction {
    APPLY
}
