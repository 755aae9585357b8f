package com.brarilia.brarilia.extensions.widget

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.widget.recyclerview.decoration.DividerDecoration
import com.google.android.material.textfield.TextInputLayout

// The names the screens call the view helpers by; each hands on to the helper that does the work.

// Visibility
fun View.show() = setVisible()
fun View.visible() = setVisible()
fun View.showView() = setVisible()
fun View.hide() = setGone()
fun View.gone() = setGone()
fun View.hideView() = setGone()
fun View.hideSection() = setGone()
fun View.hideLoadingView() = setGone()
fun View.invisible() = setInvisible()
fun View.visibleIf(visible: Boolean) = setVisibilityFlag(visible)
fun View.showIf(visible: Boolean) = setVisibilityFlag(visible)
fun View.setVisibleOrGone(visible: Boolean) = setVisibilityFlag(visible)
fun View.isDisplayed() = isVisible()
fun View.showViewAnimated() = showWithFade()
fun View.hideViewAnimated() = fadeOutAndGone()
fun showAll(vararg views: View) = setAllVisible(*views)
fun visibleAll(vararg views: View) = setAllVisible(*views)
fun goneAll(vararg views: View) = setAllGone(*views)
fun hideAll(vararg views: View) = setAllGone(*views)
fun hideViews(vararg views: View) = setAllGone(*views)

// Clicks: plain, debounced (one per 500 ms) and throttled
fun View.onClick(action: () -> Unit) = setOnClick(action)
fun View.clicks(action: () -> Unit) = setOnClick(action)
fun View.setOnClickAction(action: () -> Unit) = setOnClick(action)
fun View.setClickAction(action: () -> Unit) = setOnClick(action)
fun View.setClickListener(action: () -> Unit) = setOnClick(action)
fun View.setOnClickHandler(action: () -> Unit) = setOnClick(action)
fun View.setOnClickCallback(action: () -> Unit) = setOnClick(action)
fun View.setSafeClickListener(action: () -> Unit) = setDebouncedClick(action)
fun View.setOnSafeClickListener(action: () -> Unit) = setDebouncedClick(action)
fun View.onSafeClick(action: () -> Unit) = setDebouncedClick(action)
fun View.setOnSingleClickListener(action: () -> Unit) = setDebouncedClick(action)
fun View.singleClicks(action: () -> Unit) = setDebouncedClick(action)
fun View.onClickDebounced(action: () -> Unit) = setDebouncedClick(action)
fun View.onDebouncedClick(action: () -> Unit) = setDebouncedClick(action)
fun View.setDebouncedClickListener(action: () -> Unit) = setDebouncedClick(action)
fun View.setDebouncedClickListenerDelayed(action: () -> Unit) = setDebouncedClick(action)
fun View.onThrottledClick(action: () -> Unit) = setThrottledClick(action)

// Resources of a view, called in static form with the view last
fun string(@StringRes id: Int, view: View) = view.getStringOf(id)
fun resolveString(@StringRes id: Int, view: View) = view.getStringOf(id)
fun resString(@StringRes id: Int, view: View) = view.getStringOf(id)
fun stringFor(@StringRes id: Int, view: View) = view.getStringOf(id)
fun getLocalizedString(@StringRes id: Int, view: View) = view.getStringOf(id)
fun resolveColor(@ColorRes id: Int, view: View) = view.getColorOf(id)

// Layout
fun View.setMarginBottom(margin: Int) = setBottomMargin(margin)
fun Window.styleFullScreenDialog(activity: FragmentActivity, fullWidthFlag: Int) = setDialogLayout(activity, fullWidthFlag)
fun Window.applyWindowStyle(activity: FragmentActivity, fullWidthFlag: Int) = setDialogLayout(activity, fullWidthFlag)

// Text with a tappable part
fun AppCompatTextView.setTextWithLink(message: String, link: String, onClick: () -> Unit) = setClickableText(message, link, onClick)
fun AppCompatTextView.linkDebounced(message: String, link: String, onClick: () -> Unit) = setClickableText(message, link, onClick)

// Text fields
fun EditText.hideKeyboard(clearFocus: Boolean) = closeEdition(clearFocus)
/** Focuses the field and shows the keyboard; showEditionMode always takes focus, whatever the flag. */
fun EditText.showKeyboard(@Suppress("UNUSED_PARAMETER") requestFocus: Boolean = true) = showEditionMode()
fun EditText.doOnTextChange(action: () -> Unit) = doAfterTextChanged { action() }
fun EditText.onTextChanged(action: () -> Unit) = doOnTextChange(action)
fun EditText.onImeAction(action: TextView.OnEditorActionListener) = setOnEditorActionListener(action)
fun TextInputLayout.clearError() = androidx.work.impl.model.f.m(this)
fun TextInputLayout.inputUnwrapped(returnTrimmed: Boolean) = androidx.work.impl.model.f.u(this, returnTrimmed)

/** Lets the field take focus, or keeps it from taking any. */
fun EditText.setInputFocusable(focusable: Boolean) {
    isFocusable = focusable
    isFocusableInTouchMode = focusable
}

/** Puts the drawable at the start of the text view's text. */
fun setStartDrawable(@DrawableRes icon: Int, textView: TextView) =
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)

// Backgrounds and lists
fun View.setPressedBackground(@ColorRes tint: Int, strokeWidth: Int?, strokeColour: Int?) = setBackgroundWithStroke(tint, strokeWidth, strokeColour)
fun RecyclerView.decoration(@ColorRes dividerColor: Int, flags: Int) = addDividers(dividerColor, flags)
fun RecyclerView.addItemSpacing() = addItemDecoration(DividerDecoration(4))

/** A view group that already shows something. */
fun ViewGroup.hasContent() = childCount > 0

/** Shows the view (a learn-video tooltip's play button). */
fun View.asVisible() = setVisible()
