package com.brarilia.brarilia.compose.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brarilia.brarilia.compose.theme.MdsTheme

/** The two button sizes of the theme (as the AppTheme.Button.L and .M view styles). */
enum class ButtonSize(private val height: Dp, private val horizontalPadding: Dp) {
    L(48.dp, 24.dp),
    M(40.dp, 16.dp);

    fun heightDp() = height

    fun horizontalPaddingDp() = horizontalPadding

    @Composable
    fun textStyle(): TextStyle = if (this == L) MdsTheme.typography.textMBold else MdsTheme.typography.textSBold
}

/** An icon in the theme's primary content colour. */
@Composable
fun MdsIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) =
    Icon(imageVector, contentDescription, modifier, tint = MdsTheme.colors.contentDefaultPrimary)
