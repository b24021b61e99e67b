package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/*
 * The screens under the names the navigation graph and the screen content lambdas call them by.
 */

@Composable
fun frontIdCaptureScreen(navController: NavController) = FrontIdCaptureScreen(navHostController = navController)

@Composable
fun backIdCaptureScreen(navController: NavController) = BackIdCaptureScreen(navHostController = navController)

@Composable
fun jurisdictionSelectionScreen(navController: NavController) = JurisdictionSelectionScreen(navController)

@Composable
fun passportCaptureScreen(navController: NavController) = PassportCaptureScreen(navController)

@Composable
fun documentSelectionScreen(navController: NavController) = DocumentSelectionScreen(navController)

@Composable
fun doneScreen(responseCode: Int, responseMessage: String, responseType: String) =
    DoneScreen(responseCode, responseMessage, responseType)
