package registry

/** A registered decoder: the data it reads and the resource it makes. */
class DecoderEntry(val dataClass: Class<*>, val resourceClass: Class<*>)
