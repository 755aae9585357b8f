/*
 * Carries a level, two Subscriber lists and a collection of DeviceSource items as an
 * ActivityResult2, built through the nested Builder. A builder setter left uncalled leaves level
 * at 0 or the matching reference null, because build does no validation. equals and hashCode cover
 * all four fields with null-safe comparisons, so configs built from equal parts compare equal.
 */
package com.alvotia.core;

import java.util.Collection;

public class SessionConfig implements ActivityResult2 {
    private int level;
    private Subscriber<PrimaryEntry> firstList;
    private Subscriber<SecondaryEntry> secondList;
    private Collection<DeviceSource> items;

    public static class Builder {
        private int level;
        private Subscriber<PrimaryEntry> firstList;
        private Subscriber<SecondaryEntry> secondList;
        private Collection<DeviceSource> items;

        public Builder firstList(Subscriber<PrimaryEntry> firstList) {
            this.firstList = firstList;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder secondList(Subscriber<SecondaryEntry> secondList) {
            this.secondList = secondList;
            return this;
        }

        public Builder items(Collection<DeviceSource> items) {
            this.items = items;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }

    /**
     * The builder's values are read at build time, so later builder calls do not change a config
     * that is already built; the items collection itself is shared by reference.
     */
    private SessionConfig(Builder builder) {
        this.level = builder.level;
        this.firstList = builder.firstList;
        this.secondList = builder.secondList;
        this.items = builder.items;
    }

    public Subscriber<PrimaryEntry> getFirstList() {
        return this.firstList;
    }

    public int getLevel() {
        return this.level;
    }

    public Subscriber<SecondaryEntry> getSecondList() {
        return this.secondList;
    }

    public Collection<DeviceSource> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionConfig entity = (SessionConfig) o;
        if (this.level != entity.level) {
            return false;
        }
        Subscriber<PrimaryEntry> subscriber = this.firstList;
        // Either both firstList references are null or the equals of the non-null one decides; the
        // same pattern follows for secondList and items.
        if (subscriber != null ? !subscriber.equals(entity.firstList) : entity.firstList != null) {
            return false;
        }
        Subscriber<SecondaryEntry> subscriber2 = this.secondList;
        if (subscriber2 != null ? !subscriber2.equals(entity.secondList) : entity.secondList != null) {
            return false;
        }
        Collection<DeviceSource> collection = this.items;
        Collection<DeviceSource> collection2 = entity.items;
        // Item equality is delegated to the collection's own equals, so a List and a Set holding
        // the same elements are not equal.
        if (collection != null) {
            return collection.equals(collection2);
        }
        if (collection2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from level and folds in each field with multiplier 31, using 0 for null, in the
        // same field order that equals uses.
        int result = this.level;
        Subscriber<PrimaryEntry> subscriber = this.firstList;
        int result2 = (result * 31) + (subscriber != null ? subscriber.hashCode() : 0);
        Subscriber<SecondaryEntry> subscriber2 = this.secondList;
        int result3 = (result2 * 31) + (subscriber2 != null ? subscriber2.hashCode() : 0);
        Collection<DeviceSource> collection = this.items;
        return (result3 * 31) + (collection != null ? collection.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Delegates to Object, so the text shows the class name and identity hash rather than the
        // field values.
        return super.toString();
    }
}
