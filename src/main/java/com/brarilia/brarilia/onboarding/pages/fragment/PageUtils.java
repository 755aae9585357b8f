/*
 * Declares an empty final class with no members or behavior.
 */
package com.brarilia.brarilia.onboarding.pages.fragment;

public final class PageUtils {
}
