/*
 * Keeps typed references to the twenty-seven views of the item_referrals_content_list_header
 * layout. These are buttons and image buttons, icons, a nested share-code section, seven
 * separators and eight text views for labels, description, credits and the invite code. Callers
 * reach it through the inflate overloads, which inflate the layout and pass its root to bind, or
 * by calling bind directly on an inflated view. bind looks up every id in a fixed order and builds
 * the instance only when all are found; otherwise it throws NullPointerException naming the first
 * id not found.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class ItemReferralsContentListHeaderBinding implements ViewBinding {
  /**
   * The outermost view, the same object bind received; kept private and handed out only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  /**
   * Typed as plain View rather than a button class, so the layout may put any view type under this
   * id; callers get only View methods, such as click listeners, without a cast.
   */
  @NonNull
  public final View buttonContacts;

  @NonNull
  public final AppCompatImageButton buttonCopy;

  /**
   * Plain View, like buttonContacts and buttonMessages, so any view type can sit under this id.
   */
  @NonNull
  public final View buttonEmail;

  @NonNull
  public final View buttonMessages;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final AppCompatImageView imageContact;

  @NonNull
  public final AppCompatImageView imageEmail;

  /**
   * Named as an image but typed View, so no image-specific methods are reachable without a cast.
   */
  @NonNull
  public final View imageHeaderBackground;

  @NonNull
  public final AppCompatImageView imageInviteBanner;

  @NonNull
  public final AppCompatImageView imageMessage;

  /**
   * A ConstraintLayout nested under the root; bind requires the view under this id to be of that
   * type.
   */
  @NonNull
  public final ConstraintLayout sectionShareCode;

  /**
   * All seven separator fields are typed View, so any view type under those ids binds.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorEmail;

  @NonNull
  public final View separatorHeaderBottom;

  @NonNull
  public final View separatorHeaderTop;

  @NonNull
  public final View separatorMessages;

  @NonNull
  public final View separatorTitleBottom;

  @NonNull
  public final View separatorTitleTop;

  @NonNull
  public final AppCompatTextView textContact;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textEmail;

  @NonNull
  public final AppCompatTextView textGiveCredits;

  @NonNull
  public final AppCompatTextView textInviteCode;

  @NonNull
  public final AppCompatTextView textMessages;

  @NonNull
  public final AppCompatTextView textShareCode;

  @NonNull
  public final AppCompatTextView textYourCode;

  /**
   * Private and called only from bind after each of the twenty-seven lookups has returned
   * non-null, so no public field is ever null.
   */
  private ItemReferralsContentListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull View buttonContacts,
      @NonNull AppCompatImageButton buttonCopy, @NonNull View buttonEmail,
      @NonNull View buttonMessages, @NonNull MaterialButton buttonSignUp,
      @NonNull AppCompatImageView imageContact, @NonNull AppCompatImageView imageEmail,
      @NonNull View imageHeaderBackground, @NonNull AppCompatImageView imageInviteBanner,
      @NonNull AppCompatImageView imageMessage, @NonNull ConstraintLayout sectionShareCode,
      @NonNull View separatorBottom, @NonNull View separatorEmail,
      @NonNull View separatorHeaderBottom, @NonNull View separatorHeaderTop,
      @NonNull View separatorMessages, @NonNull View separatorTitleBottom,
      @NonNull View separatorTitleTop, @NonNull AppCompatTextView textContact,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textEmail,
      @NonNull AppCompatTextView textGiveCredits, @NonNull AppCompatTextView textInviteCode,
      @NonNull AppCompatTextView textMessages, @NonNull AppCompatTextView textShareCode,
      @NonNull AppCompatTextView textYourCode) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContacts = buttonContacts;
    this.buttonCopy = buttonCopy;
    this.buttonEmail = buttonEmail;
    this.buttonMessages = buttonMessages;
    this.buttonSignUp = buttonSignUp;
    this.imageContact = imageContact;
    this.imageEmail = imageEmail;
    this.imageHeaderBackground = imageHeaderBackground;
    this.imageInviteBanner = imageInviteBanner;
    this.imageMessage = imageMessage;
    this.sectionShareCode = sectionShareCode;
    this.separatorBottom = separatorBottom;
    this.separatorEmail = separatorEmail;
    this.separatorHeaderBottom = separatorHeaderBottom;
    this.separatorHeaderTop = separatorHeaderTop;
    this.separatorMessages = separatorMessages;
    this.separatorTitleBottom = separatorTitleBottom;
    this.separatorTitleTop = separatorTitleTop;
    this.textContact = textContact;
    this.textDescription = textDescription;
    this.textEmail = textEmail;
    this.textGiveCredits = textGiveCredits;
    this.textInviteCode = textInviteCode;
    this.textMessages = textMessages;
    this.textShareCode = textShareCode;
    this.textYourCode = textYourCode;
  }

  /**
   * Returns the final root field, so each call gives the same ConstraintLayout object that bind
   * was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the view is
   * not attached.
   */
  @NonNull
  public static ItemReferralsContentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralsContentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes in only for layout params; attach stays false so inflate returns the inflated
    // view rather than the parent, and that view is the root bind must search.
    View root = inflater.inflate(R.layout.item_referrals_content_list_header, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it; the add
    // happens before bind checks any ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants. The lookup order decides the error text:
   * if both separatorEmail and textEmail are absent, the message names separatorEmail, because
   * separators are looked up before the text views and the block is left at the first null.
   */
  @NonNull
  public static ItemReferralsContentListHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonBack;
      // findViewById takes its return type from this assignment, so the result is cast to
      // AppCompatImageButton; a view of another class under this id throws ClassCastException, not
      // the missing-view exception.
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonContacts;
      // Assigned to plain View, so no narrowing cast applies and only absence can fail this step.
      View buttonContacts = rootView.findViewById(id);
      if (buttonContacts == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      AppCompatImageButton buttonCopy = rootView.findViewById(id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonEmail;
      View buttonEmail = rootView.findViewById(id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.buttonMessages;
      View buttonMessages = rootView.findViewById(id);
      if (buttonMessages == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      MaterialButton buttonSignUp = rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.imageContact;
      AppCompatImageView imageContact = rootView.findViewById(id);
      if (imageContact == null) {
        break missingId;
      }

      id = R.id.imageEmail;
      AppCompatImageView imageEmail = rootView.findViewById(id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.imageHeaderBackground;
      View imageHeaderBackground = rootView.findViewById(id);
      if (imageHeaderBackground == null) {
        break missingId;
      }

      id = R.id.imageInviteBanner;
      AppCompatImageView imageInviteBanner = rootView.findViewById(id);
      if (imageInviteBanner == null) {
        break missingId;
      }

      id = R.id.imageMessage;
      AppCompatImageView imageMessage = rootView.findViewById(id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.sectionShareCode;
      // The view under this id must be a ConstraintLayout, or the assignment's cast throws
      // ClassCastException before the null check is reached.
      ConstraintLayout sectionShareCode = rootView.findViewById(id);
      if (sectionShareCode == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separatorEmail;
      View separatorEmail = rootView.findViewById(id);
      if (separatorEmail == null) {
        break missingId;
      }

      id = R.id.separatorHeaderBottom;
      View separatorHeaderBottom = rootView.findViewById(id);
      if (separatorHeaderBottom == null) {
        break missingId;
      }

      id = R.id.separatorHeaderTop;
      View separatorHeaderTop = rootView.findViewById(id);
      if (separatorHeaderTop == null) {
        break missingId;
      }

      id = R.id.separatorMessages;
      View separatorMessages = rootView.findViewById(id);
      if (separatorMessages == null) {
        break missingId;
      }

      id = R.id.separatorTitleBottom;
      View separatorTitleBottom = rootView.findViewById(id);
      if (separatorTitleBottom == null) {
        break missingId;
      }

      id = R.id.separatorTitleTop;
      View separatorTitleTop = rootView.findViewById(id);
      if (separatorTitleTop == null) {
        break missingId;
      }

      id = R.id.textContact;
      AppCompatTextView textContact = rootView.findViewById(id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textEmail;
      AppCompatTextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textGiveCredits;
      AppCompatTextView textGiveCredits = rootView.findViewById(id);
      if (textGiveCredits == null) {
        break missingId;
      }

      id = R.id.textInviteCode;
      AppCompatTextView textInviteCode = rootView.findViewById(id);
      if (textInviteCode == null) {
        break missingId;
      }

      id = R.id.textMessages;
      AppCompatTextView textMessages = rootView.findViewById(id);
      if (textMessages == null) {
        break missingId;
      }

      id = R.id.textShareCode;
      AppCompatTextView textShareCode = rootView.findViewById(id);
      if (textShareCode == null) {
        break missingId;
      }

      id = R.id.textYourCode;
      AppCompatTextView textYourCode = rootView.findViewById(id);
      if (textYourCode == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. The arguments must follow the
      // constructor's parameter order field for field, since many share the View type and a swap
      // would still compile.
      return new ItemReferralsContentListHeaderBinding((ConstraintLayout) rootView, buttonBack,
          buttonContacts, buttonCopy, buttonEmail, buttonMessages, buttonSignUp, imageContact,
          imageEmail, imageHeaderBackground, imageInviteBanner, imageMessage, sectionShareCode,
          separatorBottom, separatorEmail, separatorHeaderBottom, separatorHeaderTop,
          separatorMessages, separatorTitleBottom, separatorTitleTop, textContact, textDescription,
          textEmail, textGiveCredits, textInviteCode, textMessages, textShareCode, textYourCode);
    }
    // Reached only through a break; id keeps the value set before the failed lookup, and
    // getResourceName turns it into the package:type/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
