package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.bumptech.glide.c
import com.brarilia.brarilia.login.model.UserUIModel

/**
 * Wraps a UserUIModel, and toString prints it as Visible(user=...).
 */
data class UserVisible(val user: UserUIModel) : c() {

    override fun toString(): String = "Visible(user=$user)"
}
