/*
 * Singleton state value whose equality is by type, so any GuestUserState equals INSTANCE; toString
 * reports GuestUser.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

public final class GuestUserState extends androidx.work.impl.model.f {
    public static final GuestUserState INSTANCE;

    static {
        INSTANCE = new GuestUserState();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof GuestUserState ? true : false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance consistent with type-based equals.
        return 1659454286;
    }

    @Override
    public final String toString() {
        return "GuestUser";
    }
}
