/*
 * Binds a contact-support banner: bind finds a close button, a title text, a confirm-account text
 * and an image under the given view, then keeps only the close button and the confirm text with
 * the root. getRoot returns that root. A missing required child stops bind with an exception
 * naming its id.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class ContactSupportBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view with id close_button; the field name differs from the id, so searching
     * the layout for the field name will not find it.
     */
    @NonNull
    public final AppCompatImageButton closeButtonContactSupportBanner;

    @NonNull
    public final AppCompatTextView contactSupportConfirmMyAccount;

    public ContactSupportBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButtonContactSupportBanner, @NonNull AppCompatTextView contactSupportConfirmMyAccount) {
        this.rootView = rootView;
        this.closeButtonContactSupportBanner = closeButtonContactSupportBanner;
        this.contactSupportConfirmMyAccount = contactSupportConfirmMyAccount;
    }

    @NonNull
    public static ContactSupportBannerBinding bind(@NonNull View view) {
        // root is the same object as view; it is the reference cast to ConstraintLayout for the
        // binding.
        View root = view;
        int id = R.id.close_button;
        AppCompatImageButton closeButton = (AppCompatImageButton)ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            // The title and the image are required here but not kept: bind fails if either is
            // absent, yet the binding has no field for them.
            id = R.id.contact_support_banner_title;
            AppCompatTextView contactSupportBannerTitle = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if (contactSupportBannerTitle != null) {
                id = R.id.contact_support_confirm_my_account;
                AppCompatTextView contactSupportConfirmMyAccount = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                if (contactSupportConfirmMyAccount != null) {
                    id = R.id.image;
                    AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                        return new ContactSupportBannerBinding((ConstraintLayout)root, closeButton, contactSupportConfirmMyAccount);
                    }
                }
            }
        }

        // id holds the last lookup tried; a banner without an image leaves id at R.id.image, so
        // the message names image.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
