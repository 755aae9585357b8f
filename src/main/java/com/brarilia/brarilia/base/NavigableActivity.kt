package com.brarilia.brarilia.base

/**
 * Base abstract class for all application activities that includes some basic navigation actions.
 */
abstract class NavigableActivity : BaseActivity() {

    override fun onBackPressed() {
        // any() stops at the first fragment that handles back; later fragments are not asked.
        val isHandled = supportFragmentManager.fragments
            .any { fragment ->
                fragment is BackActionNavigation && fragment.onBackPressed()
            }
        // Falls back to system handling only when no fragment consumed the press.
        if (!isHandled) super.onBackPressed()
    }
}
