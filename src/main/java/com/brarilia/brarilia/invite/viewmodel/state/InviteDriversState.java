/*
 * Empty abstract class with no fields or methods.
 */
package com.brarilia.brarilia.invite.viewmodel.state;

public abstract class InviteDriversState {}
