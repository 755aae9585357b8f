package com.brarilia.brarilia.base.dialog

import android.content.Context
import android.os.Bundle

/** The text of the string resource whose id the arguments hold under key; null when none is set. */
internal fun Bundle.stringRes(context: Context, key: String): String? =
    getInt(key).takeIf { it != 0 }?.let(context::getString)

/** The drawable resource id the arguments hold under key; null when none is set. */
internal fun Bundle.drawableRes(key: String): Int? = getInt(key).takeIf { it != 0 }
