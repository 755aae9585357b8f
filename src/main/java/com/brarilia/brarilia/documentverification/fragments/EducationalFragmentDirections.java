package com.brarilia.brarilia.documentverification.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brarilia.brarilia.R;

/**
 * The actions of the document check's explainer page, in the form Safe Args gives them
 * (res/xml/document_verification_graph.xml).
 */
public class EducationalFragmentDirections {
    private EducationalFragmentDirections() {
    }

    /** To the upload page. */
    @NonNull
    public static NavDirections actionContinue() {
        return new ActionOnlyNavDirections(R.id.action_continue_to_upload);
    }
}
