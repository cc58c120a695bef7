package decode

import java.io.IOException

/** Thrown by a [ByteReader] whose source has ended before a value could be read. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
