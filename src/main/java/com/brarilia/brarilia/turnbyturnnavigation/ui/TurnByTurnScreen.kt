/*
 * Draws a full-screen, centred introduction to navigation: a title, a fixed-size illustration, a
 * description and a full-width primary button, stacked top to bottom with theme spacing. The
 * composable holds no state of its own. Its only output is the choose callback, which the button
 * calls on each click, so the caller decides what choosing a destination leads to.
 */
package com.brarilia.brarilia.turnbyturnnavigation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brarilia.brarilia.R
import com.brarilia.brarilia.compose.components.PrimaryButton
import com.brarilia.brarilia.compose.theme.MdsTheme

/**
 * Used for both the width and the height of the illustration, so the image box stays square at
 * 320dp whatever the screen size.
 */
private val imageSize = 320.dp

@Composable
internal fun ChooseDestinationScreen(choose: () -> Unit) {
    val colors = MdsTheme.colors
    val spacing = MdsTheme.spacing
    val typography = MdsTheme.typography

    // System-bar padding is applied first, so the horizontal theme padding is added inside the
    // area left free by the status and navigation bars. Arrangement.Center then places the whole
    // stack in the middle of the remaining height instead of at the top.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .padding(horizontal = spacing.l)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.title_truck_safe_navigation),
            color = colors.contentDefaultPrimary,
            style = typography.alternativeL,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(spacing.l))

        Image(
            painter = painterResource(id = R.drawable.ic_navigation_direction),
            contentDescription = stringResource(R.string.tbt_educational),
            modifier = Modifier.size(imageSize)
        )

        Spacer(modifier = Modifier.height(spacing.m))

        Text(
            text = stringResource(R.string.description_navigation_educational),
            color = colors.contentDefaultPrimary,
            style = typography.textMRegular,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(spacing.l))

        // The button spans the column width minus its horizontal padding, and the callback is
        // passed straight through, so a click runs nothing but choose.
        PrimaryButton(
            Modifier.fillMaxWidth(),
            stringResource(R.string.title_choose_destination),
            onClick = choose
        )
    }
}
