// Replacement for the verification backend (REST + Connect feedback service) for local runs and tests;
// not the real service. This file reads the data file of known transactions (stubs/backend/transactions.json).
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull
import java.nio.file.Files
import java.nio.file.Path

/**
 * One transaction template of the data file: the short code that opens it and the three configs
 * the client downloads, kept as the JSON the client decodes (checked at load time against what the
 * client's serializers require, so a bad data file fails at start, not in the app).
 */
class TransactionTemplate(
    val shortCode: String,
    val description: String,
    val customerConfig: JsonObject,
    val featureConfig: JsonObject,
    val runConfig: JsonObject,
)

/** The known transactions, by short code, and the lifetime of the access tokens issued for them. */
class TransactionCatalog(val templates: Map<String, TransactionTemplate>, val tokenLifetimeSeconds: Long) {

    fun byShortCode(shortCode: String): TransactionTemplate? = templates[shortCode]

    companion object {
        /** Default data file, relative to the project directory (the working directory of mvn). */
        const val DEFAULT_PATH = "stubs/backend/transactions.json"

        /** System property that names another data file. */
        const val PATH_PROPERTY = "ixvilix.backend.transactions"

        private val DOCUMENT_TYPES = setOf(
            "DRIVERS_LICENSE", "PASSPORT", "VISA", "ID_CARD", "RESIDENCE_PERMIT", "MILITARY_ID",
            "HEALTH_CARD", "TRAVEL_DOCUMENT", "VOTER_ID", "TAX_ID", "",
        )
        private val CAPTURE_TYPES = setOf("documentCapture", "passportCapture", "selfieCapture")

        fun defaultPath(): Path = Path.of(System.getProperty(PATH_PROPERTY) ?: DEFAULT_PATH)

        fun load(path: Path = defaultPath()): TransactionCatalog {
            require(Files.isRegularFile(path)) { "Backend data file $path not found (set -D$PATH_PROPERTY or pass a path)" }
            return parse(Files.readString(path), path.toString())
        }

        fun parse(text: String, source: String = "data file"): TransactionCatalog {
            val root = Json.parseToJsonElement(text).obj("$source: top level")
            val lifetime = (root["tokenLifetimeSeconds"] as? JsonPrimitive)?.longOrNull ?: 3600L
            val list = root["transactions"] as? JsonArray ?: fail("$source: \"transactions\" must be an array")
            val templates = LinkedHashMap<String, TransactionTemplate>()
            list.forEachIndexed { index, element ->
                val where = "$source: transactions[$index]"
                val entry = element.obj(where)
                val shortCode = entry.string("shortCode", where)
                require(shortCode.isNotEmpty()) { "$where: empty shortCode" }
                require(shortCode !in templates) { "$where: short code $shortCode appears twice" }
                val customer = entry["customerConfig"].obj("$where.customerConfig")
                val feature = entry["featureConfig"].obj("$where.featureConfig")
                val run = entry["runConfig"].obj("$where.runConfig")
                checkCustomerConfig(customer, "$where.customerConfig")
                checkFeatureConfig(feature, "$where.featureConfig")
                checkRunConfig(run, "$where.runConfig")
                templates[shortCode] = TransactionTemplate(
                    shortCode,
                    (entry["description"] as? JsonPrimitive)?.content ?: "",
                    customer, feature, run,
                )
            }
            return TransactionCatalog(templates, lifetime)
        }

        private fun checkCustomerConfig(config: JsonObject, where: String) {
            val documents = config["acceptedDocument"] as? JsonArray ?: fail("$where: acceptedDocument must be an array")
            documents.forEachIndexed { i, d ->
                val doc = d.obj("$where.acceptedDocument[$i]")
                val type = doc.string("documentType", "$where.acceptedDocument[$i]")
                require(type in DOCUMENT_TYPES) { "$where.acceptedDocument[$i]: unknown documentType $type" }
                val regions = doc["regions"] as? JsonArray ?: fail("$where.acceptedDocument[$i]: regions must be an array")
                regions.forEachIndexed { r, region ->
                    val rw = "$where.acceptedDocument[$i].regions[$r]"
                    val o = region.obj(rw)
                    o.string("countryCode", rw)
                    val jurisdictions = o["jurisdictions"] as? JsonArray ?: fail("$rw: jurisdictions must be an array")
                    jurisdictions.forEach { require(it is JsonPrimitive && it.isString) { "$rw: jurisdictions must be strings" } }
                }
            }
            config.boolean("documentVerification", where)
            config.boolean("selfieVerification", where)
        }

        private fun checkFeatureConfig(config: JsonObject, where: String) {
            config.string("configId", where)
            require("deviceData" !in config) { "$where: deviceData is filled from the request, leave it out" }
            val list = config["configurations"] as? JsonArray ?: fail("$where: configurations must be an array")
            list.forEachIndexed { i, c ->
                val cw = "$where.configurations[$i]"
                val o = c.obj(cw)
                val type = o.string("type", cw)
                require(type in CAPTURE_TYPES) { "$cw: type must be one of $CAPTURE_TYPES" }
                o.boolean("auto", cw)
                o.boolean("enabled", cw)
                o["captureDelay"]?.let {
                    require(it is JsonPrimitive && !it.isString && it.longOrNull != null) { "$cw: captureDelay must be a whole number" }
                }
            }
            (config["d2mSms"])?.let { it.obj("$where.d2mSms")["enabled"]?.let { e -> requireBoolean(e, "$where.d2mSms.enabled") } }
            (config["postCaptureConfig"])?.let {
                it.obj("$where.postCaptureConfig")["postCaptureGlobalEnabled"]?.let { e -> requireBoolean(e, "$where.postCaptureConfig.postCaptureGlobalEnabled") }
            }
        }

        private fun checkRunConfig(config: JsonObject, where: String) {
            config.string("configId", where)
            val list = config["configurations"] as? JsonArray ?: fail("$where: configurations must be an array")
            list.forEachIndexed { i, c ->
                val o = c.obj("$where.configurations[$i]")
                o.string("key", "$where.configurations[$i]")
                o.string("value", "$where.configurations[$i]")
            }
        }

        private fun requireBoolean(e: JsonElement, where: String) {
            require(e is JsonPrimitive && !e.isString && e.booleanOrNull != null) { "$where must be true or false" }
        }

        private fun JsonElement?.obj(where: String): JsonObject = this as? JsonObject ?: fail("$where must be an object")

        private fun JsonObject.string(key: String, where: String): String {
            val v = this[key]
            require(v is JsonPrimitive && v.isString) { "$where: \"$key\" must be a string" }
            return v.content
        }

        private fun JsonObject.boolean(key: String, where: String): Boolean {
            val v = this[key]
            require(v is JsonPrimitive && v !is JsonNull && !v.isString && v.booleanOrNull != null) { "$where: \"$key\" must be true or false" }
            return v.booleanOrNull!!
        }

        private fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    }
}
