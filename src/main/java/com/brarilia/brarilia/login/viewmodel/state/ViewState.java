/*
 * Abstract base for view states; LoginLoadingState is its singleton subtype.
 */
package com.brarilia.brarilia.login.viewmodel.state;

public abstract class ViewState {
}
