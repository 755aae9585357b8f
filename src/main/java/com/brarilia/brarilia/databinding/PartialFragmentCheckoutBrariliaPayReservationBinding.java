/*
 * Binds the checkout reservation layout into one object with a typed field for each required view,
 * four of them being bindings for included layouts. The inflate overloads inflate the layout
 * resource, attach it to a parent only on request, and hand the root to bind; bind can also be
 * called on a root inflated by other means. bind resolves every id in a fixed order, wraps each
 * included section by calling its own binding's bind, and builds the object through the private
 * constructor. If any id is not found, bind throws a NullPointerException naming the first missing
 * id, so callers never see a half-filled binding.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.ncorti.slidetoact.SlideToActView;

/**
 * Only bind can create an instance, since the constructor is private, so every field of a live
 * instance was checked for null when it was bound.
 */
public final class PartialFragmentCheckoutBrariliaPayReservationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that bind received, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing; it only gives other views an edge to constrain
   * against, taken from the views it references.
   */
  @NonNull
  public final Barrier barrierToolbar;

  @NonNull
  public final Barrier barrierTopContent;

  @NonNull
  public final MaterialButton buttonAddPaymentMethod;

  @NonNull
  public final AppCompatImageButton buttonBack;

  /**
   * The only field typed from the slidetoact library rather than androidx or Material; replacing
   * this widget in the layout with another class makes bind throw ClassCastException at its
   * lookup.
   */
  @NonNull
  public final SlideToActView buttonBrariliaPay;

  /**
   * A ConstraintLayout that is a child of the root, not the root itself, so it is not the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardBuyOptions;

  /**
   * A nested binding, not a view; the views of the included layout are reached through its fields.
   */
  @NonNull
  public final PartialCreditCardBinding cardCreditCard;

  @NonNull
  public final View fifthSeparator;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View fourthSeparator;

  /**
   * Like groupDiscount, a ConstraintLayout Group, so changing its visibility changes the
   * visibility of every view it references at once.
   */
  @NonNull
  public final Group groupCredits;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Another nested binding, created from the view found under the loading_indicator id.
   */
  @NonNull
  public final PartialCircularLoadingIndicatorBinding loadingIndicator;

  /**
   * ContentLoadingProgressBar delays both show and hide so very short loads do not flash the bar;
   * this field and progressPaymentConfigLoad each keep their own timing.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBrariliaPay;

  @NonNull
  public final ContentLoadingProgressBar progressPaymentConfigLoad;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final FrameLayout sectionDirectDebitUpsell;

  @NonNull
  public final AppCompatTextView textDiscountPerGallon;

  @NonNull
  public final AppCompatTextView textExtraDiscountTitle;

  @NonNull
  public final AppCompatTextView textFirstTimePromo;

  @NonNull
  public final AppCompatTextView textBrariliaCreditTitle;

  @NonNull
  public final AppCompatTextView textPayFromLabel;

  @NonNull
  public final AppCompatTextView textPricePerGallon;

  @NonNull
  public final AppCompatTextView textTopTitle;

  @NonNull
  public final AppCompatTextView textTotalCredits;

  @NonNull
  public final AppCompatTextView textTruckStopName;

  @NonNull
  public final View thirdSeparator;

  /**
   * No adapter or layout manager is set on this list here; those must be attached after binding
   * before it can show items.
   */
  @NonNull
  public final RecyclerView carouselPayments;

  @NonNull
  public final MaterialButton buttonGetFuelCode;

  /**
   * Together with contactSupportBanner, this makes four fields that hold nested bindings built
   * from included layouts rather than plain views.
   */
  @NonNull
  public final PartialTwoFaBannerBinding twoFaBanner;

  @NonNull
  public final PartialContactSupportBannerBinding contactSupportBanner;

  @NonNull
  public final AppCompatTextView textFeePercentage;

  @NonNull
  public final AppCompatTextView sectionFeeWaivedMessage;

  /**
   * Arguments arrive in the order bind's return statement lists them; with many parameters sharing
   * the types View and AppCompatTextView, a swapped pair would compile and silently attach fields
   * to the wrong widgets.
   */
  private PartialFragmentCheckoutBrariliaPayReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierToolbar, @NonNull Barrier barrierTopContent,
      @NonNull MaterialButton buttonAddPaymentMethod, @NonNull AppCompatImageButton buttonBack,
      @NonNull SlideToActView buttonBrariliaPay, @NonNull ConstraintLayout cardBuyOptions,
      @NonNull PartialCreditCardBinding cardCreditCard, @NonNull View fifthSeparator,
      @NonNull View firstSeparator, @NonNull View fourthSeparator, @NonNull Group groupCredits,
      @NonNull Group groupDiscount, @NonNull AppCompatImageView imageIcon,
      @NonNull PartialCircularLoadingIndicatorBinding loadingIndicator,
      @NonNull ContentLoadingProgressBar progressBrariliaPay,
      @NonNull ContentLoadingProgressBar progressPaymentConfigLoad,
      @NonNull View secondSeparator, @NonNull FrameLayout sectionDirectDebitUpsell,
      @NonNull AppCompatTextView textDiscountPerGallon,
      @NonNull AppCompatTextView textExtraDiscountTitle, @NonNull AppCompatTextView textFirstTimePromo,
      @NonNull AppCompatTextView textBrariliaCreditTitle,
      @NonNull AppCompatTextView textPayFromLabel,
      @NonNull AppCompatTextView textPricePerGallon, @NonNull AppCompatTextView textTopTitle,
      @NonNull AppCompatTextView textTotalCredits, @NonNull AppCompatTextView textTruckStopName,
      @NonNull View thirdSeparator,
      @NonNull RecyclerView carouselPayments,
      @NonNull MaterialButton buttonGetFuelCode,
      @NonNull PartialTwoFaBannerBinding twoFaBanner,
      @NonNull PartialContactSupportBannerBinding contactSupportBanner,
      @NonNull AppCompatTextView textFeePercentage,
      @NonNull AppCompatTextView sectionFeeWaivedMessage) {
    this.rootView = rootView;
    this.barrierToolbar = barrierToolbar;
    this.barrierTopContent = barrierTopContent;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.buttonBack = buttonBack;
    this.buttonBrariliaPay = buttonBrariliaPay;
    this.cardBuyOptions = cardBuyOptions;
    this.cardCreditCard = cardCreditCard;
    this.fifthSeparator = fifthSeparator;
    this.firstSeparator = firstSeparator;
    this.fourthSeparator = fourthSeparator;
    this.groupCredits = groupCredits;
    this.groupDiscount = groupDiscount;
    this.imageIcon = imageIcon;
    this.loadingIndicator = loadingIndicator;
    this.progressBrariliaPay = progressBrariliaPay;
    this.progressPaymentConfigLoad = progressPaymentConfigLoad;
    this.secondSeparator = secondSeparator;
    this.sectionDirectDebitUpsell = sectionDirectDebitUpsell;
    this.textDiscountPerGallon = textDiscountPerGallon;
    this.textExtraDiscountTitle = textExtraDiscountTitle;
    this.textFirstTimePromo = textFirstTimePromo;
    this.textBrariliaCreditTitle = textBrariliaCreditTitle;
    this.textPayFromLabel = textPayFromLabel;
    this.textPricePerGallon = textPricePerGallon;
    this.textTopTitle = textTopTitle;
    this.textTotalCredits = textTotalCredits;
    this.textTruckStopName = textTruckStopName;
    this.thirdSeparator = thirdSeparator;
    this.carouselPayments = carouselPayments;
    this.buttonGetFuelCode = buttonGetFuelCode;
    this.twoFaBanner = twoFaBanner;
    this.contactSupportBanner = contactSupportBanner;
    this.textFeePercentage = textFeePercentage;
    this.sectionFeeWaivedMessage = sectionFeeWaivedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given; after the one-argument inflate it is still detached, so the
    // caller must add it to a hierarchy.
    return rootView;
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent means the inflater builds no layout parameters for the root from
    // its layout_ attributes; they are set only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters match it, but attachToRoot stays false so that the
    // inflater returns the layout's own root, which bind needs, rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.partial_fragment_checkout_brarilia_pay_reservation, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null; otherwise this call throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    // Views are resolved only after the optional attach, so an attached root is already in
    // parent's hierarchy when bind looks up its ids.
    return bind(root);
  }

  @NonNull
  public static PartialFragmentCheckoutBrariliaPayReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still holds the failing id, and no
    // later lookup is made. Example: if buttonBack is missing, the three views before it are
    // found, id becomes R.id.buttonBack, the null check breaks, and the exception below names
    // buttonBack, not any view listed after it.
    missingId: {
      id = R.id.barrier_toolbar;
      // findViewById searches rootView and all its descendants; the result is cast to the declared
      // type, so a view with this id but a different class throws ClassCastException rather than
      // breaking out.
      Barrier barrierToolbar = rootView.findViewById(id);
      if (barrierToolbar == null) {
        break missingId;
      }

      id = R.id.barrier_top_content;
      Barrier barrierTopContent = rootView.findViewById(id);
      if (barrierTopContent == null) {
        break missingId;
      }

      id = R.id.buttonAddPaymentMethod;
      MaterialButton buttonAddPaymentMethod = rootView.findViewById(id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_brarilia_pay;
      SlideToActView buttonBrariliaPay = rootView.findViewById(id);
      if (buttonBrariliaPay == null) {
        break missingId;
      }

      id = R.id.card_buy_options;
      ConstraintLayout cardBuyOptions = rootView.findViewById(id);
      if (cardBuyOptions == null) {
        break missingId;
      }

      id = R.id.card_credit_card;
      View cardCreditCard = rootView.findViewById(id);
      if (cardCreditCard == null) {
        break missingId;
      }
      // The included view is bound through the nested binding's bind, and only that binding is
      // kept for the field; the raw view is not stored.
      PartialCreditCardBinding binding_cardCreditCard = PartialCreditCardBinding.bind(cardCreditCard);

      id = R.id.fifth_separator;
      View fifthSeparator = rootView.findViewById(id);
      if (fifthSeparator == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.fourth_separator;
      View fourthSeparator = rootView.findViewById(id);
      if (fourthSeparator == null) {
        break missingId;
      }

      id = R.id.group_credits;
      Group groupCredits = rootView.findViewById(id);
      if (groupCredits == null) {
        break missingId;
      }

      id = R.id.group_discount;
      Group groupDiscount = rootView.findViewById(id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Same pattern for the loading indicator include; twoFaBanner and contactSupportBanner below
      // are bound the same way.
      PartialCircularLoadingIndicatorBinding binding_loadingIndicator = PartialCircularLoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.progress_brarilia_pay;
      ContentLoadingProgressBar progressBrariliaPay = rootView.findViewById(id);
      if (progressBrariliaPay == null) {
        break missingId;
      }

      id = R.id.progress_payment_config_load;
      ContentLoadingProgressBar progressPaymentConfigLoad = rootView.findViewById(id);
      if (progressPaymentConfigLoad == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = rootView.findViewById(id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.sectionDirectDebitUpsell;
      FrameLayout sectionDirectDebitUpsell = rootView.findViewById(id);
      if (sectionDirectDebitUpsell == null) {
        break missingId;
      }

      id = R.id.text_discount_per_gallon;
      AppCompatTextView textDiscountPerGallon = rootView.findViewById(id);
      if (textDiscountPerGallon == null) {
        break missingId;
      }

      id = R.id.text_extra_discount_title;
      AppCompatTextView textExtraDiscountTitle = rootView.findViewById(id);
      if (textExtraDiscountTitle == null) {
        break missingId;
      }

      id = R.id.text_first_time_promo;
      AppCompatTextView textFirstTimePromo = rootView.findViewById(id);
      if (textFirstTimePromo == null) {
        break missingId;
      }

      id = R.id.text_brarilia_credit_title;
      AppCompatTextView textBrariliaCreditTitle = rootView.findViewById(id);
      if (textBrariliaCreditTitle == null) {
        break missingId;
      }

      id = R.id.text_pay_from_label;
      AppCompatTextView textPayFromLabel = rootView.findViewById(id);
      if (textPayFromLabel == null) {
        break missingId;
      }

      id = R.id.text_price_per_gallon;
      AppCompatTextView textPricePerGallon = rootView.findViewById(id);
      if (textPricePerGallon == null) {
        break missingId;
      }

      id = R.id.text_top_title;
      AppCompatTextView textTopTitle = rootView.findViewById(id);
      if (textTopTitle == null) {
        break missingId;
      }

      id = R.id.text_total_credits;
      AppCompatTextView textTotalCredits = rootView.findViewById(id);
      if (textTotalCredits == null) {
        break missingId;
      }

      id = R.id.textTruckStopName;
      AppCompatTextView textTruckStopName = rootView.findViewById(id);
      if (textTruckStopName == null) {
        break missingId;
      }

      id = R.id.third_separator;
      View thirdSeparator = rootView.findViewById(id);
      if (thirdSeparator == null) {
        break missingId;
      }

      id = R.id.carousel_payments;
      RecyclerView carouselPayments = rootView.findViewById(id);
      if (carouselPayments == null) {
        break missingId;
      }

      id = R.id.button_get_fuel_code;
      MaterialButton buttonGetFuelCode = rootView.findViewById(id);
      if (buttonGetFuelCode == null) {
        break missingId;
      }

      id = R.id.two_fa_banner;
      View twoFaBanner = rootView.findViewById(id);
      if (twoFaBanner == null) {
        break missingId;
      }
      PartialTwoFaBannerBinding binding_twoFaBanner = PartialTwoFaBannerBinding.bind(twoFaBanner);

      id = R.id.contact_support_banner;
      View contactSupportBanner = rootView.findViewById(id);
      if (contactSupportBanner == null) {
        break missingId;
      }
      PartialContactSupportBannerBinding binding_contactSupportBanner = PartialContactSupportBannerBinding.bind(contactSupportBanner);

      id = R.id.text_fee_percentage;
      AppCompatTextView textFeePercentage = rootView.findViewById(id);
      if (textFeePercentage == null) {
        break missingId;
      }

      id = R.id.section_fee_waived_message;
      AppCompatTextView sectionFeeWaivedMessage = rootView.findViewById(id);
      if (sectionFeeWaivedMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, so a different root type
      // throws ClassCastException even after every id was found; the argument order must track the
      // constructor's parameter order.
      return new PartialFragmentCheckoutBrariliaPayReservationBinding((ConstraintLayout) rootView,
          barrierToolbar, barrierTopContent, buttonAddPaymentMethod, buttonBack, buttonBrariliaPay,
          cardBuyOptions, binding_cardCreditCard, fifthSeparator, firstSeparator, fourthSeparator,
          groupCredits, groupDiscount, imageIcon, binding_loadingIndicator, progressBrariliaPay,
          progressPaymentConfigLoad, secondSeparator, sectionDirectDebitUpsell,
          textDiscountPerGallon, textExtraDiscountTitle, textFirstTimePromo, textBrariliaCreditTitle,
          textPayFromLabel, textPricePerGallon, textTopTitle, textTotalCredits, textTruckStopName,
          thirdSeparator, carouselPayments, buttonGetFuelCode, binding_twoFaBanner, binding_contactSupportBanner, textFeePercentage, sectionFeeWaivedMessage);
    }
    // getResourceName gives the full name, e.g. "com.brarilia.brarilia:id/barrier_toolbar". The
    // NullPointerException carries that name so a layout and binding that disagree can be traced.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because finding every view returns from inside the labeled
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
