/*
 * Declares an empty final class that holds no state or behaviour.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

public final class ViewSectionHolder {
}
