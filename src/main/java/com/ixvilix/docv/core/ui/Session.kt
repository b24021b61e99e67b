package com.ixvilix.docv.core.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import ixvilix.api.JwtParser
import ixvilix.cache.resolveInstance
import ixvilix.documents.CapturedImage
import ixvilix.logging.LogStore
import ixvilix.logging.debug
import ixvilix.session.WorkflowConfig

public class Session: ISession {

    public override fun documentRegionOrNull(): DocumentRegion? = documentRegion

    public override fun transactionIdOrNull(): String? = transactionId

    public override fun accessOrNull(): String? = accessToken

    public override fun workflowOrNull(): WorkflowConfig? = configuration

    public override fun captured(type: SessionImageType): List<CapturedImage> {
        val list = images[type]

        // A type never captured gives an empty list, never null.
        if (list == null || list.isEmpty()) return listOf()

        // This is the stored list itself, so later captures of this type show through it.
        return list
    }

    /**
     * With no workflow set, the session is never treated as demo.
     */
    public override fun isDemo(): Boolean = workflowOrNull()?.isDemoMode ?: false

    /**
     * An empty access token counts as not authenticated, the same as null.
     */
    public override fun isAuthenticated(): Boolean = !accessToken.isNullOrEmpty()

    public override fun reset(): ISession {
        resolveInstance(LogStore::class).debug { "Session variables reset." }

        configuration = null
        transactionId = null
        refreshToken = null
        accessToken = null
        documentType = null
        currentStep = null
        documentRegion = null

        images.clear()

        return this
    }

    public override fun setDocumentRegion(region: DocumentRegion?) {
        this.documentRegion = region
    }

    /**
     * Counts image types with an entry, not images. Two fronts and one selfie give 2, and a
     * capture with no images still adds its type.
     */
    public override fun totalCaptured(): Int = images.size

    public override fun useDocumentType(documentType: DocumentType?): ISession {
        this.documentType = documentType

        return this
    }

    public override fun authorize(refreshToken: String, accessToken: String, workflow: WorkflowConfig): ISession {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        configuration = workflow

        // The transaction id comes from the access token itself, after tokens and workflow are
        // stored.
        transactionId = JwtParser(accessToken).claims.transactionId

        return this
    }

    public override fun capture(type: SessionImageType, vararg images: CapturedImage): ISession {
        // The first capture of a type creates its list and later ones append. Duplicates are kept.
        if (!this.images.containsKey(type)) {
            this.images[type] = arrayListOf<CapturedImage>().apply {
                addAll(images)
            }
        } else {
            this.images[type]?.addAll(images)
        }

        return this
    }

    /**
     * The currently selected document type.
     */
    public override var documentType: DocumentType? = null

    /**
     * Currently selected document's region of the world.
     */
    private var documentRegion: DocumentRegion? = null

    /**
     * The step that the client is currently interacting with.
     */
    private var currentStep: Step? = null

    /**
     * Workflow configuration of the current session.
     */
    private var configuration: WorkflowConfig? = null

    /**
     * Captured images grouped by type; cleared by [reset].
     */
    private var images: HashMap<SessionImageType, ArrayList<CapturedImage>> = hashMapOf()

    /**
     * Allow access to the unique transaction id that is scoped to the current session.
     */
    private var transactionId: String? = null

    /**
     * Refresh token of the current session.
     */
    private var refreshToken: String? = null

    /**
     * Access token of the current session.
     */
    private var accessToken: String? = null

    /**
     * Emits updates of the verified status.
     */
    private val verificationStatus = MutableSharedFlow<VerifiedStatus>()

    public companion object
}
