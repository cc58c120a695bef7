package app.events

/** Hands events to the active session; while there is none they wait in pendingEvents. */
class EventHub {
    var session: Session? = null
    val pendingEvents: MutableList<PendingEvent> = ArrayList()

    /** A session that takes events while it is active. */
    interface Session {
        val isActive: Boolean
    }
}
