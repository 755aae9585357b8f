package com.brarilia.brarilia.twofaverification;

/**
 * Companion of TwoFaVerificationCodeActivity.
 */
public final class TwoFaVerificationCodeCompanion {
}
