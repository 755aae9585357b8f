/*
 * Declares an empty final class with no helper methods or fields.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection;

public final class ViewSectionUtils {
}
