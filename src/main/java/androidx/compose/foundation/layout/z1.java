/*
 * Declares the operations a layout of placeables split into lines relies on: arranging sizes into
 * positions, reading a placeable's sizes and building the final measure result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.h1;
import androidx.compose.ui.layout.t0;
import androidx.compose.ui.layout.u0;

public interface z1 {
    /**
     * Writes the results into outPositions instead of returning them, so the caller owns that
     * array.
     */
    void f(int totalSize, int[] sizes, int[] outPositions, u0 measureScope);

    long g(int crossAxisPosition, int lineBreakIndex, int itemIndexInCurrentLine, boolean isHorizontal);

    int h(h1 placeable);

    t0 i(
            h1[] placeables, u0 measureScope,
            int[] mainAxisRange, int crossAxisTotalSize, int finalBreakIndex,
            int[] mainAxisLayoutSize, int crossAxisLayoutSize,
            int mainAxisTotalSize, int totalElements);

    int j(h1 placeable);
}
