package app.serial.module

import app.function.ActionCallback
import app.reflect.KClassRef
import androidx.savedstate.serialization.a_2
import serialization.Serializer

/** Takes a serializers module's entries one by one (contextual, polymorphic and default ones). */
interface ModuleCollector {
    fun registerSerializer(kClass: KClassRef<*>, provider: a_2)

    fun putSerializer(kClass: KClassRef<*>, serializer: Serializer)

    fun replaceEntry(baseClass: KClassRef<*>, actualClass: KClassRef<*>, serializer: Serializer)

    fun fetchCached(baseClass: KClassRef<*>, callback: ActionCallback)

    fun fetchWithKey(baseClass: KClassRef<*>, callback: ActionCallback)
}
