/*
 * Wraps the verification navigation lambda in the SDK theme once, and @JvmField exposes the result
 * to Java as a static field.
 */
package ixvilix.compose

import androidx.compose.runtime.Composable
import ixvilix.theme.IxvilixTheme

internal object ThemedVerificationContent {

    /**
     * Same navigation content as VerificationContentLambda, wrapped in IxvilixTheme.applyTheme.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        IxvilixTheme.applyTheme( VerificationContentLambda.instance )
    }
}
