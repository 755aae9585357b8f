/*
 * Binds views of the fragment_more layout to fields, in two shapes that share one class. bind,
 * which both inflate overloads also reach, looks up thirty-nine views under a ConstraintLayout
 * root and fills the payment-section set, leaving the other set null. The public constructor
 * instead takes views found elsewhere and fills the other set, nulling the payment-section fields.
 * Nineteen view fields plus the root are set on both paths, among them the sign-in buttons, the
 * user sections and most user text views. Nothing is looked up or reassigned after construction,
 * so each instance keeps the shape it was built with.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.textview.SquareTextView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Set by both constructors, so getRoot works for either shape.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierUserOptions;

  @NonNull
  public final MaterialButton buttonAddPaymentMethod;

  @NonNull
  public final MaterialButton buttonChangePaymentMethod;

  /**
   * The sign-in, sign-out and sign-up buttons are filled on both paths, so they can be used
   * whichever way the instance was made.
   */
  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final MaterialButton buttonSignOut;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final ConstraintLayout containerRewardsBanner;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final AppCompatImageView imageCoins;

  @NonNull
  public final AppCompatImageView imageCreditCard;

  /**
   * Holds the nested binding of the included loading indicator, not its root view; bind creates it
   * from the view found under layout_loading_progress.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding layoutLoadingProgress;

  @NonNull
  public final View secondSeparator;

  /**
   * Typed as ViewGroup, so the layout may use any container class for this section without a cast
   * failure in bind.
   */
  @NonNull
  public final ViewGroup sectionGuestOptions;

  @NonNull
  public final ConstraintLayout sectionPaymentMethod;

  @NonNull
  public final ConstraintLayout sectionUserDetails;

  @NonNull
  public final ConstraintLayout sectionUserOptions;

  @NonNull
  public final AppCompatTextView textAnd;

  @NonNull
  public final AppCompatTextView textAskQuestion;

  @NonNull
  public final AppCompatTextView textChangePassword;

  @NonNull
  public final AppCompatTextView textContactUs;

  @NonNull
  public final AppCompatTextView textCreditCardName;

  @NonNull
  public final AppCompatTextView textCreditCardNumber;

  @NonNull
  public final AppCompatTextView textDriverType;

  @NonNull
  public final AppCompatTextView textEarnFuel;

  @NonNull
  public final AppCompatTextView textEarns;

  @NonNull
  public final AppCompatTextView textEarnsAmount;

  @NonNull
  public final AppCompatTextView textEmail;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final SquareTextView textNameInitials;

  @NonNull
  public final AppCompatTextView textPaymentMethod;

  @NonNull
  public final AppCompatTextView textPrivacyPolicy;

  @NonNull
  public final AppCompatTextView textTelephone;

  @NonNull
  public final AppCompatTextView textTermsOfUse;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final AppCompatTextView textViewAccount;

  @NonNull
  public final AppCompatTextView textViewDetails;

  @NonNull
  public final View thirdSeparator;

  /**
   * Like every field from barrierUserOptions onward that the public constructor does not receive,
   * toolbar and view are null on that path.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  // The views of the More tab's current version (settings/fragment/MoreFragment looks them up
  // itself and builds the binding with the constructor below); null when bind built it.
  public final ConstraintLayout container;

  public final View contactDivider;

  public final View divider;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references; it is set
   * only on the public path.
   */
  public final Group groupLoadBoard;

  /**
   * Sits beside layoutLoadingProgress. Each constructor nulls one of the two, so at most one is
   * non-null for any instance.
   */
  public final GuidelineProgressBinding loadingProgress;

  public final View loadsDivider;

  public final AppCompatTextView textAdminTools;

  /**
   * textName is filled on both paths, while this display-name view exists only when the public
   * constructor built the instance.
   */
  public final AppCompatTextView textDisplayName;

  public final AppCompatTextView textFindAnswers;

  public final AppCompatTextView textLoadBoard;

  public final AppCompatTextView textNotifications;

  /**
   * Distinct from textPaymentMethod. Each constructor nulls one of the pair, so at most one of the
   * two is non-null per instance.
   */
  public final AppCompatTextView textPaymentMethods;

  public final AppCompatTextView textRewards;

  public final View thirdDivider;

  /**
   * The caller passes in an already built nested binding; this class never binds the banner
   * itself.
   */
  public final TwoFaBannerBinding twoFaBanner;

  public final View userDivider;

  /**
   * Called only from bind. It stores the thirty-nine views and the nested loading binding it is
   * given, together with the root.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierUserOptions, @NonNull MaterialButton buttonAddPaymentMethod,
      @NonNull MaterialButton buttonChangePaymentMethod, @NonNull MaterialButton buttonSignIn,
      @NonNull MaterialButton buttonSignOut, @NonNull MaterialButton buttonSignUp,
      @NonNull ConstraintLayout containerRewardsBanner, @NonNull View firstSeparator,
      @NonNull AppCompatImageView imageCoins, @NonNull AppCompatImageView imageCreditCard,
      @NonNull PartialCircularLoadingIndicatorBinding layoutLoadingProgress,
      @NonNull View secondSeparator, @NonNull ViewGroup sectionGuestOptions,
      @NonNull ConstraintLayout sectionPaymentMethod, @NonNull ConstraintLayout sectionUserDetails,
      @NonNull ConstraintLayout sectionUserOptions, @NonNull AppCompatTextView textAnd,
      @NonNull AppCompatTextView textAskQuestion, @NonNull AppCompatTextView textChangePassword,
      @NonNull AppCompatTextView textContactUs, @NonNull AppCompatTextView textCreditCardName,
      @NonNull AppCompatTextView textCreditCardNumber, @NonNull AppCompatTextView textDriverType,
      @NonNull AppCompatTextView textEarnFuel, @NonNull AppCompatTextView textEarns,
      @NonNull AppCompatTextView textEarnsAmount, @NonNull AppCompatTextView textEmail,
      @NonNull AppCompatTextView textName, @NonNull SquareTextView textNameInitials,
      @NonNull AppCompatTextView textPaymentMethod, @NonNull AppCompatTextView textPrivacyPolicy,
      @NonNull AppCompatTextView textTelephone, @NonNull AppCompatTextView textTermsOfUse,
      @NonNull AppCompatTextView textVersion, @NonNull AppCompatTextView textViewAccount,
      @NonNull AppCompatTextView textViewDetails, @NonNull View thirdSeparator,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.barrierUserOptions = barrierUserOptions;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.buttonChangePaymentMethod = buttonChangePaymentMethod;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignOut = buttonSignOut;
    this.buttonSignUp = buttonSignUp;
    this.containerRewardsBanner = containerRewardsBanner;
    this.firstSeparator = firstSeparator;
    this.imageCoins = imageCoins;
    this.imageCreditCard = imageCreditCard;
    this.layoutLoadingProgress = layoutLoadingProgress;
    this.secondSeparator = secondSeparator;
    this.sectionGuestOptions = sectionGuestOptions;
    this.sectionPaymentMethod = sectionPaymentMethod;
    this.sectionUserDetails = sectionUserDetails;
    this.sectionUserOptions = sectionUserOptions;
    this.textAnd = textAnd;
    this.textAskQuestion = textAskQuestion;
    this.textChangePassword = textChangePassword;
    this.textContactUs = textContactUs;
    this.textCreditCardName = textCreditCardName;
    this.textCreditCardNumber = textCreditCardNumber;
    this.textDriverType = textDriverType;
    this.textEarnFuel = textEarnFuel;
    this.textEarns = textEarns;
    this.textEarnsAmount = textEarnsAmount;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textNameInitials = textNameInitials;
    this.textPaymentMethod = textPaymentMethod;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textTelephone = textTelephone;
    this.textTermsOfUse = textTermsOfUse;
    this.textVersion = textVersion;
    this.textViewAccount = textViewAccount;
    this.textViewDetails = textViewDetails;
    this.thirdSeparator = thirdSeparator;
    this.toolbar = toolbar;
    this.view = view;
    // A final field must be assigned in every constructor, so the sixteen fields this path never
    // receives are set to null explicitly. A new field needs an assignment in both constructors,
    // or the class will not compile.
    this.container = null;
    this.contactDivider = null;
    this.divider = null;
    this.groupLoadBoard = null;
    this.loadingProgress = null;
    this.loadsDivider = null;
    this.textAdminTools = null;
    this.textDisplayName = null;
    this.textFindAnswers = null;
    this.textLoadBoard = null;
    this.textNotifications = null;
    this.textPaymentMethods = null;
    this.textRewards = null;
    this.thirdDivider = null;
    this.twoFaBanner = null;
    this.userDivider = null;
  }

  /**
   * The More tab's current version, in the order MoreFragment passes its views (the root twice:
   * as the root and as the container). The payment-section views of the other version are null.
   */
  public FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSignIn,
      @NonNull MaterialButton buttonSignOut, @NonNull MaterialButton buttonSignUp,
      @NonNull View contactDivider, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull Group groupLoadBoard, @NonNull GuidelineProgressBinding loadingProgress,
      @NonNull View loadsDivider, @NonNull ViewGroup sectionGuestOptions,
      @NonNull ConstraintLayout sectionUserDetails, @NonNull ConstraintLayout sectionUserOptions,
      @NonNull AppCompatTextView textAdminTools, @NonNull AppCompatTextView textAskQuestion,
      @NonNull AppCompatTextView textChangePassword, @NonNull AppCompatTextView textDisplayName,
      @NonNull AppCompatTextView textDriverType, @NonNull AppCompatTextView textEarnFuel,
      @NonNull AppCompatTextView textEarnsAmount, @NonNull AppCompatTextView textEmail,
      @NonNull AppCompatTextView textFindAnswers, @NonNull AppCompatTextView textLoadBoard,
      @NonNull AppCompatTextView textName, @NonNull SquareTextView textNameInitials,
      @NonNull AppCompatTextView textNotifications, @NonNull AppCompatTextView textPaymentMethods,
      @NonNull AppCompatTextView textPrivacyPolicy, @NonNull AppCompatTextView textRewards,
      @NonNull AppCompatTextView textTelephone, @NonNull AppCompatTextView textTermsOfUse,
      @NonNull AppCompatTextView textVersion, @NonNull AppCompatTextView textViewAccount,
      @NonNull View thirdDivider, @NonNull TwoFaBannerBinding twoFaBanner, @NonNull View userDivider) {
    // Performs no lookups or checks. The views are stored exactly as given, so the caller decides
    // which object fills each field.
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignOut = buttonSignOut;
    this.buttonSignUp = buttonSignUp;
    this.contactDivider = contactDivider;
    this.container = container;
    this.divider = divider;
    this.groupLoadBoard = groupLoadBoard;
    this.loadingProgress = loadingProgress;
    this.loadsDivider = loadsDivider;
    this.sectionGuestOptions = sectionGuestOptions;
    this.sectionUserDetails = sectionUserDetails;
    this.sectionUserOptions = sectionUserOptions;
    this.textAdminTools = textAdminTools;
    this.textAskQuestion = textAskQuestion;
    this.textChangePassword = textChangePassword;
    this.textDisplayName = textDisplayName;
    this.textDriverType = textDriverType;
    this.textEarnFuel = textEarnFuel;
    this.textEarnsAmount = textEarnsAmount;
    this.textEmail = textEmail;
    this.textFindAnswers = textFindAnswers;
    this.textLoadBoard = textLoadBoard;
    this.textName = textName;
    this.textNameInitials = textNameInitials;
    this.textNotifications = textNotifications;
    this.textPaymentMethods = textPaymentMethods;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textRewards = textRewards;
    this.textTelephone = textTelephone;
    this.textTermsOfUse = textTermsOfUse;
    this.textVersion = textVersion;
    this.textViewAccount = textViewAccount;
    this.thirdDivider = thirdDivider;
    this.twoFaBanner = twoFaBanner;
    this.userDivider = userDivider;
    // The twenty fields that only bind fills are nulled here to meet the final-field rule. Code
    // reading them must know which constructor made the instance.
    this.barrierUserOptions = null;
    this.buttonAddPaymentMethod = null;
    this.buttonChangePaymentMethod = null;
    this.containerRewardsBanner = null;
    this.firstSeparator = null;
    this.imageCoins = null;
    this.imageCreditCard = null;
    this.layoutLoadingProgress = null;
    this.secondSeparator = null;
    this.sectionPaymentMethod = null;
    this.textAnd = null;
    this.textContactUs = null;
    this.textCreditCardName = null;
    this.textCreditCardNumber = null;
    this.textEarns = null;
    this.textPaymentMethod = null;
    this.textViewDetails = null;
    this.thirdSeparator = null;
    this.toolbar = null;
    this.view = null;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // rootView is assigned by both constructors, so this returns the root for either shape.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds, so the result always has the
    // payment-section shape.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every one of the thirty-nine payment-section views and never fills the
   * current-version fields. A layout lacking any of these IDs makes this throw rather than produce
   * the other shape.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first ID not found. Searches
    // run in the order written, and the message reports only that first one.
    missingId: {
      id = R.id.barrier_user_options;
      // The generic findViewById result is cast to each local's type, so an ID present on a view
      // of the wrong class throws ClassCastException instead of the missing-view error.
      Barrier barrierUserOptions = rootView.findViewById(id);
      if (barrierUserOptions == null) {
        break missingId;
      }

      id = R.id.button_add_payment_method;
      MaterialButton buttonAddPaymentMethod = rootView.findViewById(id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.button_change_payment_method;
      MaterialButton buttonChangePaymentMethod = rootView.findViewById(id);
      if (buttonChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      MaterialButton buttonSignIn = rootView.findViewById(id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.button_sign_out;
      MaterialButton buttonSignOut = rootView.findViewById(id);
      if (buttonSignOut == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      MaterialButton buttonSignUp = rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.container_rewards_banner;
      ConstraintLayout containerRewardsBanner = rootView.findViewById(id);
      if (containerRewardsBanner == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.image_coins;
      AppCompatImageView imageCoins = rootView.findViewById(id);
      if (imageCoins == null) {
        break missingId;
      }

      id = R.id.image_credit_card;
      AppCompatImageView imageCreditCard = rootView.findViewById(id);
      if (imageCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_loading_progress;
      // Looked up as a plain View, then wrapped by the included layout's own bind. That bind
      // checks the include's inner views and may throw before the remaining IDs here are checked.
      View layoutLoadingProgress = rootView.findViewById(id);
      if (layoutLoadingProgress == null) {
        break missingId;
      }
      PartialCircularLoadingIndicatorBinding binding_layoutLoadingProgress = PartialCircularLoadingIndicatorBinding.bind(layoutLoadingProgress);

      id = R.id.second_separator;
      View secondSeparator = rootView.findViewById(id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.section_guest_options;
      ViewGroup sectionGuestOptions = rootView.findViewById(id);
      if (sectionGuestOptions == null) {
        break missingId;
      }

      id = R.id.section_payment_method;
      ConstraintLayout sectionPaymentMethod = rootView.findViewById(id);
      if (sectionPaymentMethod == null) {
        break missingId;
      }

      id = R.id.section_user_details;
      ConstraintLayout sectionUserDetails = rootView.findViewById(id);
      if (sectionUserDetails == null) {
        break missingId;
      }

      id = R.id.section_user_options;
      ConstraintLayout sectionUserOptions = rootView.findViewById(id);
      if (sectionUserOptions == null) {
        break missingId;
      }

      id = R.id.text_and;
      AppCompatTextView textAnd = rootView.findViewById(id);
      if (textAnd == null) {
        break missingId;
      }

      id = R.id.text_ask_question;
      AppCompatTextView textAskQuestion = rootView.findViewById(id);
      if (textAskQuestion == null) {
        break missingId;
      }

      id = R.id.text_change_password;
      AppCompatTextView textChangePassword = rootView.findViewById(id);
      if (textChangePassword == null) {
        break missingId;
      }

      id = R.id.text_contact_us;
      AppCompatTextView textContactUs = rootView.findViewById(id);
      if (textContactUs == null) {
        break missingId;
      }

      id = R.id.text_credit_card_name;
      AppCompatTextView textCreditCardName = rootView.findViewById(id);
      if (textCreditCardName == null) {
        break missingId;
      }

      // This ID is written textCreditCardNumber, unlike the snake_case IDs around it; the layout
      // must define it with exactly this spelling.
      id = R.id.textCreditCardNumber;
      AppCompatTextView textCreditCardNumber = rootView.findViewById(id);
      if (textCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.text_driver_type;
      AppCompatTextView textDriverType = rootView.findViewById(id);
      if (textDriverType == null) {
        break missingId;
      }

      id = R.id.text_earn_fuel;
      AppCompatTextView textEarnFuel = rootView.findViewById(id);
      if (textEarnFuel == null) {
        break missingId;
      }

      id = R.id.text_earns;
      AppCompatTextView textEarns = rootView.findViewById(id);
      if (textEarns == null) {
        break missingId;
      }

      id = R.id.text_earns_amount;
      AppCompatTextView textEarnsAmount = rootView.findViewById(id);
      if (textEarnsAmount == null) {
        break missingId;
      }

      id = R.id.text_email;
      AppCompatTextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_initials;
      // The view under text_name_initials must be a SquareTextView or a subclass, or the
      // assignment's cast fails.
      SquareTextView textNameInitials = rootView.findViewById(id);
      if (textNameInitials == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      AppCompatTextView textPaymentMethod = rootView.findViewById(id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      AppCompatTextView textPrivacyPolicy = rootView.findViewById(id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_telephone;
      AppCompatTextView textTelephone = rootView.findViewById(id);
      if (textTelephone == null) {
        break missingId;
      }

      id = R.id.text_terms_of_use;
      AppCompatTextView textTermsOfUse = rootView.findViewById(id);
      if (textTermsOfUse == null) {
        break missingId;
      }

      id = R.id.text_version;
      AppCompatTextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.text_view_account;
      AppCompatTextView textViewAccount = rootView.findViewById(id);
      if (textViewAccount == null) {
        break missingId;
      }

      id = R.id.text_view_details;
      AppCompatTextView textViewDetails = rootView.findViewById(id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.third_separator;
      View thirdSeparator = rootView.findViewById(id);
      if (thirdSeparator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all thirty-nine views were found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Arguments are positional and
      // many share a type, so a swapped pair still compiles. Keep this list in the same order as
      // the private constructor's parameters.
      return new FragmentMoreBinding((ConstraintLayout) rootView, barrierUserOptions,
          buttonAddPaymentMethod, buttonChangePaymentMethod, buttonSignIn, buttonSignOut,
          buttonSignUp, containerRewardsBanner, firstSeparator, imageCoins, imageCreditCard,
          binding_layoutLoadingProgress, secondSeparator, sectionGuestOptions, sectionPaymentMethod,
          sectionUserDetails, sectionUserOptions, textAnd, textAskQuestion, textChangePassword,
          textContactUs, textCreditCardName, textCreditCardNumber, textDriverType, textEarnFuel,
          textEarns, textEarnsAmount, textEmail, textName, textNameInitials, textPaymentMethod,
          textPrivacyPolicy, textTelephone, textTermsOfUse, textVersion, textViewAccount,
          textViewDetails, thirdSeparator, toolbar, view);
    }
    // Reached only through a break. getResourceName expands the stored ID to its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
