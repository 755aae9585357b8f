/*
 * DebitCard is a stateless singleton subclass of com.bumptech.glide.d. Its equality is by class
 * alone, its hash is fixed and its text form is "DebitCard".
 */
package com.brarilia.brarilia.analytics;

public final class DebitCard extends com.bumptech.glide.d {
  public static final DebitCard INSTANCE = new DebitCard();

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DebitCard)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 1823864000;
  }

  @Override
  public String toString() {
    return "DebitCard";
  }
}
