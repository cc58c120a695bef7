package app.reflect

/** A reference to a class, equal to another reference to the same class. */
data class KClassRef<T>(@JvmField val jClass: Class<T>)
