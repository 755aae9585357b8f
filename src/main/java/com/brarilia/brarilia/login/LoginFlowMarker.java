/*
 * Empty final class with no fields or methods.
 */
package com.brarilia.brarilia.login;

public final class LoginFlowMarker {
}
