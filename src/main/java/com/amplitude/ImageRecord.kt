package com.amplitude

import androidx.work.impl.model.c

// Pairs a processed image with its id
internal class ImageRecord(val image: c, val id: String)
