/*
 * Sends the activity's back presses through this fragment's nav controller. When there is no
 * destination to go up to, the activity is finished. onCreate registers an always-enabled callback
 * that calls handleBackPressed.
 */
package com.brarilia.brarilia.base.fragment

import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment

abstract class NavigationFragment : BaseFragment() {

    /**
     * Open so subclasses can replace the default; when navigateUp() returns false the hosting
     * activity is finished.
     */
    open fun handleBackPressed() {
        Log.d("onBackPressed", "CALLED")
        val navController = NavHostFragment.findNavController(this)
        // navigateUp returns false when it could not navigate. That result is the only trigger for
        // finishing the activity.
        val navigated = navController.navigateUp()

        if (!navigated) {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }
        // With this fragment as lifecycle owner, the callback works only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
