/*
 * Opens a Material date picker when an edit field gains focus, and writes the picked day back into
 * that field. onFocusChange builds the picker from the stored title, optional constraints and
 * starting instant, then attaches two listeners: PickerListenerHolder sends the positive button to
 * onDateSelected, and DismissKeyboardListener clears the field's focus when the picker closes. The
 * fragment tag names the picker it shows, and the same tag keeps a second picker from opening
 * while the first is still attached.
 */
package com.brarilia.brarilia.extensions.widget;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.brarilia.brarilia.R;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function1;

public final class DatePickerFocusListener implements View.OnFocusChangeListener {
    public final CalendarConstraints constraints;
    public final EditText editText;
    public final FragmentManager fragment;
    public final String format;
    public final Instant selectedDate;
    public final String tag;
    public final String title;
    public final Function1 callback;

    public DatePickerFocusListener(EditText editText, FragmentManager fragment, CalendarConstraints calendarConstraints, String tag, String title, String format, Instant selectedDate, Function1 callback) {
        this.fragment = fragment;
        this.tag = tag;
        this.title = title;
        this.constraints = calendarConstraints;
        this.selectedDate = selectedDate;
        this.format = format;
        this.callback = callback;
        this.editText = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing; the picker opens only when focus is gained.
        if (hasFocus) {
            FragmentManager fragmentManager = this.fragment;
            String tag = this.tag;
            // Only show the picker if one with this tag is not already showing
            if (fragmentManager.findFragmentByTag(tag) == null) {
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTheme(R.style.AppTheme_MaterialCalendar);
                builder.setTitleText(this.title);
                // Starts the picker in calendar view rather than text entry.
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                CalendarConstraints calendarConstraints = this.constraints;
                // Null constraints leave the builder's default range in place.
                if (calendarConstraints != null) {
                    builder.setCalendarConstraints(calendarConstraints);
                }
                // selectedDate must be non-null, because toEpochMilli is called on it directly;
                // the selection is given in epoch milliseconds.
                builder.setSelection(this.selectedDate.toEpochMilli());
                MaterialDatePicker<Long> picker = builder.build();
                picker.addOnPositiveButtonClickListener(new PickerListenerHolder(this::onDateSelected));
                picker.addOnDismissListener(new DismissKeyboardListener(this.editText));
                picker.show(fragmentManager, tag);
            }
        }
    }

    /**
     * The picked day, formatted with the field's format (empty text when the format fails), goes
     * into the field; the callback gets the day as an instant.
     */
    private kotlin.Unit onDateSelected(Long selection) {
        // The picker reports its selection in epoch milliseconds, and formatting in UTC keeps the
        // text on the same calendar day as that value.
        Instant instant = Instant.ofEpochMilli(selection);
        String formattedOrNull;
        try {
            // An invalid pattern makes ofPattern throw, and a failed format call is caught the
            // same way; both leave the text null.
            formattedOrNull = DateTimeFormatter.ofPattern(this.format).withZone(ZoneOffset.UTC).format(instant);
        } catch (Exception exception) {
            exception.printStackTrace();
            formattedOrNull = null;
        }
        // The callback gets the instant before the field text changes, so it always runs, even
        // when formatting failed.
        this.callback.invoke(instant);
        this.editText.setText(formattedOrNull);
        EditTextExtensionsKt.clearFocusAndHideKeyboard(this.editText, false);
        // Returns Unit because this method is passed as a Kotlin Function1 through
        // PickerListenerHolder.
        return kotlin.Unit.INSTANCE;
    }
}
