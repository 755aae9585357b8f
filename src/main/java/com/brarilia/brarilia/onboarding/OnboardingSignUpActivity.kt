package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.login.SignUpActivity

/**
 * The sign-up step that the main screen opens after the onboarding ("show_sign_up"), with the
 * "show-initial-mode" extra: the one-page sign-up form, whose back closes it unless that extra is
 * true and whose sign-in switch opens the magic-link login. The older shell (DashboardActivity)
 * opens the same form under its own name at the same place.
 */
typealias OnboardingSignUpActivity = SignUpActivity
