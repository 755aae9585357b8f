/*
 * Final class with no members declared.
 */
package com.brarilia.brarilia.invite.adapter;

public final class InviteDriverAdapterUtil {}
