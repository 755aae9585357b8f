package com.brarilia.brarilia.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The tick of a selectable row, in the form the Kotlin screens call it. */
@Composable
fun CheckmarkIcon(checked: Boolean) = CheckmarkIcon.draw(0, currentComposer, Modifier, checked)
