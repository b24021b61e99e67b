package com.ixvilix.app.view

import androidx.compose.runtime.Composable
import com.ixvilix.app.view.navigation.Navigation

/**
 * Composable content that hosts the app navigation.
 */
internal val navigationContent: @Composable () -> Unit = { Navigation() }
