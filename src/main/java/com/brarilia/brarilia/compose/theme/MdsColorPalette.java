package com.brarilia.brarilia.compose.theme;

import androidx.compose.ui.graphics.d0;

public abstract class MdsColorPalette {
  /**
   * Every literal fits in 32 bits. The largest, 4294967295L, is 0xFFFFFFFF.
   */
  public static final long backgroundBrandSubtlePrimary = d0.d(4293588223L);
  public static final long backgroundBrandSubtlePrimaryPressed = d0.d(4287807231L);
  public static final long contentBrandPrimary = d0.d(4278465210L);
  public static final long backgroundBrandSecondary = d0.d(4278237823L);
  public static final long contentBrandContrast = d0.d(4294967295L);
  public static final long contentDefaultTertiary = d0.d(4286091420L);
  public static final long contentDefaultPrimary = d0.d(4278326570L);
  public static final long backgroundBorderDefaultSecondary = d0.d(4291811548L);
}
