/*
 * Empty class; EmailWarningDialogFragment exposes an instance through its Companion field.
 */
package com.brarilia.brarilia.login.fragment;

public class FragmentCompanion {
}
