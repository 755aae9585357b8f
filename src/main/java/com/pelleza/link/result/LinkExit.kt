package com.pelleza.link.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The bank-link screen closed without a link: by the driver (no error) or on an error. */
@Parcelize
data class LinkExit(val error: LinkError? = null) : Parcelable

@Parcelize
data class LinkError(val errorCode: String, val errorMessage: String) : Parcelable
