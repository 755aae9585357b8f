/*
 * Holds two shared static MultiTypeDiffCallback instances, one built with the integer 6 and one
 * with 7.
 */
package com.brarilia.brarilia.onboarding.pages.adapter;

import com.brarilia.brarilia.dashboard.adapter.MultiTypeDiffCallback;

public abstract class PageAdapterTypes {
    public static final MultiTypeDiffCallback HEADER_TYPE = new MultiTypeDiffCallback(6);
    public static final MultiTypeDiffCallback FOOTER_TYPE = new MultiTypeDiffCallback(7);
}
