/*
 * Declares no members, so it carries no state or behaviour.
 */
package com.brarilia.brarilia.pushnotification.dialog;

public final class DialogCompanion {
}
