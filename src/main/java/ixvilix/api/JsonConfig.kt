/*
 * Sets Json builder options: unknown keys ignored, lenient parsing, defaults not written, nulls
 * written explicitly, alternative names honored and single-line output, applied when a Json
 * instance is built.
 */
package ixvilix.api

object JsonConfig : kotlin.Function1<kotlinx.serialization.json.JsonBuilder, kotlin.Unit> {
  public open operator override fun invoke(builder: kotlinx.serialization.json.JsonBuilder) {
    builder.encodeDefaults = false
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
    builder.allowStructuredMapKeys = false
    builder.prettyPrint = false
    builder.explicitNulls = true
    builder.coerceInputValues = false
    builder.useArrayPolymorphism = false
    builder.allowSpecialFloatingPointValues = false
    builder.useAlternativeNames = true
  }
}
