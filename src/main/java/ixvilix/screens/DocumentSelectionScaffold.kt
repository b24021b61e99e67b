package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

internal class DocumentSelectionScaffold(private val scaffoldState: ScaffoldState, private val navController: NavController) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {

        // Top bar and body each get their own lambda over the same navController, so both navigate
        // one back stack.
        Scaffold(scaffoldState =  scaffoldState, topBar = DocumentSelectionContentLambda(navController = navController), content = DocumentSelectionPaddingLambda(navController = navController))
    }
}
