/*
 * A read-only property delegate. getValue ignores thisRef and property, so any property it backs
 * returns holder.helper as it stands at that moment.
 */
package ixvilix.capture

import kotlin.reflect.KProperty
import ixvilix.recognizer.DocumentCaptureSession

/**
 * Wraps one SdkDelegateHolder, fixed at construction. Used as a property delegate, it reads the
 * holder's current session, so a session replaced on resume is the one seen.
 */
internal class ReferenceHolder(@JvmField val holder: SdkDelegateHolder) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DocumentCaptureSession = holder.helper
}
