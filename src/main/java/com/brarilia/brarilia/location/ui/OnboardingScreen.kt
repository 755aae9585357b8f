package com.brarilia.brarilia.location.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brarilia.brarilia.R
import com.brarilia.brarilia.compose.components.LinkButton
import com.brarilia.brarilia.compose.theme.LocalShapes
import com.brarilia.brarilia.compose.theme.LocalTypography
import com.brarilia.brarilia.compose.theme.ProvideTheme

/**
 * Single-choice onboarding prompt. Every option passes the same intent to selectHandler and then
 * to resultHandler, always in that order.
 */
@Composable
fun OnboardingScreen(
    selectHandler: (If: OnboardingIntent) -> Unit,
    resultHandler: (If: OnboardingIntent) -> Unit,
) {
    val colors = ProvideTheme.current
    val shapes = LocalShapes.current
    val typography = LocalTypography.current
    // All spacing comes from the theme's shape tokens, so changing shapes.l or shapes.m changes
    // this whole layout.
    Column(
        modifier = f.z(Modifier)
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
        // Each tap calls both handlers again, so a repeated tap reports the same intent twice to
        // each.
        IconCard(
            title = stringResource(R.string.title_truck_safe_navigation),
            text = stringResource(R.string.title_truck_safe_navigation_supporting_text),
            painter = painterResource(id = R.drawable.ic_trucks_survey),
            onClick = {
                selectHandler.invoke(OnboardingIntent.TruckSafe)
                resultHandler.invoke(OnboardingIntent.TruckSafe)
            }
        )
        // Works like the truck-safe card; only the intent and resources differ.
        IconCard(
            title = stringResource(R.string.title_fuel_discounts),
            text = stringResource(R.string.title_fuel_discounts_supporting_text),
            painter = painterResource(id = R.drawable.ic_fuel),
            onClick = {
                selectHandler.invoke(OnboardingIntent.Fuel)
                resultHandler.invoke(OnboardingIntent.Fuel)
            }
        )
        Spacer(modifier = Modifier.height(shapes.m))
        // The combined choice is a link rather than a card, and it sends OnboardingIntent.Both
        // instead of the two single intents.
        LinkButton(
            text = stringResource(R.string.action_both),
            onClick = {
                selectHandler.invoke(OnboardingIntent.Both)
                resultHandler.invoke(OnboardingIntent.Both)
            }
        )
    }
}
