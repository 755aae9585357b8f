/*
 * Empty abstract class that adds no fields or methods to extend.
 */
package com.brarilia.brarilia.checkout.viewmodel.state;

public abstract class SuccessState {
}
