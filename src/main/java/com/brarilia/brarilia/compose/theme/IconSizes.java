package com.brarilia.brarilia.compose.theme;

/**
 * In constructor order this gives xs3=2, s=12, m=16, l=24, xl=32 and xl2=40. The ints widen to
 * float.
 */
public abstract class IconSizes {

  public static final MdsIconSize SIZES = new MdsIconSize(2, 12, 16, 24, 32, 40);
}
