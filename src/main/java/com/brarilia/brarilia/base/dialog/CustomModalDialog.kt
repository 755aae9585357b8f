/*
 * Shows a modal that cannot be cancelled and that the okay button dismisses. Its content comes
 * only from the fragment arguments: resource ids for the title, the description and the icon,
 * plain description text, and a CardRadius background. onCreateView inflates and stores the
 * binding, then onViewCreated reads each argument through a private helper and applies it. A
 * missing or non-positive value leaves the layout's own default in place.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogDefaultModalBinding
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.autoCleared

class CustomModalDialog: DialogFragment() {

    companion object


    // Reference to the view binding.
    private var viewBinding: DialogDefaultModalBinding by autoCleared()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back-press and outside-touch dismissal are blocked, so the okay button's dismiss() is
        // how the user closes the dialog.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Turns off dimming of the screen behind the dialog window.
        dialog?.window?.setDimAmount(0F)
        // Create & return binding.
        return DialogDefaultModalBinding.inflate(
            inflater,
            container,
            false
        ).also { viewBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // Set ok button click listener.
            buttonOkay.setOnClick { dismiss() }

            // Set description text.
            getDescriptionStringOrNull()?.let { textDescription.text = it }

            // Set Title text.
            getTitleStringOrNull()?.let { textTitle.text = it }

            // Set icon.
            getIconIdOrNull()?.let { iconId ->
                if (iconId > 0) imageIcon.setImageResource(iconId)
            }

            // Set Background.
            getBackgroundRadiusOrNull()?.let { backgroundRadius ->
                when (backgroundRadius) {
                    // A missing or wrongly typed argument gives null, so neither drawable is set
                    // and the layout's background stays.
                    CardRadius.Eight -> sectionBackground.setBackgroundResource(R.drawable.background_card_8dp)
                    CardRadius.Sixteen -> sectionBackground.setBackgroundResource(R.drawable.background_card_16dp)
                }
            }
        }
    }


    /// ARG HELPERS ///
    private fun getTitleStringOrNull(): String? =
        arguments?.getInt("title-id")?.takeIf { it > 0 }?.let { getString(it) }

    // A positive resource id takes precedence over the plain description text.
    private fun getDescriptionStringOrNull(): String? = arguments?.let { args ->
        val descriptionId = args.getInt("description-id")
        // getInt returns 0 for an absent key, so a missing id falls through to the text, which may
        // itself be null.
        if (descriptionId > 0) getString(descriptionId) else args.getString("description-text")
    }

    /**
     * This returns 0 rather than null when the key is absent, and the caller's check for a value
     * above 0 skips that case.
     */
    private fun getIconIdOrNull(): Int? = arguments?.getInt("icon-id")

    private fun getBackgroundRadiusOrNull(): CardRadius? {
        val args = arguments ?: return null
        // API 33 and newer use the typed overload; older versions use the deprecated call with a
        // safe cast, so a wrong type gives null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("background-radius", CardRadius::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("background-radius") as? CardRadius
        }
    }
}
