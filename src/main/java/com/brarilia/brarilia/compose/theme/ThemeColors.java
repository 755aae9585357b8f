package com.brarilia.brarilia.compose.theme;

public abstract class ThemeColors {
  /**
   * contentBrandPrimary fills both the contentBrandPrimary and contentBrandSubtlePrimary slots, so
   * these two never differ in this set.
   */
  public static final MdsColors DEFAULT_COLORS = new MdsColors(
      MdsColorPalette.backgroundBrandSecondary,
      MdsColorPalette.backgroundBrandSubtlePrimary,
      MdsColorPalette.backgroundBrandSubtlePrimaryPressed,
      MdsColorPalette.contentDefaultPrimary,
      MdsColorPalette.contentDefaultTertiary,
      MdsColorPalette.contentBrandContrast,
      MdsColorPalette.contentBrandPrimary,
      MdsColorPalette.contentBrandPrimary,
      MdsColorPalette.backgroundBorderDefaultSecondary);
}
