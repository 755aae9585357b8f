package com.brarilia.brarilia.location.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.RouteScope
import com.brarilia.brarilia.compose.components.LinkButton
import com.brarilia.brarilia.compose.theme.LocalShapes
import com.brarilia.brarilia.compose.theme.LocalTypography
import com.brarilia.brarilia.compose.theme.ProvideTheme
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere

/**
 * Single-choice onboarding prompt. Every option passes its answer to selectHandler and then its
 * route scope to resultHandler, always in that order.
 */
@Composable
fun OnboardingScreen(
    selectHandler: (WhatBringsYouHere) -> Unit,
    resultHandler: (RouteScope) -> Unit,
) {
    val colors = ProvideTheme.current
    val shapes = LocalShapes.current
    val typography = LocalTypography.current
    // All spacing comes from the theme's shape tokens, so changing shapes.l or shapes.m changes
    // this whole layout.
    Column(
        modifier = Modifier.statusBarsPadding()
            .padding(horizontal = shapes.l)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.title_what_brings_you_here),
            color = colors.contentDefaultPrimary,
            textAlign = TextAlign.Center,
            style = typography.headingL
        )
        Spacer(modifier = Modifier.height(shapes.m))
        Text(
            text = stringResource(R.string.title_get_most_out_of),
            color = colors.contentDefaultPrimary,
            textAlign = TextAlign.Center,
            style = typography.headingS
        )
        Spacer(modifier = Modifier.height(shapes.m))
        // Each tap calls both handlers again, so a repeated tap reports the same answer twice to
        // each.
        IconCard(
            title = stringResource(R.string.title_truck_safe_navigation),
            text = stringResource(R.string.title_truck_safe_navigation_supporting_text),
            painter = painterResource(id = R.drawable.ic_trucks_survey),
            onClick = WhatBringsYouHereCallback(selectHandler, resultHandler, 0)
        )
        // Works like the truck-safe card; only the answer and resources differ.
        IconCard(
            title = stringResource(R.string.title_fuel_discounts),
            text = stringResource(R.string.title_fuel_discounts_supporting_text),
            painter = painterResource(id = R.drawable.ic_fuel),
            onClick = WhatBringsYouHereCallback(selectHandler, resultHandler, 1)
        )
        Spacer(modifier = Modifier.height(shapes.m))
        // The combined choice is a link rather than a card. It answers fuel discounts, with the
        // route scope both.
        LinkButton(
            modifier = Modifier,
            text = stringResource(R.string.action_both),
            onClick = WhatBringsYouHereCallback(selectHandler, resultHandler, 2)
        )
    }
}
