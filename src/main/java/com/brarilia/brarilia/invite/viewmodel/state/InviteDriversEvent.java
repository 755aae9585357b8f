/*
 * Abstract class that declares nothing.
 */
package com.brarilia.brarilia.invite.viewmodel.state;

public abstract class InviteDriversEvent {
}
