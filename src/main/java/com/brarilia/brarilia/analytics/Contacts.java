/*
 * Contacts holds analytics error values, with two shared instances, one for "contacts" and one for
 * "invite drivers".
 */
package com.brarilia.brarilia.analytics;

public final class Contacts extends AnalyticsErrorEvent {
  public static final Contacts INSTANCE = new Contacts("contacts");

  public static final Contacts INVITE_DRIVERS = new Contacts("invite drivers");

  public Contacts(String value) {
    super(value);
  }

  /**
   * The check is by class only, so INSTANCE and INVITE_DRIVERS compare equal and hash alike even
   * though their strings differ.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Contacts)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return 475496940;
  }

  @Override
  public String toString() {
    return "Contacts";
  }
}
