/*
 * Holds the fixed text of the web view screen's refresh and close buttons as composable RowScope
 * lambdas, ready to pass as a button's content slot.
 */
package com.ixvilix.app.view.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Button contents used by the web view screen.
 */
internal object WebViewButtonContents {
  /**
   * These are kept as single lambda instances in an object, so every composition reuses the same
   * content.
   */
  val refreshButtonContent: @Composable RowScope.() -> Unit = { Text("Refresh") }

  val closeButtonContent: @Composable RowScope.() -> Unit = { Text("Close") }
}
