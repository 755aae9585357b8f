package com.brarilia.brarilia.extensions.widget

import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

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
