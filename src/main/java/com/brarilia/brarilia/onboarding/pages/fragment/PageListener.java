/*
 * Declares an empty interface that requires no methods of implementers.
 */
package com.brarilia.brarilia.onboarding.pages.fragment;

public interface PageListener {
}
