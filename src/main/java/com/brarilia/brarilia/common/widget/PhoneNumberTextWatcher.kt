package com.brarilia.brarilia.common.widget

import android.text.TextWatcher

/** Formats a phone number field as the user types (InputFormatWatcher's phone mode). */
class PhoneNumberTextWatcher : TextWatcher by InputFormatWatcher(1)
