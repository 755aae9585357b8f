package com.brarilia.brarilia.login

import com.brarilia.brarilia.analytics.AnalyticsEvent2

/** How a magic sign-in link goes out. */
@Suppress("EnumEntryName")
enum class LinkSentMethod { email, text }

/**
 * A tap on the magic-link screen's buttons: whether a link went out, by which method, and whether
 * the driver went back to the password sign-in.
 */
fun sendMagicLinkLogin(linkSent: Boolean, linkSentMethod: LinkSentMethod, linkBack: Boolean): AnalyticsEvent2 =
    object : AnalyticsEvent2(
        "",
        "Send magic link login",
        mapOf("link_sent" to linkSent, "link_sent_method" to linkSentMethod.name, "link_back" to linkBack),
    ) {}
