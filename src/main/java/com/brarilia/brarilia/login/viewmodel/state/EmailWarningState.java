/*
 * LoginEvent subtype adding no fields, so instances differ only by type.
 */
package com.brarilia.brarilia.login.viewmodel.state;

public final class EmailWarningState extends LoginEvent {
}
