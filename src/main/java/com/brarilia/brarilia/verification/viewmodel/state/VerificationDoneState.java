/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.brarilia.brarilia.verification.viewmodel.state;

public abstract class VerificationDoneState {
}
