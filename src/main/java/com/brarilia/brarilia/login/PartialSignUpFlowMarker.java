/*
 * Type of PartialSignUpActivity.Companion. It declares no members of its own.
 */
package com.brarilia.brarilia.login;

public final class PartialSignUpFlowMarker {
}
