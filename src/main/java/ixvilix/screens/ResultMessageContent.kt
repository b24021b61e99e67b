/*
 * Holds a response code, message and type and renders them through doneScreen whenever invoked.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable

class ResultMessageContent constructor(
    private val responseCode: Int,
    private val responseMessage: String,
    private val responseType: String
) {
    @Composable
    operator fun invoke() {
        doneScreen(responseCode, responseMessage, responseType)
    }
}
