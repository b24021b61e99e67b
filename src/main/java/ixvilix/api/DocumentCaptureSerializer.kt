/*
 * Converts DocumentCaptureConfig to and from a structure named documentCapture with the elements
 * auto, enabled and captureDelay. Decoding starts from false, false and 0 and fills in whatever
 * the input holds. The two flags are required, but captureDelay may be absent and then stays 0.
 * Encoding always writes both flags and writes captureDelay only when it is not 0 or the format
 * asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DocumentCaptureSerializer:GeneratedSerializer<DocumentCaptureConfig> {
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("documentCapture", this, 3).apply {
            addElement("auto", false)
            addElement("enabled", false)
            // true marks captureDelay as optional, so input may omit it; that is why the
            // missing-field check covers only bits 1 and 2.
            addElement("captureDelay", true)
        }

    override fun deserialize(decoder: Decoder): DocumentCaptureConfig {
        val composite = decoder.beginStructure(descriptor)
        var mAuto = false
        var mEnabled = false
        var mCaptureDelay = 0L
        // In sequential mode all three elements are read in order and no presence check runs.
        if (composite.decodeSequentially()){
            mAuto = composite.decodeBooleanElement(descriptor, 0)
            mEnabled = composite.decodeBooleanElement(descriptor, 1)
            mCaptureDelay = composite.decodeLongElement(descriptor, 2)
        }else{
            var flag = true
            var index = 0
            var mask = 0
            while (flag){
                index = composite.decodeElementIndex(descriptor)
                when(index){
                    -1 -> flag = false
                    0 -> {
                        mAuto = composite.decodeBooleanElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        mEnabled = composite.decodeBooleanElement(descriptor, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        mCaptureDelay = composite.decodeLongElement(descriptor, 2)
                        mask = mask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // "auto" and "enabled" are required, "captureDelay" is optional
            if ((mask and 3) != 3){
                // For example, input holding only enabled and captureDelay gives mask 6; 6 and 3
                // is 2, not 3, so auto is reported missing.
                throwMissingFieldException(mask, 3, descriptor)
            }
        }
        composite.endStructure(descriptor)
        return DocumentCaptureConfig(mAuto, mEnabled, mCaptureDelay)
    }

    override fun serialize(encoder: Encoder, value: DocumentCaptureConfig) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.auto)
        composite.encodeBooleanElement(descriptor, 1, value.enabled)
        // A delay of 0 matches the decoding default, so it is left out unless the format encodes
        // defaults; a delay of 1500 is always written.
        if(composite.shouldEncodeElementDefault(descriptor, 2) || value.captureDelay != 0L){
            composite.encodeLongElement(descriptor, 2, value.captureDelay)
        }
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Serializers for auto, enabled and captureDelay, in element index order.
        return arrayOf(Boolean.serializer(), Boolean.serializer(), Long.serializer())
    }

}
