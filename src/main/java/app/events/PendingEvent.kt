package app.events

/** An event kept until a session starts to take it. */
class PendingEvent(val name: String, val params: Map<String, Any?> = emptyMap())
