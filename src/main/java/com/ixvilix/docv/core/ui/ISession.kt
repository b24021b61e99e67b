package com.ixvilix.docv.core.ui

import ixvilix.documents.CapturedImage
import ixvilix.session.WorkflowConfig

/**
 * State of the current verification session.
 */
public interface ISession {

    /**
     * Region of the selected document
     */
    public fun documentRegionOrNull(): DocumentRegion?

    /**
     * The document type to use throughout the entire SDK
     */
    public val documentType: DocumentType?

    /**
     * Transaction id of the current session
     */
    public fun transactionIdOrNull(): String?

    /**
     * Current access credential if available.
     */
    public fun accessOrNull(): String?

    /**
     * Current configuration for a workflow.
     */
    public fun workflowOrNull(): WorkflowConfig?

    /**
     * Return a list of images captured based on the requested type
     */
    public fun captured(type: SessionImageType): List<CapturedImage>

    /**
     * Check if the mode is operating in demo mode.
     */
    public fun isDemo(): Boolean

    /**
     * Check if the current access token is set
     */
    public fun isAuthenticated(): Boolean

    /**
     * Clear all session state.
     */
    public fun reset(): ISession

    /**
     * Set the region of the document for the current session
     */
    public fun setDocumentRegion(region: DocumentRegion?)

    /**
     * Total number of images captured
     */
    public fun totalCaptured(): Int

    /**
     * Set the document type of the current session.
     */
    public fun useDocumentType(documentType: DocumentType?): ISession

    /**
     * Authorize and initialize details of the session.
     */
    public fun authorize(refreshToken: String, accessToken: String, workflow: WorkflowConfig): ISession

    /**
     * Store all captured images of the selected type.
     */
    public fun capture(type: SessionImageType, vararg images: CapturedImage): ISession
}

/**
 * Whether the session runs in demo mode, read as a property.
 */
public val ISession.isDemo: Boolean
    get() = isDemo()
