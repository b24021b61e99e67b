/*
 * Reads and writes an IxvilixJwtPayload as an 11-element structure. The descriptor fixes each
 * element's name, index and whether it may be missing, and deserialize, serialize and
 * childSerializers all use those same indexes in the same order. Deserialize fills local variables
 * either in one straight pass or by asking the decoder for element indexes one at a time. It
 * records which elements appeared in a bit mask and passes that mask with the values to the
 * payload constructor. Serialize writes the required elements every time and the three optional
 * ones only on a condition.
 */
package ixvilix.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opting in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the library's internal API.
 */
@OptIn(InternalSerializationApi::class)
object IxvilixJwtPayloadSerializer : GeneratedSerializer<IxvilixJwtPayload> {
  /** This serializer, as Java callers name it. */
  @JvmField
  val instance: IxvilixJwtPayloadSerializer = this

  /**
   * The last argument, 11, is the element count, and the addElement calls must follow index order
   * 0 to 10. Each boolean marks an element as optional, so only type, webhook and IS_FROM_DESKTOP
   * may be absent from the input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.IxvilixJwtPayload", this, 11).apply {
      addElement("sub", false)
      addElement("aud", false)
      addElement("use", false)
      addElement("iss", false)
      addElement("source", false)
      addElement("exp", false)
      addElement("type", true)
      addElement("iat", false)
      addElement("webhook", true)
      addElement("transaction_id", false)
      addElement("IS_FROM_DESKTOP", true)
  }

  override fun deserialize(decoder: Decoder): IxvilixJwtPayload {
    val input = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were read
    var seen = 0
    // Absent elements keep these starting values, so a missing exp or iat stays 0L and a missing
    // string stays null.
    var subject: String? = null
    var audience: String? = null
    var usage: String? = null
    var issuer: String? = null
    var source: String? = null
    var expiresAt = 0L
    var type: String? = null
    var issuedAt = 0L
    var webhook: String? = null
    var transactionId: String? = null
    var isFromDesktop: Boolean? = null
    // A format that promises elements in descriptor order lets every element be read by index
    // without the lookup loop.
    if (input.decodeSequentially()) {
      subject = input.decodeStringElement(descriptor, 0)
      audience = input.decodeStringElement(descriptor, 1)
      usage = input.decodeStringElement(descriptor, 2)
      issuer = input.decodeStringElement(descriptor, 3)
      source = input.decodeStringElement(descriptor, 4)
      expiresAt = input.decodeLongElement(descriptor, 5)
      type = input.decodeNullableSerializableElement(descriptor, 6, String.serializer())
      issuedAt = input.decodeLongElement(descriptor, 7)
      webhook = input.decodeNullableSerializableElement(descriptor, 8, String.serializer())
      transactionId = input.decodeStringElement(descriptor, 9)
      isFromDesktop = input.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer())
      // Bits 0 to 10 are each set, one per element, which gives 0x7FF.
      seen = 0x7FF
    } else {
      var done = false
      // Elements may arrive in any order, and each index sets its own bit; for example, index 5
      // (exp) ORs in 0x20, which is bit 5.
      while (!done) {
        when (val index = input.decodeElementIndex(descriptor)) {
          0 -> {
            subject = input.decodeStringElement(descriptor, 0)
            seen = seen or 0x1
          }
          1 -> {
            audience = input.decodeStringElement(descriptor, 1)
            seen = seen or 0x2
          }
          2 -> {
            usage = input.decodeStringElement(descriptor, 2)
            seen = seen or 0x4
          }
          3 -> {
            issuer = input.decodeStringElement(descriptor, 3)
            seen = seen or 0x8
          }
          4 -> {
            source = input.decodeStringElement(descriptor, 4)
            seen = seen or 0x10
          }
          5 -> {
            expiresAt = input.decodeLongElement(descriptor, 5)
            seen = seen or 0x20
          }
          6 -> {
            // The current value is passed as the previous value, for the decoder to use if this
            // element appears again.
            type = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), type)
            seen = seen or 0x40
          }
          7 -> {
            issuedAt = input.decodeLongElement(descriptor, 7)
            seen = seen or 0x80
          }
          8 -> {
            webhook = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), webhook)
            seen = seen or 0x100
          }
          9 -> {
            transactionId = input.decodeStringElement(descriptor, 9)
            seen = seen or 0x200
          }
          10 -> {
            isFromDesktop = input.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), isFromDesktop)
            seen = seen or 0x400
          }
          -1 -> done = true
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // The mask is passed first, ahead of the values in index order 0 to 10.
    return IxvilixJwtPayload(
        seen,
        subject,
        audience,
        usage,
        issuer,
        source,
        expiresAt,
        type,
        issuedAt,
        webhook,
        transactionId,
        isFromDesktop,
    )
  }

  override fun serialize(encoder: Encoder, value: IxvilixJwtPayload) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    run { output.encodeStringElement(desc, 0, value.subject) }
    run { output.encodeStringElement(desc, 1, value.audience) }
    run { output.encodeStringElement(desc, 2, value.usage) }
    run { output.encodeStringElement(desc, 3, value.issuer) }
    run { output.encodeStringElement(desc, 4, value.source) }
    run { output.encodeLongElement(desc, 5, value.expiresAt) }
    // Elements 6, 8 and 10 are written only when the format asks for defaults or the value differs
    // from the literal it is compared with; otherwise they are left out.
    run { if (output.shouldEncodeElementDefault(desc, 6) || value.type != "") { output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.type) } }
    run { output.encodeLongElement(desc, 7, value.issuedAt) }
    run { if (output.shouldEncodeElementDefault(desc, 8) || value.webhook != "") { output.encodeNullableSerializableElement(desc, 8, String.serializer(), value.webhook) } }
    run { output.encodeStringElement(desc, 9, value.transactionId) }
    run { if (output.shouldEncodeElementDefault(desc, 10) || value.isFromDesktop != false) { output.encodeNullableSerializableElement(desc, 10, Boolean.serializer(), value.isFromDesktop) } }
    output.endStructure(desc)
  }

  /**
   * Serializers are listed in index order, and entries 6, 8 and 10 are nullable to match how those
   * elements are decoded and encoded.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      Long.serializer(),
      String.serializer().nullable,
      Long.serializer(),
      String.serializer().nullable,
      String.serializer(),
      Boolean.serializer().nullable)
}
