package app.panel;

import app.settings.ui.FileChangeListener;

/** A card of the wallpaper picker's panel; a tap on it (app.handler.ClickDispatcher 19) has its host redraw the tile. */
public class PanelCard {
    public final FileChangeListener host;

    public PanelCard(FileChangeListener host) {
        this.host = host;
    }
}
