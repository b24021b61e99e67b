/*
 * A single shared composable whose invoke emits nothing, for filling an actions slot.
 */
package ixvilix.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object EmptySheetActions :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
    }
}
