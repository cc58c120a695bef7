/*
 * Wraps a plain function as a LiveData Observer and forwards each value to it. Equality and hash
 * come from the wrapped function, so two wrappers around the same function count as one observer.
 */
package app.jalrovik.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver(
    private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(v: Any?) {
        function.invoke(v)
    }
}
