package com.ixvilix.docv.core.internal.api.gRPC

/**
 * Marker type with no members.
 */
interface IDetectionType
