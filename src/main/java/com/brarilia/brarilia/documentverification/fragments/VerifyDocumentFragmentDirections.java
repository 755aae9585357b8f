package com.brarilia.brarilia.documentverification.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brarilia.brarilia.R;

/**
 * The actions of the document check's first page, in the form Safe Args gives them
 * (res/xml/document_verification_graph.xml).
 */
public class VerifyDocumentFragmentDirections {
    private VerifyDocumentFragmentDirections() {
    }

    /** To the page that explains which documents are taken. */
    @NonNull
    public static NavDirections actionOpenEducationalFragment() {
        return new ActionOnlyNavDirections(R.id.action_open_educational_fragment);
    }
}
