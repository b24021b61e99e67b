/*
 * Being an object, the same instance fills every slot it is passed to.
 */
package ixvilix.components

import androidx.compose.runtime.Composable

/**
 * Empty composable content; invoking it draws nothing.
 */
internal object EmptySheetContent :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
    }
}
