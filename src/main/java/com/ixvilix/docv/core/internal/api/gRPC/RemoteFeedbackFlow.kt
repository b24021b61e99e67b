/*
 * Internal concrete form of IRemoteFeedbackFlow, declaring no members of its own.
 */
package com.ixvilix.docv.core.internal.api.gRPC

internal class RemoteFeedbackFlow(): IRemoteFeedbackFlow()
