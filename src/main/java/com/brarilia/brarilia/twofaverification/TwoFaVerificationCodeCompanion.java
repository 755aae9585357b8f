package com.brarilia.brarilia.twofaverification;

/**
 * Companion of TwoFaVerificationCodeActivity.
 */
public class TwoFaVerificationCodeCompanion {
}
