/*
 * Feeds a ViewPager2 from the entries list of FragmentEntry items: item count, fragment creation
 * and stable ids all read that list. containsItem lets FragmentStateAdapter check whether a saved
 * item id still belongs to a current entry. The list has to be assigned before the pager first
 * queries the adapter.
 */
package com.brarilia.brarilia.navigation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NavigationPagerAdapter extends FragmentStateAdapter {

    public List entries;

    /**
     * FragmentStateAdapter passes ids obtained from getItemId here to decide which saved fragments
     * to keep; the method answers with a linear scan of entries for a matching id.
     */
    @Override
    public final boolean containsItem(long itemId) {
        List entries = this.entries;
        if (entries != null && entries.isEmpty()) {
            return false;
        }
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            if (((FragmentEntry) iterator.next()).getId() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The pager passes a position in 0 to size minus 1; the entry supplies the Fragment
        // instance itself.
        return ((FragmentEntry) entries.get(position)).getFragment();
    }

    @Override
    public final int getItemCount() {
        // The count is read live from entries, so the pager has to be notified when the list
        // changes.
        return entries.size();
    }

    @Override
    public final long getItemId(int position) {
        // A position outside entries yields -1 instead of throwing.
        FragmentEntry entry = (FragmentEntry) CollectionsKt.getOrNull(entries, position);
        if (entry != null) {
            return entry.getId();
        }
        return -1L;
    }

    public NavigationPagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
