/*
 * Shows an informational screen with a back button and a continue button, and tints the status bar
 * light blue. Back hands control to the hosting activity's onBackPressed, and continue reports to
 * the host through Actions.
 */
package com.brarilia.brarilia.mudflapcard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme

class BrariliaCardInfoFragment : Fragment() {

    /**
     * Set by the host. If it is null, continue does nothing.
     */
    var actions: Actions? = null

    interface Actions {
        fun onDescriptionSeen()
    }

    companion object {

        val TAG: String = BrariliaCardInfoFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through the fragment's own layoutInflater property, not the inflater parameter.
        return layoutInflater.inflate(R.layout.fragment_brarilia_card_opt_in_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changeStatusBarColorWithLightTheme(
            ContextCompat.getColor(
                view.context,
                R.color.light_blue_100
            )
        )

        setupActions()
    }

    private fun setupActions() {
        requireView().findViewById<AppCompatImageButton>(R.id.button_back)!!.setDebouncedVibratedClickListener {
            // If the fragment is not attached to an activity, the safe call makes back do nothing.
            activity?.onBackPressed()
        }

        requireView().findViewById<MaterialButton>(R.id.button_continue)!!.setDebouncedVibratedClickListener {
            actions?.onDescriptionSeen()
        }
    }
}
