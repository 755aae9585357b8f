/*
 * Binds a ConstraintLayout banner with a close button, a confirm-my-account text, a title and an
 * image, and keeps all but the image. bind checks the four ids in that order and throws with the
 * name of the first one it cannot find.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class TwoFaBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton closeButton;
    public final AppCompatTextView confirmMyAccountText;
    public final AppCompatTextView titleText;

    public TwoFaBannerBinding(ConstraintLayout rootView, AppCompatImageButton closeButton, AppCompatTextView confirmMyAccountText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmMyAccountText = confirmMyAccountText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * id is updated before every lookup, so the final throw names the missing view; for example,
     * with close_button and two_fa_banner_confirm_my_account present but two_fa_banner_title
     * absent, the message ends with the title's resource name and the image is never looked up.
     */
    public static TwoFaBannerBinding bind(View rootView) {
        int id = R.id.close_button;
        // A view of the wrong class under this id fails the cast with ClassCastException, not with
        // the missing-view error.
        AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.two_fa_banner_confirm_my_account;
            AppCompatTextView confirmMyAccountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmMyAccountText != null) {
                id = R.id.two_fa_banner_title;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.two_fa_image;
                    // The image must exist but is not stored.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                        return new TwoFaBannerBinding((ConstraintLayout) rootView, closeButton, confirmMyAccountText, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
