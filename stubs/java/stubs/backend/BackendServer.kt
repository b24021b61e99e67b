// Replacement for the verification backend (REST + Connect feedback service) for local runs and tests;
// not the real service. Only the calls the SDK's client makes are served; see the README for the
// start command and stubs/backend/transactions.json for the transactions it knows.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The server. [start] binds it to the loopback address; the REST calls live under [baseUrl] and
 * the Connect service feedback.v1.ClientService at the same origin.
 *
 * Flow: POST /shortcode with a known short code and an S256 challenge gives an authorization
 * code; POST /authorize/client with the matching verifier opens a new transaction of that short
 * code's template and gives an access token (a JWT whose transaction_id names it); every
 * /client/... call must carry that token as "Authorization: Bearer ..." and works on its
 * transaction.
 *
 * For tests: [transaction], [transactions], [lastTransaction] read what a transaction holds;
 * [qualityChecks] and [calls] list the Connect checks and the HTTP calls answered; [failNext]
 * makes the next calls of a path fail with a chosen status.
 */
class BackendServer @JvmOverloads constructor(val catalog: TransactionCatalog = TransactionCatalog.load()) {

    constructor(dataFile: Path) : this(TransactionCatalog.load(dataFile))

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val tokens = AccessTokens({ baseUrl }, catalog.tokenLifetimeSeconds)

    /** Logins between /shortcode and /authorize/client, keyed by the hex of the challenge's digest. */
    private val pendingLogins = ConcurrentHashMap<String, PendingLogin>()
    private val transactionsById = ConcurrentHashMap<String, Transaction>()
    private val transactionOrder = CopyOnWriteArrayList<String>()
    private val failures = CopyOnWriteArrayList<Failure>()
    private val qualityCheckLog = CopyOnWriteArrayList<QualityCheckRecord>()
    private val callLog = CopyOnWriteArrayList<CallRecord>()

    private class PendingLogin(val template: TransactionTemplate, val authorizationCode: String, val createdAt: Long)
    private class Failure(val pattern: List<String>, val status: Int)

    /** An answer that ends a request early: an HTTP status and the JSON body to send. */
    private class Refusal(val status: Int, val body: JsonObject) : Exception(body.toString()) {
        constructor(status: Int, error: String) : this(status, buildJsonObject { put("error", error) })
    }

    /** The port bound by [start]. */
    var port: Int = -1
        private set

    /** "http://127.0.0.1:<port>": the client's api.baseUrl (no trailing slash) and the Connect host. */
    val baseUrl: String
        get() {
            val address = server?.address?.address ?: InetAddress.getLoopbackAddress()
            val host = if (address is Inet6Address) "[${address.hostAddress}]" else address.hostAddress
            return "http://$host:$port"
        }

