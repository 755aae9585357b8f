/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.brarilia.brarilia.payment.fragment;

public final class FragmentStateHolder {
}
