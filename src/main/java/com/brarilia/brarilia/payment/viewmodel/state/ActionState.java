/*
 * Empty abstract base extended by LoadingState and VisibilityState; declares no members.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

public abstract class ActionState {
}
