@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import ixvilix.logging.LogLevel

/**
 * The stack trace defaults to empty, so an entry can be logged without an exception.
 */
@Serializable
data class LogEntry(
    val type: LogLevel,
    val message: String,
    val stackTrace: String = ""
) {
    /**
     * The decoding constructor: seen has one bit per element read (1 type, 2 message,
     * 4 stackTrace). type and message are required; a stackTrace not read stays empty.
     */
    constructor(seen: Int, type: LogLevel?, message: String?, stackTrace: String?) : this(
        type.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, RemoteLogSerializer.descriptor) }!!,
        message!!,
        if ((seen and 4) == 0) "" else stackTrace!!
    )

    companion object {
        /** The serializers of the three elements, by element index. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any?>> =
            arrayOf(LogLevel.serializer(), String.serializer(), String.serializer()) as Array<KSerializer<Any?>>
    }

    override fun toString(): String = "Log(type=$type, message=$message, stackTrace=$stackTrace)"
}
