package com.amplitude

import android.graphics.Picture

// Define data class to hold picture and offset
internal data class PictureData(val picture: Picture, val offset: androidx.compose.ui.geometry.b)
