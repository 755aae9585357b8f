/*
 * Holds a fixed lookup table of the fifty US states for selection lists, built once when the class
 * is initialised. Each entry pairs a two-letter postal code with a string resource id for the
 * display name. Callers can keep the code as the value and resolve the label through Android
 * resources.
 */
package com.brarilia.brarilia.spendaccount.model;

import com.brarilia.brarilia.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Being abstract, the class is never instantiated, and the static list is its only member.
 */
public abstract class UsStates {
    /**
     * Entries are ordered alphabetically by full state name, not by code, so Alaska (AK) follows
     * Alabama (AL). The list has exactly fifty items, with no District of Columbia and no
     * territories.
     */
    public static final List<SelectionItem> states;

    static {
        List listOf;
        // Kotlin's listOf wraps the array in a List. The labels are int resource ids, so the text
        // is only available once they are resolved against a Context.
        listOf = CollectionsKt.listOf(new SelectionItem[]{new SelectionItem("AL", R.string.state_alabama), new SelectionItem("AK", R.string.state_alaska), new SelectionItem("AZ", R.string.state_arizona), new SelectionItem("AR", R.string.state_arkansas), new SelectionItem("CA", R.string.state_california), new SelectionItem("CO", R.string.state_colorado), new SelectionItem("CT", R.string.state_connecticut), new SelectionItem("DE", R.string.state_delaware), new SelectionItem("FL", R.string.state_florida), new SelectionItem("GA", R.string.state_georgia), new SelectionItem("HI", R.string.state_hawaii), new SelectionItem("ID", R.string.state_idaho), new SelectionItem("IL", R.string.state_illinois), new SelectionItem("IN", R.string.state_indiana), new SelectionItem("IA", R.string.state_iowa), new SelectionItem("KS", R.string.state_kansas), new SelectionItem("KY", R.string.state_kentucky), new SelectionItem("LA", R.string.state_louisiana), new SelectionItem("ME", R.string.state_maine), new SelectionItem("MD", R.string.state_maryland), new SelectionItem("MA", R.string.state_massachusetts), new SelectionItem("MI", R.string.state_michigan), new SelectionItem("MN", R.string.state_minnesota), new SelectionItem("MS", R.string.state_mississippi), new SelectionItem("MO", R.string.state_missouri), new SelectionItem("MT", R.string.state_montana), new SelectionItem("NE", R.string.state_nebraska), new SelectionItem("NV", R.string.state_nevada), new SelectionItem("NH", R.string.state_new_hampshire), new SelectionItem("NJ", R.string.state_new_jersey), new SelectionItem("NM", R.string.state_new_mexico), new SelectionItem("NY", R.string.state_new_york), new SelectionItem("NC", R.string.state_north_carolina), new SelectionItem("ND", R.string.state_north_dakota), new SelectionItem("OH", R.string.state_ohio), new SelectionItem("OK", R.string.state_oklahoma), new SelectionItem("OR", R.string.state_oregon), new SelectionItem("PA", R.string.state_pennsylvania), new SelectionItem("RI", R.string.state_rhode_island), new SelectionItem("SC", R.string.state_south_carolina), new SelectionItem("SD", R.string.state_south_dakota), new SelectionItem("TN", R.string.state_tennessee), new SelectionItem("TX", R.string.state_texas), new SelectionItem("UT", R.string.state_utah), new SelectionItem("VT", R.string.state_vermont), new SelectionItem("VA", R.string.state_virginia), new SelectionItem("WA", R.string.state_washington), new SelectionItem("WV", R.string.state_west_virginia), new SelectionItem("WI", R.string.state_wisconsin), new SelectionItem("WY", R.string.state_wyoming)});
        // The list is assigned in the static initialiser, so it is ready before any code can read
        // UsStates.states.
        states = listOf;
    }
}
