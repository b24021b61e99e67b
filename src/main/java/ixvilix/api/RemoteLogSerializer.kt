/*
 * kotlinx.serialization serializer for LogEntry with three elements: type (a LogLevel, required),
 * message (a String, required) and stackTrace (a String, optional). The LogLevel element uses the
 * first entry of LogEntry.childSerializers when decoding, when encoding and in childSerializers.
 * Decoding tracks the elements it has read in a bit mask (1, 2 and 4), which it passes to the
 * LogEntry(seen, type, message, stackTrace) constructor. Encoding leaves out an empty stackTrace
 * unless the format asks for default values.
 */
package ixvilix.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ixvilix.logging.LogLevel

@OptIn(InternalSerializationApi::class)
object RemoteLogSerializer : GeneratedSerializer<LogEntry> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.RemoteLog.Log", RemoteLogSerializer, 3).apply {
            addElement("type", false)
            addElement("message", false)
            // true marks stackTrace as optional, which is why serialize may skip it and
            // deserialize may finish without bit 4 set.
            addElement("stackTrace", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LogEntry.childSerializers[0],
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): LogEntry {
        val serializers = LogEntry.childSerializers
        var type: LogLevel? = null
        var message: String? = null
        var stackTrace: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                // In sequential mode every element is present and in order, so seen becomes 7 (1
                // or 2 or 4).
                type = decodeSerializableElement(descriptor, 0, serializers[0], null) as LogLevel?
                message = decodeStringElement(descriptor, 1)
                stackTrace = decodeStringElement(descriptor, 2)
                seen = 7
            } else {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The current type is passed as the previous value, so a format that
                            // merges repeated elements can build on an earlier occurrence.
                            type = decodeSerializableElement(descriptor, 0, serializers[0], type) as LogLevel?
                            seen = seen or 1
                        }
                        1 -> {
                            message = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            stackTrace = decodeStringElement(descriptor, 2)
                            seen = seen or 4
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            endStructure(descriptor)
        }

        return LogEntry(seen, type, message, stackTrace)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LogEntry) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, LogEntry.childSerializers[0] as KSerializer<LogLevel>, value.type)
            encodeStringElement(descriptor, 1, value.message)
            // shouldEncodeElementDefault lets the format force default values to be written.
            // Otherwise an empty stackTrace is dropped: "" is omitted, while a non-empty trace is
            // written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.stackTrace != "")
                encodeStringElement(descriptor, 2, value.stackTrace)
            endStructure(descriptor)
        }
    }
}
