/*
 * Interface that declares no methods.
 */
package com.brarilia.brarilia.invitationaccepted.fragment;

public interface InviteAcceptedListener {}