    /** Binds 127.0.0.1 on [port] (0 = a free port) and starts serving; returns the port bound. */
    @Synchronized
    @JvmOverloads
    fun start(port: Int = 0): Int {
        check(server == null) { "already started" }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64)
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-replacement").apply { isDaemon = true }
        }
        http.executor = pool
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        executor = pool
        this.port = http.address.port
        return this.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // ---- test API ----

    /** What the transaction holds now; throws when the id is unknown. */
    fun transaction(id: String): TransactionSnapshot =
        (transactionsById[id] ?: throw NoSuchElementException("no transaction $id")).snapshot()

    /** Every transaction opened so far, oldest first. */
    fun transactions(): List<TransactionSnapshot> = transactionOrder.map { transactionsById.getValue(it).snapshot() }

    /** The newest transaction, of the given short code when one is named; null when there is none. */
    @JvmOverloads
    fun lastTransaction(shortCode: String? = null): TransactionSnapshot? =
        transactionOrder.reversed().map { transactionsById.getValue(it) }
            .firstOrNull { shortCode == null || it.template.shortCode == shortCode }?.snapshot()

    /** The Connect quality checks answered so far, oldest first. */
    fun qualityChecks(): List<QualityCheckRecord> = qualityCheckLog.toList()

    /** The HTTP calls answered so far (method, path, status), oldest first. */
    fun calls(): List<CallRecord> = callLog.toList()

    /**
     * The next [times] calls whose path matches [path] fail with [status]. A segment written as a
     * single star matches any one segment (for the step paths, whose ids are not known in advance).
     * REST calls get the status and
     * a JSON error body (with the transactionId when the call carried a valid token, as a failed
     * submit needs); Connect calls get the Connect error code the status maps to.
     */
    @JvmOverloads
    fun failNext(path: String, status: Int, times: Int = 1) {
        require(status in 400..599) { "status $status is no failure" }
        repeat(times) { failures += Failure(segments(path), status) }
    }

    // ---- dispatch ----

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        try {
            val reply = try {
                val failure = takeFailure(path)
                if (path.startsWith(ConnectFeedback.SERVICE)) {
                    val transactionId = bearer(exchange)?.let { tokens.verify(it) }?.takeIf { !it.expired }?.transactionId
                    ConnectFeedback.handle(exchange, transactionId, failure) { qualityCheckLog += it }
                } else {
                    if (failure != null) {
                        val id = bearer(exchange)?.let { tokens.verify(it) }?.transactionId
                        throw Refusal(failure, buildJsonObject {
                            put("error", "failure requested for $path")
                            id?.let { put("transactionId", it) }
                        })
                    }
                    val (code, body) = route(exchange, path)
                    json(code, body)
                }
            } catch (refusal: Refusal) {
                json(refusal.status, refusal.body)
            } catch (e: Exception) {
                json(500, buildJsonObject { put("error", e.toString()) })
            }
            // Logged before the answer goes out, so a caller that has the answer finds the call.
            callLog += CallRecord(exchange.requestMethod, path, reply.status)
            exchange.responseHeaders.set("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        } finally {
            exchange.close()
        }
    }

    private fun route(exchange: HttpExchange, path: String): Pair<Int, JsonObject> {
        val s = segments(path)
        return when {
            path == "/shortcode" -> post(exchange) { shortcode(it) }
            path == "/authorize/client" -> post(exchange) { authorize(exchange, it) }
            path == "/client/configs/transaction" -> get(exchange) { 200 to authorized(exchange).template.customerConfig }
            path == "/client/configs/run" -> get(exchange) { 200 to authorized(exchange).template.runConfig }
            path == "/client/configs/sdk-versions" -> get(exchange) { featureConfig(exchange) }
            path == "/client/transactions" -> post(exchange) { startSession(exchange, it) }
            path == "/client/transactions/steps" -> post(exchange) { createStep(exchange, it) }
            path == "/client/transactions/submit" -> post(exchange, needsBody = false) { submit(exchange) }
            path == "/client/transactions/log" -> post(exchange) { log(exchange, it) }
            path == "/client/audit/recordConsent" -> post(exchange) { consent(exchange, it) }
            s.size == 5 && path.startsWith("/client/transactions/steps/") && s[4] == "update" ->
                post(exchange) { updateStep(exchange, s[3], it) }
            s.size == 5 && path.startsWith("/client/transactions/steps/") && s[4] == "metadata" ->
                post(exchange) { metadata(exchange, s[3], it) }
            s.size == 6 && path.startsWith("/client/transactions/steps/") && s[5] == "images" ->
                post(exchange, needsBody = false) { image(exchange, s[3], s[4]) }
            else -> throw Refusal(404, "no such call: ${exchange.requestMethod} $path")
        }
    }

    // ---- calls ----

    /** POST /shortcode {"shortcode","codeChallenge","codeChallengeMethod"} -> {"authorizationCode"}. */
    private fun shortcode(body: JsonObject): Pair<Int, JsonObject> {
        val shortCode = body.string("shortcode")
        val challenge = body.string("codeChallenge")
        val method = body.string("codeChallengeMethod")
        if (method != "S256") throw Refusal(400, "codeChallengeMethod must be S256")
        val template = catalog.byShortCode(shortCode) ?: throw Refusal(404, "unknown short code")
        val digest = Pkce.challengeDigest(challenge) ?: throw Refusal(400, "codeChallenge is not Base64 of a SHA-256 digest")
        val now = System.currentTimeMillis()
        pendingLogins.values.removeIf { now - it.createdAt > LOGIN_TTL_MS }
        val code = tokens.randomCode(32)
        pendingLogins[hex(digest)] = PendingLogin(template, code, now)
        return 200 to buildJsonObject { put("authorizationCode", code) }
    }

    /**
     * POST /authorize/client with the verifier and device data -> tokens. The login is found by the
     * verifier's digest; a Bearer value that is an authorization code of another login is refused.
     */
    private fun authorize(exchange: HttpExchange, body: JsonObject): Pair<Int, JsonObject> {
        val verifier = body.string("codeVerifier")
        val platform = body.string("platform").lowercase()
        if (platform !in PLATFORMS) throw Refusal(400, "platform must be one of $PLATFORMS")
        val device = DEVICE_FIELDS.associateWith { body.string(it) }
        if (verifier.isEmpty()) throw Refusal(400, "empty codeVerifier")
        val key = hex(Pkce.verifierDigest(verifier))
        val login = pendingLogins[key]?.takeIf { System.currentTimeMillis() - it.createdAt <= LOGIN_TTL_MS }
            ?: throw Refusal(401, "codeVerifier matches no pending code challenge")
        val presented = bearer(exchange)
        if (presented != null && presented != login.authorizationCode &&
            pendingLogins.values.any { it.authorizationCode == presented }
        ) throw Refusal(401, "authorization code belongs to another login")
        if (!pendingLogins.remove(key, login)) throw Refusal(401, "authorization code already used")

        val id = tokens.randomCode(32)
        transactionsById[id] = Transaction(id, login.template, mapOf("platform" to platform) + device)
        transactionOrder += id
        return 200 to buildJsonObject {
            put("accessToken", tokens.issue(id, platform))
            put("refreshToken", tokens.randomCode(48))
            put("tokenType", "Bearer")
            put("expiresIn", catalog.tokenLifetimeSeconds)
        }
    }

    /** GET /client/configs/sdk-versions?version=&platform= -> the feature config with the device data asked for. */
    private fun featureConfig(exchange: HttpExchange): Pair<Int, JsonObject> {
        val transaction = authorized(exchange)
        val query = query(exchange)
        val version = query["version"]?.takeIf { it.isNotEmpty() } ?: throw Refusal(400, "query parameter version missing")
        val platform = query["platform"]?.takeIf { it.isNotEmpty() } ?: throw Refusal(400, "query parameter platform missing")
        val config = transaction.template.featureConfig
        return 200 to JsonObject(
            linkedMapOf<String, JsonElement>("configId" to config.getValue("configId")) +
                ("deviceData" to buildJsonObject { put("sdkVersion", version); put("platform", platform) }) +
                config.filterKeys { it != "configId" }
        )
    }

    /** POST /client/transactions {"locale","source","deviceModel","deviceManufacturer","deviceSoftware"} -> 201. */
    private fun startSession(exchange: HttpExchange, body: JsonObject): Pair<Int, JsonObject> {
        val transaction = authorized(exchange)
        transaction.startSession(
            SessionInfo(
                body.string("locale"), body.string("source"), body.string("deviceModel"),
                body.string("deviceManufacturer"), body.string("deviceSoftware"),
            )
        )
        return 201 to buildJsonObject { put("transactionId", transaction.id) }
    }

    /** POST /client/transactions/steps {"type"} -> 201 {"stepId","status"}; a new step is STARTED. */
    private fun createStep(exchange: HttpExchange, body: JsonObject): Pair<Int, JsonObject> {
        val transaction = authorized(exchange)
        val type = body.string("type")
        if (type !in STEP_TYPES) throw Refusal(400, "unknown step type $type")
        val stepId = tokens.randomCode(24)
        transaction.createStep(stepId, type, "STARTED")
        return 201 to buildJsonObject {
            put("stepId", stepId)
            put("status", "STARTED")
        }
    }

    /** POST /client/transactions/steps/{stepId}/update {"status"} -> 200 {"stepId","status"}. */
    private fun updateStep(exchange: HttpExchange, stepId: String, body: JsonObject): Pair<Int, JsonObject> {
        val transaction = authorized(exchange)
        val status = body.string("status")
        if (status !in STEP_STATUSES) throw Refusal(400, "unknown step status $status")
        if (!transaction.hasStep(stepId)) throw Refusal(404, "no step $stepId in this transaction")
        if (!transaction.updateStep(stepId, status)) throw Refusal(409, "step $stepId has already ended")
        return 200 to buildJsonObject {
            put("stepId", stepId)
            put("status", status)
        }
    }

    /** POST /client/transactions/steps/{stepId}/metadata {"metadata":{...}}, optional X-Client-Error -> 200. */
    private fun metadata(exchange: HttpExchange, stepId: String, body: JsonObject): Pair<Int, JsonObject> {
        val transaction = authorized(exchange)
        val map = body["metadata"] as? JsonObject ?: throw Refusal(400, "\"metadata\" must be an object")
        val values = map.mapValues { (key, value) ->
            (value as? JsonPrimitive)?.takeIf { it.isString }?.content ?: throw Refusal(400, "metadata $key must be a string")
        }
        if (!transaction.hasStep(stepId)) throw Refusal(404, "no step $stepId in this transaction")
        transaction.addMetadata(stepId, values, exchange.requestHeaders.getFirst("X-Client-Error"))
        return 200 to JsonObject(emptyMap())
    }

    /** POST /client/transactions/steps/{stepId}/{StepType}/images, multipart part "body" -> 201. */
    private fun image(exchange: HttpExchange, stepId: String, type: String): Pair<Int, JsonObject> {
        val transaction = authorized(exchange)
        if (type !in STEP_TYPES) throw Refusal(400, "unknown image type $type")
        if (!transaction.hasStep(stepId)) throw Refusal(404, "no step $stepId in this transaction")
        val boundary = Multipart.boundary(exchange.requestHeaders.getFirst("Content-Type"))
            ?: throw Refusal(415, "Content-Type must be multipart/form-data with a boundary")
        val raw = exchange.requestBody.use { it.readNBytes(MAX_UPLOAD_BYTES + 1) }
        if (raw.size > MAX_UPLOAD_BYTES) throw Refusal(413, "upload larger than $MAX_UPLOAD_BYTES bytes")
        val parts = Multipart.parse(raw, boundary) ?: throw Refusal(400, "malformed multipart body")
        val part = parts.firstOrNull { it.name == "body" } ?: throw Refusal(400, "no part named \"body\"")
        if (part.bytes.isEmpty()) throw Refusal(400, "part \"body\" is empty")
        transaction.addImage(UploadedImage(stepId, type, part.contentType, part.bytes))
        return 201 to buildJsonObject {
            put("stepId", stepId)
            put("type", type)
            put("size", part.bytes.size)
        }
    }

    /** POST /client/audit/recordConsent {"consent"} -> 200. */
    private fun consent(exchange: HttpExchange, body: JsonObject): Pair<Int, JsonObject> {
        val transaction = authorized(exchange)
        val value = (body["consent"] as? JsonPrimitive)?.takeIf { !it.isString }?.booleanOrNull
            ?: throw Refusal(400, "\"consent\" must be true or false")
        transaction.recordConsent(value)
        return 200 to JsonObject(emptyMap())
    }

    /** POST /client/transactions/log {"type","message","stackTrace"?} -> 200. */
    private fun log(exchange: HttpExchange, body: JsonObject): Pair<Int, JsonObject> {
        val transaction = authorized(exchange)
        val type = body.string("type")
        if (type !in LOG_TYPES) throw Refusal(400, "type must be one of $LOG_TYPES")
        val stackTrace = body["stackTrace"]?.let { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content ?: throw Refusal(400, "stackTrace must be a string") }
        transaction.addLog(LogRecord(type, body.string("message"), stackTrace))
        return 200 to JsonObject(emptyMap())
    }

    /**
     * POST /client/transactions/submit -> 200 {"transactionId"}. The client decodes a 401 like a 200,
     * so every 401 here carries the transactionId too: a repeated submit, an expired token (its id),
     * a missing or foreign token (an empty id).
     */
    private fun submit(exchange: HttpExchange): Pair<Int, JsonObject> {
        val claims = bearer(exchange)?.let { tokens.verify(it) }
        val transaction = claims?.let { transactionsById[it.transactionId] }
        fun unauthorized(id: String, why: String) = 401 to buildJsonObject {
            put("transactionId", id)
            put("error", why)
        }
        return when {
            claims == null || transaction == null -> unauthorized("", "missing or invalid access token")
            claims.expired -> unauthorized(transaction.id, "access token expired")
            !transaction.submit() -> unauthorized(transaction.id, "transaction already submitted")
            else -> 200 to buildJsonObject { put("transactionId", transaction.id) }
        }
    }

    // ---- helpers ----

    /** The transaction of the request's access token; 401 when it has none, a foreign one or an expired one. */
    private fun authorized(exchange: HttpExchange): Transaction {
        val token = bearer(exchange) ?: throw Refusal(401, "Authorization: Bearer <access token> required")
        val claims = tokens.verify(token) ?: throw Refusal(401, "access token not issued by this server")
        if (claims.expired) throw Refusal(401, "access token expired")
        return transactionsById[claims.transactionId] ?: throw Refusal(401, "access token names an unknown transaction")
    }

    private fun bearer(exchange: HttpExchange): String? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        if (!header.startsWith("Bearer ", ignoreCase = true)) return null
        return header.substring(7).trim().takeIf { it.isNotEmpty() }
    }

    private inline fun get(exchange: HttpExchange, handler: () -> Pair<Int, JsonObject>): Pair<Int, JsonObject> {
        if (exchange.requestMethod != "GET") throw Refusal(405, "GET only")
        return handler()
    }

    private inline fun post(exchange: HttpExchange, needsBody: Boolean = true, handler: (JsonObject) -> Pair<Int, JsonObject>): Pair<Int, JsonObject> {
        if (exchange.requestMethod != "POST") throw Refusal(405, "POST only")
        if (!needsBody) return handler(JsonObject(emptyMap()))
        val text = exchange.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        val body = try {
            Json.parseToJsonElement(text) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: throw Refusal(400, "body must be a JSON object")
        return handler(body)
    }

    private fun JsonObject.string(key: String): String =
        (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: throw Refusal(400, "\"$key\" (string) required")

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

    private fun takeFailure(path: String): Int? {
        val s = segments(path)
        synchronized(failures) {
            val match = failures.firstOrNull { f -> f.pattern.size == s.size && f.pattern.indices.all { f.pattern[it] == "*" || f.pattern[it] == s[it] } }
                ?: return null
            failures.remove(match)
            return match.status
        }
    }

    private fun json(status: Int, body: JsonObject) =
        Reply(status, "application/json; charset=utf-8", body.toString().toByteArray(Charsets.UTF_8))

    companion object {
        private const val LOGIN_TTL_MS = 10 * 60 * 1000L
        private const val MAX_UPLOAD_BYTES = 10 * 1024 * 1024
        private val PLATFORMS = setOf("apple", "google", "web")
        private val DEVICE_FIELDS = listOf("deviceModel", "deviceManufacturer", "deviceSoftware", "deviceLocale", "sdkVersion")
        private val LOG_TYPES = setOf("DEBUG", "INFO", "WARN", "ERROR")
        private val STEP_STATUSES = setOf("NOT_STARTED", "STARTED", "PROCESSING", "COMPLETED", "CANCELED")
        private val STEP_TYPES = setOf(
            "INTRODUCTION", "BIOMETRIC_POLICY", "DOCUMENT_SELECT", "OTHER_DOCUMENT_SELECT", "COUNTRY_SELECT",
            "JURISDICTION_SELECT", "DOCUMENT_INSTRUCTION", "DOCUMENT_FRONT", "DOCUMENT_BACK", "REVERSE_DOCUMENT_UPLOAD",
            "SELFIE_INSTRUCTION", "SELFIE", "SELFIE_UPLOAD", "CAMERA_DENIED", "VERIFICATION", "ERROR", "DONE", "NONE",
        )

        private fun segments(path: String) = path.trim('/').split('/')

        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
    }
}

/**
 * Starts the server: args = [port (default 8085)] [data file (default stubs/backend/transactions.json)].
 * Prints the base URL and serves until the process is stopped.
 */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.let { it.toIntOrNull() ?: error("port must be a number, not $it") } ?: 8085
    val server = args.getOrNull(1)?.let { BackendServer(Path.of(it)) } ?: BackendServer()
    server.start(port)
    println("Backend replacement listening on ${server.baseUrl}")
    println("Short codes: ${server.catalog.templates.keys.joinToString()}")
    val stopped = CountDownLatch(1)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop(); stopped.countDown() })
    stopped.await()
}
