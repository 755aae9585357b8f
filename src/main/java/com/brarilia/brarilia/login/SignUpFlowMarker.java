/*
 * Type of SignUpActivity.Companion. It declares no members of its own.
 */
package com.brarilia.brarilia.login;

public class SignUpFlowMarker {
}
