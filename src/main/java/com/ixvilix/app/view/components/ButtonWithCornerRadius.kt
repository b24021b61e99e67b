/*
 * Two composable buttons share one look: a flat button with rounded corners, a blue_700 background
 * and a centred white title in the h6 style, with its height taken from a dimension resource. The
 * first stretches across the width it is given. The second takes its width from its content or
 * from the caller's modifier. Both pass the caller's onClick and enabled flag straight to the
 * Material Button.
 */
package com.ixvilix.app.view.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.ixvilix.app.view.theme.blue_700
import com.ixvilix.app.view.theme.ixvilixTypography
import com.ixvilix.docv.app.R

@Composable
fun ButtonWithCornerRadius(onClick: () -> Unit, buttonTitle : String, modifier: Modifier,enabled : Boolean = true) {
    // Default and pressed elevation read the same dimension, so pressing the button never changes
    // its lift.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = dimensionResource(id = R.dimen.size_0),
        pressedElevation = dimensionResource(id = R.dimen.size_0),)
    // The caller's modifier comes first in the chain, so its padding or size limits apply before
    // the full width and the fixed height.
    Button( onClick = onClick, modifier= modifier
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.button_height)), enabled = enabled ,elevation = elevation,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_8)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = blue_700,
            contentColor = Color.White,
            disabledContentColor = Color.White,)) {
        // The Text sets White itself, so the title stays white even when the button is disabled.
        Text(buttonTitle,
            modifier = Modifier.wrapContentSize(),
            color = Color.White, textAlign = TextAlign.Center,style = ixvilixTypography.h6)

    }
}

@Composable
fun ButtonWithCornerRadiusSmall(onClick: () -> Unit, buttonTitle : String, modifier: Modifier,enabled : Boolean = true) {
    val elevation = ButtonDefaults.elevation(
        defaultElevation = dimensionResource(id = R.dimen.size_0),
        pressedElevation = dimensionResource(id = R.dimen.size_0),)
    // Without fillMaxWidth, the width comes from the title or the caller's modifier.
    Button( onClick = onClick, modifier= modifier
        .height(dimensionResource(id = R.dimen.button_height)),
         enabled = enabled ,elevation = elevation,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_8)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = blue_700,
            contentColor = Color.White,
            disabledContentColor = Color.White,)) {
        Text(buttonTitle,
            modifier = Modifier.wrapContentSize(),
            color = Color.White, textAlign = TextAlign.Center,style = ixvilixTypography.h6)

    }
}
