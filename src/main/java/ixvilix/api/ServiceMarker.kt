package ixvilix.api

/**
 * The client of the backend's transaction log.
 */
interface ServiceMarker : ApiService {
    /** Sends one log entry to POST /client/transactions/log; a failed call throws Error. */
    suspend fun uploadLog(entry: LogEntry) = RemoteLogUploader(this, entry).upload()
}

/** The log client, under the name the registry binds it by. */
typealias EventService = ServiceMarker
