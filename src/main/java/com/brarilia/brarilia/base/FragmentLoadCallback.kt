package com.brarilia.brarilia.base

import androidx.fragment.app.Fragment

/** Called with each fragment that attaches to the activity (BaseActivity.registerFragmentCallback). */
typealias FragmentLoadCallback = (Fragment) -> Unit
