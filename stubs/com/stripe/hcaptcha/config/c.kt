// Stand-in for Stripe hCaptcha's configuration by its R8 name `config.c` (com.stripe:hcaptcha, not
// served): the site key, and (c) whether the dialog shows a loading indicator while the challenge
// loads (so Back may close it before it is ready).
package com.stripe.hcaptcha.config

class c(val siteKey: String, @JvmField val c: Boolean)
