package app.freestyle.style;

/** The view that shows a style (FreeStyleWidgetView); a BaseFreeStyle keeps it as its callback. */
public interface StyleCallback {
}
