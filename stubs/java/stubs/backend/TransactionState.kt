// Replacement for the verification backend (REST + Connect feedback service) for local runs and tests;
// not the real service. This file holds what the server keeps in memory per transaction, and the
// read-only snapshots of it that tests read.
package stubs.backend

/** The device data of POST /client/transactions. */
data class SessionInfo(
    val locale: String,
    val source: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val deviceSoftware: String,
)

/** A step as created by POST /client/transactions/steps and moved by .../update. */
data class StepRecord(
    val id: String,
    val type: String,
    val status: String,
    /** Every status the step had, the creation status first. */
    val statusHistory: List<String>,
    /** Metadata posted for the step, merged in order of arrival. */
    val metadata: Map<String, String>,
    /** X-Client-Error header values sent with the step's metadata. */
    val clientErrors: List<String>,
)

/** An image posted to /client/transactions/steps/{stepId}/{type}/images (the raw bytes of part "body"). */
class UploadedImage(val stepId: String, val type: String, val contentType: String?, val bytes: ByteArray) {
    override fun toString() = "UploadedImage(stepId=$stepId, type=$type, contentType=$contentType, ${bytes.size} bytes)"
}

/** An entry of POST /client/transactions/log. */
data class LogRecord(val type: String, val message: String, val stackTrace: String?)

/** A quality check answered by the Connect service; transactionId is null when the call carried no valid token. */
data class QualityCheckRecord(
    val method: String,
    val transactionId: String?,
    val imageId: String,
    val quality: FrameQuality,
)

/** One HTTP call the server answered. */
data class CallRecord(val method: String, val path: String, val status: Int)

/** A read-only view of one transaction, taken when asked for. */
data class TransactionSnapshot(
    val id: String,
    val shortCode: String,
    /** Login data of POST /authorize/client (platform, device fields, sdkVersion). */
    val authorization: Map<String, String>,
    /** Every POST /client/transactions, in order (the client sends one). */
    val sessions: List<SessionInfo>,
    val steps: List<StepRecord>,
    val images: List<UploadedImage>,
    /** The last consent recorded, null when none was. */
    val consent: Boolean?,
    val logs: List<LogRecord>,
    val submitted: Boolean,
) {
    val session: SessionInfo? get() = sessions.lastOrNull()

    fun step(id: String): StepRecord? = steps.firstOrNull { it.id == id }

    fun stepsOfType(type: String): List<StepRecord> = steps.filter { it.type == type }

    fun imagesOfType(type: String): List<UploadedImage> = images.filter { it.type == type }
}

/** The mutable state of one transaction; every access goes through its monitor. */
internal class Transaction(
    val id: String,
    val template: TransactionTemplate,
    val authorization: Map<String, String>,
) {
    private class Step(val id: String, val type: String, var status: String) {
        val history = mutableListOf(status)
        val metadata = LinkedHashMap<String, String>()
        val clientErrors = mutableListOf<String>()
    }

    private val sessions = mutableListOf<SessionInfo>()
    private val steps = LinkedHashMap<String, Step>()
    private val images = mutableListOf<UploadedImage>()
    private val logs = mutableListOf<LogRecord>()
    private var consent: Boolean? = null
    private var submitted = false

    @Synchronized fun startSession(info: SessionInfo) {
        sessions += info
    }

    @Synchronized fun createStep(id: String, type: String, status: String) {
        steps[id] = Step(id, type, status)
    }

    @Synchronized fun hasStep(id: String) = id in steps

    /**
     * Moves a step to a status; false when the step already ended (COMPLETED or CANCELED) with another status,
     * except STARTED: the client reuses the step of a type when its screen is shown again (e.g. after going back).
     */
    @Synchronized fun updateStep(id: String, status: String): Boolean {
        val step = steps.getValue(id)
        if (step.status == status) return true
        if (step.status in FINAL_STATUSES && status != "STARTED") return false
        step.status = status
        step.history += status
        return true
    }

    @Synchronized fun addMetadata(stepId: String, metadata: Map<String, String>, clientError: String?) {
        val step = steps.getValue(stepId)
        step.metadata.putAll(metadata)
        clientError?.let { step.clientErrors += it }
    }

    @Synchronized fun addImage(image: UploadedImage) {
        images += image
    }

    @Synchronized fun recordConsent(value: Boolean) {
        consent = value
    }

    @Synchronized fun addLog(log: LogRecord) {
        logs += log
    }

    /** Marks the transaction submitted; false when it already was. */
    @Synchronized fun submit(): Boolean {
        if (submitted) return false
        submitted = true
        return true
    }

    @Synchronized fun snapshot() = TransactionSnapshot(
        id = id,
        shortCode = template.shortCode,
        authorization = authorization,
        sessions = sessions.toList(),
        steps = steps.values.map { StepRecord(it.id, it.type, it.status, it.history.toList(), LinkedHashMap(it.metadata), it.clientErrors.toList()) },
        images = images.toList(),
        consent = consent,
        logs = logs.toList(),
        submitted = submitted,
    )

    companion object {
        val FINAL_STATUSES = setOf("COMPLETED", "CANCELED")
    }
}

/** An HTTP answer: status, Content-Type and the whole body. */
internal class Reply(val status: Int, val contentType: String, val body: ByteArray)
