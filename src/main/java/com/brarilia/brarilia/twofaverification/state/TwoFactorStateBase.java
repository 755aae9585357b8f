/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.brarilia.brarilia.twofaverification.state;

public abstract class TwoFactorStateBase {
}
