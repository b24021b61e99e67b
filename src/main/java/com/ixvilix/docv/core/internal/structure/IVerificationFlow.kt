/*
 * An empty internal interface; CustomerConfig resolves it and casts it to VerificationFlow.
 */
package com.ixvilix.docv.core.internal.structure

internal interface IVerificationFlow
