/*
 * Launch activity that calls the base onCreate first, then hands its whole screen to the shared
 * navigationContent composable.
 */
package com.ixvilix.app.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * Launcher activity: hosts the app navigation (splash, intro, QR reader, web view).
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = navigationContent)
    }
}
