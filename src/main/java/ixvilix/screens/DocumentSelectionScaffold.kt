/*
 * Assembles the document-selection screen as a Scaffold, with one NavController shared by the top
 * bar and the body.
 */
package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

internal class DocumentSelectionScaffold(private val scaffoldState: ScaffoldState, private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Both slot helpers are constructed anew whenever their slot composes; only the content
        // slot receives the Scaffold's inner padding.
        Scaffold(scaffoldState =  scaffoldState, topBar = { DocumentSelectionContentLambda(navController = navController)() }, content = { DocumentSelectionPaddingLambda(navController = navController)(it) })
    }
}
