package com.brarilia.brarilia.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The map's button that opens the fuel-search filters. */
class MapFilterButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs)
