package app.jalrovik.handlers

import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * mode picks which two-argument function this is. Arguments of any other type make the casts throw
 * ClassCastException.
 */
class CombinedFunction2(private val mode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? = when (mode) {
        // Copy error handler: skip the file on this error type, stop on any other
        0 -> {
            val e = second as IOException
            if (e is FileAlreadyExistsException) OnErrorAction.SKIP else OnErrorAction.TERMINATE
        }
        // Context merge that keeps a continuation interceptor outermost
        else -> (first as CoroutineContext) + (second as CoroutineContext.Element)
    }
}
