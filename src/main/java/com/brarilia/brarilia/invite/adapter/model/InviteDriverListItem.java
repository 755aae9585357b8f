/*
 * Abstract class with no fields or methods.
 */
package com.brarilia.brarilia.invite.adapter.model;

public abstract class InviteDriverListItem {}
