package com.brarilia.brarilia.compose.theme;

import androidx.compose.ui.graphics.u;

import kotlin.ULong;

/**
 * Immutable set of nine color values. equals, hashCode and toString each cover all nine fields, so
 * a new field must be added to all three.
 */
public final class MdsColors {
  public final long backgroundBorderDefaultSecondary;
  public final long backgroundBrandSecondary;
  public final long backgroundBrandSubtlePrimary;
  public final long backgroundBrandSubtlePrimaryPressed;
  public final long contentBrandContrast;
  public final long contentBrandPrimary;
  public final long contentBrandSubtlePrimary;
  public final long contentDefaultPrimary;
  public final long contentDefaultTertiary;

  /**
   * Arguments are positional, and their order differs from the field declaration order. Callers
   * must pass backgroundBrandSecondary first and backgroundBorderDefaultSecondary last, as
   * ThemeColors does.
   */
  public MdsColors(
      long $backgroundBrandSecondary,
      long $backgroundBrandSubtlePrimary,
      long $backgroundBrandSubtlePrimaryPressed,
      long $contentDefaultPrimary,
      long $contentDefaultTertiary,
      long $contentBrandContrast,
      long $contentBrandPrimary,
      long $contentBrandSubtlePrimary,
      long $backgroundBorderDefaultSecondary) {
    super();
    this.backgroundBrandSecondary = $backgroundBrandSecondary;
    this.backgroundBrandSubtlePrimary = $backgroundBrandSubtlePrimary;
    this.backgroundBrandSubtlePrimaryPressed = $backgroundBrandSubtlePrimaryPressed;
    this.contentDefaultPrimary = $contentDefaultPrimary;
    this.contentDefaultTertiary = $contentDefaultTertiary;
    this.contentBrandContrast = $contentBrandContrast;
    this.contentBrandPrimary = $contentBrandPrimary;
    this.contentBrandSubtlePrimary = $contentBrandSubtlePrimary;
    this.backgroundBorderDefaultSecondary = $backgroundBorderDefaultSecondary;
  }

  @Override
  public final String toString() {
    String backgroundBrandSecondaryText = u.h(this.backgroundBrandSecondary);
    String backgroundBrandSubtlePrimaryText = u.h(this.backgroundBrandSubtlePrimary);
    String backgroundBrandSubtlePrimaryPressedText = u.h(this.backgroundBrandSubtlePrimaryPressed);
    String contentDefaultPrimaryText = u.h(this.contentDefaultPrimary);
    String contentDefaultTertiaryText = u.h(this.contentDefaultTertiary);
    String contentBrandContrastText = u.h(this.contentBrandContrast);
    String contentBrandPrimaryText = u.h(this.contentBrandPrimary);
    String contentBrandSubtlePrimaryText = u.h(this.contentBrandSubtlePrimary);
    String backgroundBorderDefaultSecondaryText = u.h(this.backgroundBorderDefaultSecondary);
    // The text lists fields in constructor order, not declaration order. Each helper call appends
    // a value followed by the next field's label.
    StringBuilder builder = androidx.constraintlayout.core.widgets.analyzer.f.q(
        "MdsColors(backgroundBrandSecondary=",
        backgroundBrandSecondaryText,
        ", backgroundBrandSubtlePrimary=",
        backgroundBrandSubtlePrimaryText,
        ", backgroundBrandSubtlePrimaryPressed=");
    androidx.compose.foundation.shape.e.B(
        builder,
        backgroundBrandSubtlePrimaryPressedText,
        ", contentDefaultPrimary=",
        contentDefaultPrimaryText,
        ", contentDefaultTertiary=");
    androidx.compose.foundation.shape.e.B(
        builder,
        contentDefaultTertiaryText,
        ", contentBrandContrast=",
        contentBrandContrastText,
        ", contentBrandPrimary=");
    androidx.compose.foundation.shape.e.B(
        builder,
        contentBrandPrimaryText,
        ", contentBrandSubtlePrimary=",
        contentBrandSubtlePrimaryText,
        ", backgroundBorderDefaultSecondary=");
    return androidx.privacysandbox.ads.adservices.java.internal.a.r(builder, backgroundBorderDefaultSecondaryText, ")");
  }

  @Override
  public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof MdsColors)) return false;
      MdsColors other = (MdsColors) o;
      // Each color is compared as an exact 64-bit value, with no tolerance, and comparison stops
      // at the first mismatch.
      if (!ULong.equals_impl0(backgroundBrandSecondary, other.backgroundBrandSecondary)) return false;
      if (!ULong.equals_impl0(backgroundBrandSubtlePrimary, other.backgroundBrandSubtlePrimary)) return false;
      if (!ULong.equals_impl0(backgroundBrandSubtlePrimaryPressed, other.backgroundBrandSubtlePrimaryPressed)) return false;
      if (!ULong.equals_impl0(contentDefaultPrimary, other.contentDefaultPrimary)) return false;
      if (!ULong.equals_impl0(contentDefaultTertiary, other.contentDefaultTertiary)) return false;
      if (!ULong.equals_impl0(contentBrandContrast, other.contentBrandContrast)) return false;
      if (!ULong.equals_impl0(contentBrandPrimary, other.contentBrandPrimary)) return false;
      if (!ULong.equals_impl0(contentBrandSubtlePrimary, other.contentBrandSubtlePrimary)) return false;
      return ULong.equals_impl0(backgroundBorderDefaultSecondary, other.backgroundBorderDefaultSecondary);
  }

  @Override
  public final int hashCode() {
      // The first field's hash is multiplied by 31 and each middle field is folded in with 31. The
      // last field's hash is added without multiplying. Equal objects therefore hash equally,
      // because equals checks the same nine values.
      int result = ULong.hashCode_impl(backgroundBrandSecondary) * 31;
      result = androidx.privacysandbox.ads.adservices.java.internal.a.C(result, 31, backgroundBrandSubtlePrimary);
      result = androidx.privacysandbox.ads.adservices.java.internal.a.C(result, 31, backgroundBrandSubtlePrimaryPressed);
      result = androidx.privacysandbox.ads.adservices.java.internal.a.C(result, 31, contentDefaultPrimary);
      result = androidx.privacysandbox.ads.adservices.java.internal.a.C(result, 31, contentDefaultTertiary);
      result = androidx.privacysandbox.ads.adservices.java.internal.a.C(result, 31, contentBrandContrast);
      result = androidx.privacysandbox.ads.adservices.java.internal.a.C(result, 31, contentBrandPrimary);
      result = androidx.privacysandbox.ads.adservices.java.internal.a.C(result, 31, contentBrandSubtlePrimary);
      return ULong.hashCode_impl(backgroundBorderDefaultSecondary) + result;
  }
}
