/*
 * Bundles the arguments of one of five calls behind a single two-argument function, chosen by
 * $r8$classId. Each constructor fixes that id and spreads its arguments over five shared fields
 * typed Object or boolean, and invoke casts them back using the same layout. Ids 0 to 3 treat the
 * first call argument as a Composer, re-run a composable and return Unit. Id 4 treats both
 * arguments as Bitmaps and returns whatever the notification handler returns.
 */
package com.brarilia.brarilia.compose.components;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.customersheet.b1;
import com.stripe.android.link.ui.inline.h0;
import com.stripe.android.link.ui.wallet.c1;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.ui.core.elements.p1;
import com.stripe.android.uicore.elements.l3;

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import io.intercom.android.sdk.utilities.commons.TimeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StripeComponentLambda implements Function2 {
  public final int $r8$classId;
  /**
   * Field roles differ per id: for ids 0 to 3 $container holds the Modifier, while id 4 stores the
   * Context there.
   */
  public final Object $container;
  public final Object $subject;
  public final Object $extra;
  public final boolean $flag;
  public final Object $callback;

  /**
   * Argument order differs from field order here: the TimeProvider goes to $extra and the
   * TaskStackBuilder to $callback, matching the reads in the default branch.
   */
  public StripeComponentLambda(Context context, IntercomPushData.ConversationPushData conversationPushData, TaskStackBuilder taskStackBuilder, boolean isArticle, TimeProvider timeProvider) {
    this.$r8$classId = 4;
    this.$container = context;
    this.$subject = conversationPushData;
    this.$extra = timeProvider;
    this.$flag = isArticle;
    this.$callback = taskStackBuilder;
  }

  /**
   * Neither this constructor nor the other composable constructors keep the changed argument;
   * invoke supplies a fixed flag value per id instead.
   */
  public StripeComponentLambda(Modifier modifier, String label, ButtonStyle style, boolean isDisabled, Function0 onClick, int changed) {
    this.$r8$classId = 0;
    this.$container = modifier;
    this.$subject = label;
    this.$extra = style;
    this.$flag = isDisabled;
    this.$callback = onClick;
  }

  /**
   * Unlike id 0, the Modifier is the third argument here but still lands in $container, and the
   * two Function1 callbacks go to $extra and $callback in that order.
   */
  public StripeComponentLambda(b1 savedPaymentMethod, boolean isEnabled, Modifier modifier, Function1 onClick, Function1 onAction, int changed) {
    this.$r8$classId = 1;
    this.$subject = savedPaymentMethod;
    this.$flag = isEnabled;
    this.$container = modifier;
    this.$extra = onClick;
    this.$callback = onAction;
  }

  public StripeComponentLambda(ConsumerPaymentDetails.PaymentDetails paymentDetails, l3 fieldState, p1 element, boolean isSelected, Modifier modifier, int changed) {
    this.$r8$classId = 3;
    this.$subject = paymentDetails;
    this.$extra = fieldState;
    this.$callback = element;
    this.$flag = isSelected;
    this.$container = modifier;
  }

  public StripeComponentLambda(boolean shouldHideContent, String buyNowPrice, String moneySaved, Modifier modifier, Function0 onClick, int changed) {
    this.$r8$classId = 2;
    this.$flag = shouldHideContent;
    this.$subject = buyNowPrice;
    this.$extra = moneySaved;
    this.$container = modifier;
    this.$callback = onClick;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.$r8$classId) {
      case 0:
        {
          Composer $composer = (Composer) obj;
          ((Number) obj2).intValue();
          // Each composable branch passes a constant to updateChangedFlags (1, 1, 3073 and 513 for
          // ids 0 to 3), so these flags never depend on the original call.
          Buttons.LinkButton(
              (Modifier) this.$container,
              (String) this.$subject,
              (ButtonStyle) this.$extra,
              this.$flag,
              (Function0) this.$callback,
              $composer,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
      case 1:
        {
          Composer $composer2 = (Composer) obj;
          ((Number) obj2).intValue();
          com.stripe.android.customersheet.ui.a.c(
              (b1) this.$subject,
              this.$flag,
              (Modifier) this.$container,
              (Function1) this.$extra,
              (Function1) this.$callback,
              $composer2,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
      case 2:
        {
          Composer $composer3 = (Composer) obj;
          ((Number) obj2).intValue();
          h0.b(
              this.$flag,
              (String) this.$subject,
              (String) this.$extra,
              (Modifier) this.$container,
              (Function0) this.$callback,
              $composer3,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073));
          return Unit.INSTANCE;
        }
      case 3:
        {
          Composer $composer4 = (Composer) obj;
          ((Number) obj2).intValue();
          c1.d(
              (ConsumerPaymentDetails.PaymentDetails) this.$subject,
              (l3) this.$extra,
              (p1) this.$callback,
              this.$flag,
              (Modifier) this.$container,
              $composer4,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(513));
          return Unit.INSTANCE;
        }
      default:
        {
          // This branch is reached for id 4 and for any id outside 0 to 3. A non-null argument
          // that is not a Bitmap fails the cast with ClassCastException, and the handler's result
          // is returned as is rather than Unit.
          return IntercomNotificationHandler.c(
              (Context) this.$container,
              (IntercomPushData.ConversationPushData) this.$subject,
              (TimeProvider) this.$extra,
              this.$flag,
              (TaskStackBuilder) this.$callback,
              (Bitmap) obj,
              (Bitmap) obj2);
        }
    }
  }
}
