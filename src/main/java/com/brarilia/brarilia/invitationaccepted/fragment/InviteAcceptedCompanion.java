/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.brarilia.brarilia.invitationaccepted.fragment;

public final class InviteAcceptedCompanion {}
