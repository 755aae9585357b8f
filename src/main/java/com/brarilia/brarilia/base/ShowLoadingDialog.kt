package com.brarilia.brarilia.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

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
