package com.brarilia.brarilia.base

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment

/**
 * A progress indicator over the screen that the user can't dismiss; shown by showLoading and
 * closed by hideLoading.
 */
class ShowLoadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AppCompatDialog(requireContext()).apply { setContentView(ProgressBar(context)) }
    }
}

/**
 * Extension function to show a loading dialog fragment
 * @receiver AppCompatActivity
 * @param tag - Tag for fragment
 * @return new created ShowLoadingDialog
 */
fun AppCompatActivity.showLoading(tag: String? = null): ShowLoadingDialog =
    ShowLoadingDialog().also { it.show(supportFragmentManager, tag ?: "showLoadingDialog") }

/**
 * Extension function to hide ShowLoadingDialog
 * @receiver AppCompatActivity
 * @param tag - Tag for fragment
 */
fun AppCompatActivity.hideLoading(tag: String? = null) = runOnUiThread {
    // Posted to the UI thread so callers on any thread can hide it; dismissing is allowed after
    // state is saved, and a missing fragment is ignored.
    supportFragmentManager.findFragmentByTag(tag ?: "showLoadingDialog")?.let { it as DialogFragment }?.dismissAllowingStateLoss()
}
