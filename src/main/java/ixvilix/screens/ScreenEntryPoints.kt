/*
 * Gives lower-case composable names that forward their arguments, unchanged, to the government ID
 * selection screen and the done screen.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/*
 * The screens under the names some screen content lambdas call them by.
 */

@Composable
fun governmentIdSelectionScreen(navController: NavController) = GovernmentIDSelectionScreen(navController)

@Composable
fun doneScreen(responseCode: Int, responseMessage: String, responseType: String) =
    DoneScreen(responseCode, responseMessage, responseType)

