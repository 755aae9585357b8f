package com.brarilia.brarilia.location.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.brarilia.brarilia.compose.theme.LocalDimens
import com.brarilia.brarilia.compose.theme.LocalShapes
import com.brarilia.brarilia.compose.theme.LocalTypography
import com.brarilia.brarilia.compose.theme.ProvideTheme

/**
 * A tappable card of the onboarding survey: the icon beside its title and supporting text.
 */
@Composable
fun IconCard(
    title: String,
    text: String,
    painter: Painter,
    onClick: () -> Unit,
) {
    val colors = ProvideTheme.current
    val shapes = LocalShapes.current
    val typography = LocalTypography.current
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = shapes.xs),
        colors = CardDefaults.cardColors(containerColor = colors.backgroundBrandSubtlePrimary),
    ) {
        Row(
            modifier = Modifier.padding(shapes.m),
            horizontalArrangement = Arrangement.spacedBy(shapes.m),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(LocalDimens.current.l))
            Column {
                Text(text = title, color = colors.contentDefaultPrimary, style = typography.headingS)
                Text(text = text, color = colors.contentDefaultTertiary, style = typography.textSRegular)
            }
        }
    }
}
