/*
 * ResultState subtype with no fields, carrying nothing beyond its type.
 */
package com.brarilia.brarilia.login.viewmodel.state;

public final class EmptyMessageState extends ResultState {
}
