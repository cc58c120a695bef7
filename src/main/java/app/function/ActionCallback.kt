package app.function

/** A function of one value: a default (de)serializer lookup, by class name or by value. */
fun interface ActionCallback {
    fun invoke(value: Any?): Any?
}
