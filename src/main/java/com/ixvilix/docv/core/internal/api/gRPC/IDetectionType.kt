package com.ixvilix.docv.core.internal.api.gRPC

/**
 * A check result of the feedback service, known by the number it has on the wire.
 */
interface IDetectionType {
    val value: Int
}
