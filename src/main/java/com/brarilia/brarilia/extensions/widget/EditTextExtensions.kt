/*
 * Extension functions that add behavior to EditText fields: an input filter, keyboard show and
 * hide, text listeners, editor and key actions, and a date-of-birth picker. Most wrap the field
 * and callback in a small listener class. showDatePicker works out the default date and the
 * allowed range, then hands off to attachDatePicker, which installs a focus listener. Focus,
 * editor-action and key listeners each take a single slot, so a later call replaces an earlier
 * one, while text watchers and filters pile up.
 */
package com.brarilia.brarilia.extensions.widget

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.textfield.TextInputEditText
import com.brarilia.brarilia.R
import java.time.Instant
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * One instance is created for the file and added to every field; calling the function twice on a
 * field adds it twice.
 */
private val inputFilter = WhitespaceInputFilter()
fun EditText.addDecimalFilter() {
    // A new array is built and assigned, so existing filters are kept and this one runs last.
    val newFilters = filters.toMutableList().apply {
        add(inputFilter)
    }
    filters = newFilters.toTypedArray()
}

/** The name the password fields call addDecimalFilter by. */
fun EditText.addPasswordRules() = addDecimalFilter()

fun EditText.clearFocusAndHideKeyboard(forceClear: Boolean = false) {
    if (this.isFocused || forceClear) {
        this.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun EditText.addDebouncedTextListener(delayMillis: Long, text: (String) -> Unit) {
    // lastText starts null, so the first text always counts as new. Only this field's watcher and
    // its posted callbacks share it.
    val lastText = Ref.ObjectRef<String>()

    addTextChangedListener(
        DebouncedTextWatcher(
            lastText,
            this,
            delayMillis,
            text
        )
    )
}

fun EditText.addTextListener(text: (String) -> Unit) {
    addTextChangedListener(TextChangeWatcher(this, text, 0))
}

fun EditText.setOnDoneAction(action: () -> Unit) {
    setOnEditorActionListener(EditorActionListener(this, 0, action))
}

fun TextInputEditText.setOnFocusChangeAction(action: (Boolean) -> Unit) {
    setOnFocusChangeListener { _, hasFocus -> action(hasFocus) }
}

fun EditText.setOnKeyAction(action: () -> Unit) {
    setOnKeyListener(KeyPressListener(0, this, action))
}

// Date picker (EditText-based)
fun EditText.showDatePicker(
    prefilledDate: Instant?,
    fragmentManager: FragmentManager,
    defaultUiFormat: String,
    action: (Instant) -> Unit
) {
    val initialDate = prefilledDate
        ?: Instant.ofEpochMilli(Calendar.getInstance().apply { add(Calendar.YEAR, -30) }.timeInMillis)

    // Only dates before now minus 18 years can be picked. The picker opens on now minus 30 years
    // unless a date is given.
    val maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }

    val constraints = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.before(maxDate.timeInMillis))
        .build()

    attachDatePicker(
        fragmentManager = fragmentManager,
        constraints = constraints,
        title = context.getString(R.string.title_date_of_birth),
        defaultUiFormat = defaultUiFormat,
        fragmentTag = "dob-picker-tag",
        date = initialDate,
        action = action
    )
}

fun EditText.attachDatePicker(
    fragmentManager: FragmentManager,
    constraints: CalendarConstraints?,
    title: String,
    defaultUiFormat: String,
    fragmentTag: String,
    date: Instant,
    action: (Instant) -> Unit
) {
    // This becomes the field's only focus listener, so it and setOnFocusChangeAction replace each
    // other.
    setOnFocusChangeListener(
        DatePickerFocusListener(
            this,
            fragmentManager,
            constraints,
            fragmentTag,
            title,
            defaultUiFormat,
            date,
            action
        )
    )
}

fun AppCompatEditText.focusAndShowKeyboard() {
    // Focus is requested first because the keyboard is shown for the focused view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, 0)
}
