package loader

/** Hears of a request's steps. */
interface LoadEventListener
