package app.jalrovik.handlers

/** What the editor's header shows: the preview card (Normal) or the app search (Search). */
sealed class HeaderState {
    object Normal : HeaderState()
    object Search : HeaderState()
}
