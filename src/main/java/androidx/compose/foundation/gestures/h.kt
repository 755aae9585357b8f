/*
 * Bundles many unrelated deferred actions behind one no-argument function. Each instance stores a
 * case number and three untyped slots, and invoke switches on the number, casts the slots back to
 * the types that case expects and runs it. The cases cover scroll-request bookkeeping, lazy list
 * and pager setup, replaying composition changes, opening a Room database connection, Braze
 * helpers, UI click handlers that track analytics or launch coroutines, Google Maps camera moves
 * and Stripe payment-sheet helpers. Case 19 holds another instance in its first slot and invokes
 * it before doing its own work. A caller must pair each case number with slot values of the
 * matching types, because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material3.k4
import androidx.compose.runtime.n3
import androidx.room.RoomConnectionManager
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import com.braze.configuration.CachedConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TapLockCardFromDashboard
import com.brarilia.brarilia.analytics.TapUnlockCardFromDashboard
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.analytics.TruckStopDetails2
import com.brarilia.brarilia.analytics.VideoAndText
import com.brarilia.brarilia.analytics.VideoPlayChannel
import com.brarilia.brarilia.analytics.ViewMonthlyDiscounts
import com.brarilia.brarilia.checkout.adapter.actions.BankAccountClicked
import com.brarilia.brarilia.checkout.adapter.model.BankAccountItem
import com.brarilia.brarilia.dashboard.DiscountsDetailsActivity
import com.brarilia.brarilia.dashboard.fragment.viewsection.CardLockViewSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.MonthlyDiscountsViewSection
import com.brarilia.brarilia.dashboard.viewmodel.PurchaseLockVerificationTask
import com.brarilia.brarilia.dashboard.viewmodel.RelockPurchaseTask
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.databinding.AccountItemBinding
import com.brarilia.brarilia.databinding.AmenityItemBinding
import com.brarilia.brarilia.databinding.ConstraintTextDividerBinding
import com.brarilia.brarilia.databinding.FleetInfoSectionBinding
import com.brarilia.brarilia.databinding.FragmentManualPayBinding
import com.brarilia.brarilia.databinding.ItemContactBinding
import com.brarilia.brarilia.databinding.PaymentMethodBinding
import com.brarilia.brarilia.databinding.RewardsCardBinding
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.extensions.maps.moveCameraToBounds
import com.brarilia.brarilia.extensions.performClickFeedback
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.fuelsearch.adapter.actions.mapfilters.MapFilterToggled
import com.brarilia.brarilia.fuelsearch.adapter.holder.MapFilterViewHolder
import com.brarilia.brarilia.fuelsearch.fragment.FuelSearchMapFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelMapViewSection
import com.brarilia.brarilia.fuelsearch.model.MapFilterModel
import com.brarilia.brarilia.invite.adapter.action.InviteContactAction
import com.brarilia.brarilia.invite.adapter.model.ContactItemModel
import com.brarilia.brarilia.login.fragment.LoginFragment
import com.brarilia.brarilia.login.viewmodel.LoginTask
import com.brarilia.brarilia.login.viewmodel.state.LoginLoading
import com.brarilia.brarilia.payment.adapter.action.AddBankAccountAction
import com.brarilia.brarilia.payment.adapter.action.AddCardAction
import com.brarilia.brarilia.payment.adapter.action.AddGooglePayAction
import com.brarilia.brarilia.payment.adapter.action.PaymentMethodTypeAction
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.spendaccount.cardmanager.CardManagerFragment
import com.brarilia.brarilia.spendaccount.model.AccountOwnerModel
import com.brarilia.brarilia.spendaccount.onboarding.viewholder.OwnerMenuItemClickListener
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.web.CustomWebActivity
import com.skydoves.balloon.Balloon
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * Invoke returns Unit for side-effect-only cases and the computed value for the rest. Cases 3 and
 * 18 can return null when they find nothing to act on.
 */
public class h : Function0<Any?> {
	/**
	 * Case selector, read once per invoke. Values 0 to 28 pick their own branch, and any other
	 * value, including negatives, falls through to the final branch.
	 */
	@JvmField
	public val a_3: Int

	/**
	 * First of three payload slots. What they hold depends entirely on a_3, so read them only
	 * through the cast that the selected case performs.
	 */
	@JvmField
	public val b_3: Any?

	@JvmField
	public val c_2: Any?

	@JvmField
	public val d_2: Any?

	public constructor(
		b_3: androidx.compose.runtime.u,
		c_2: androidx.compose.runtime.changelist.a,
		d_2: androidx.compose.runtime.r2,
		parent: androidx.compose.runtime.e1
	) {
		// This constructor fixes the selector to 4, the branch that replays a change list into the
		// given composition. The parent argument is accepted but never stored.
		this.a_3 = 4
		this.b_3 = b_3
		this.c_2 = c_2
		this.d_2 = d_2
	}

	public constructor(
		b_3: CardEntity?,
		binding: FleetInfoSectionBinding,
		c_2: CardLockViewSection,
		d_2: FleetInfoEntity
	) {
		// This constructor fixes the selector to 13, the unlock branch. The binding argument is
		// accepted but not stored, since that branch reads only the card, the section and the
		// fleet info.
		this.a_3 = 13
		this.b_3 = b_3
		this.c_2 = c_2
		this.d_2 = d_2
	}

	/**
	 * General constructor. The selector comes last, and the three slots must already have the
	 * types that the chosen branch casts them to.
	 */
	public constructor(b_3: Any?, c_2: Any?, d_2: Any?, a_3: Int) {
		this.a_3 = a_3
		this.b_3 = b_3
		this.c_2 = c_2
		this.d_2 = d_2
	}

	@Suppress("UNCHECKED_CAST")
	override public fun invoke(): Any? {
		return when (this.a_3) {
			0 -> {
				val node = this.b_3 as i
				val holder = this.c_2 as f3
				val request = this.d_2 as c
				// requests.b_3 holds a vector of pending entries. Each entry pairs a bounds
				// supplier (a_3) with a continuation (b) that is resumed once the entry is
				// satisfied.
				val requests = node.e_2

				// Resume pending requests from the end while their bounds need no further scrolling
				while (true) {
					val vector = requests.b_3 as androidx.compose.runtime.collection.b<*>
					var size = vector.c
					if (size == 0) {
						break
					}

					if (size == 0) {
						throw NoSuchElementException("MutableVector is empty.")
					}

					// The last entry is only peeked here. It is removed and resumed only after its
					// bounds pass the check, so an entry still outside stops the loop and stays
					// queued. Null bounds also count as satisfied and are resumed.
					size--
					val bounds = (vector.a[size] as f).a_3.invoke() as androidx.compose.ui.geometry.c?
					if (bounds != null && !node.Q(bounds, node.i)) {
						break
					}

					val pending = requests.b_3 as androidx.compose.runtime.collection.b<*>
					(pending.k(pending.c - 1) as f).b.resumeWith(Result.success(Unit))
				}

				// g is cleared only when P returns non-null bounds that pass the same Q check
				// against i. Otherwise g stays set.
				if (node.g) {
					val visibleBounds = node.P()
					if (visibleBounds != null && node.Q(visibleBounds, node.i)) {
						node.g = false
					}
				}

				// O is recomputed after the queue has been drained, so it sees only the entries
				// that are still pending.
				holder.e = i.O(node, request)
				Unit
			}

			1 -> {
				val providerState = this.b_3 as androidx.compose.runtime.i0<*>
				val lazyState = this.c_2 as androidx.compose.foundation.lazy.g0
				val scope = this.d_2 as androidx.compose.foundation.lazy.e
				val content = providerState.value as androidx.compose.foundation.lazy.j
				// Reads the current index range from the lazy state and builds a key-to-index map
				// over it for the current content. m then combines the state, content, scope and
				// map.
				val range = lazyState.e.f.value as IntRange
				val keyIndexMap = androidx.compose.foundation.lazy.layout.g1(range, content)
				androidx.compose.foundation.lazy.m(lazyState, content, scope, keyIndexMap)
			}

			2 -> {
				val contentState: n3<*> = this.b_3 as androidx.compose.runtime.i1<*>
				val keyState: n3<*> = this.c_2 as androidx.compose.runtime.i1<*>
				val pageCount = this.d_2 as Function0<*>
				val content = contentState.value as Function4<Any?, Any?, Any?, Any?, Unit>
				// The key function may be null. pageCount is invoked on every call, so the page
				// count always reflects its latest value.
				val key = keyState.value as Function1<Any?, Any>?
				androidx.compose.foundation.pager.q(content, key, (pageCount.invoke() as Number).toInt())
			}

			3 -> {
				val responder = this.b_3 as androidx.compose.foundation.relocation.g
				val rect = androidx.compose.foundation.relocation.g.O(
					responder,
					this.c_2 as androidx.compose.ui.node.o1,
					this.d_2 as k4
				)
				if (rect != null) {
					val node = responder.a
					// When node.i equals zero, the message is passed to c before the rect is
					// adjusted. The adjustment itself still runs afterwards.
					if (androidx.compose.ui.unit.l.a(node.i, 0L)) {
						androidx.compose.foundation.internal.b.c("Expected BringIntoViewRequester to not be used before parents are placed.")
					}

					// Flips the sign bits of both packed offset components
					rect.j(node.V(rect, node.i) xor -0x7fffffff80000000L)
				} else {
					null
				}
			}

			4 -> {
				val composition = this.b_3 as androidx.compose.runtime.u
				val changes = this.c_2 as androidx.compose.runtime.changelist.a
				val context = this.d_2 as androidx.compose.runtime.r2
				// While B runs, this case swaps in the given change list and context, clears o_2
				// and v_2, and turns writer.e off. The three nested finally blocks restore every
				// saved value even if B throws, so an exception never leaves the composition
				// pointing at the temporary change list.
				val writer = composition.M
				val previousChanges = writer.b

				try {
					writer.b = changes
					val previousContext = composition.G
					val previousOffsets = composition.o_2
					val previousGroups = composition.v_2
					composition.o_2 = null
					composition.v_2 = null

					try {
						composition.G = context
						val wasEnabled = writer.e

						try {
							writer.e = false
							composition.B(null, null)
						} finally {
							writer.e = wasEnabled
						}
					} finally {
						composition.G = previousContext
						composition.o_2 = previousOffsets
						composition.v_2 = previousGroups
					}
				} finally {
					writer.b = previousChanges
				}

				Unit
			}

			5 -> {
				val anchor = this.b_3 as androidx.compose.runtime.a?
				val writer = this.c_2 as androidx.compose.runtime.w2
				val changes = this.d_2 as androidx.compose.runtime.changelist.k0
				if (anchor != null) {
					// Moves the writer by the distance from its current t_2 to the anchor's
					// position, so the trace below starts at the anchor. For example, with the
					// anchor at 12 and t_2 at 7, the writer moves by 5.
					writer.a(writer.c(anchor) - writer.t_2)
				}

				// Collects trace entries from the writer's current position. The line number comes
				// from the last entry, and stays null when the trace is empty.
				val trace = androidx.compose.runtime.tooling.b.a(writer, null, writer.t_2, null)
				val lastEntry = trace.lastOrNull() as androidx.compose.runtime.tooling.c?
				val lineNumber: Int?
				if (lastEntry != null) {
					lineNumber = lastEntry.a
				} else {
					lineNumber = null
				}

				// When both a line number and a non-empty change trace exist, the first entry of
				// the change trace is replaced by one holding null and that line number. For
				// example, trace [A, B] with B.a = 42 and change trace [X, Y] gives [A, B, c(null,
				// 42), Y].
				var changeTrace = changes.e(lineNumber)
				if (lineNumber != null && !changeTrace.isEmpty()) {
					changeTrace = listOf(androidx.compose.runtime.tooling.c(null, lineNumber)) + changeTrace.drop(1)
				}

				trace + changeTrace
			}

			6 -> {
				val manager = this.b_3 as RoomConnectionManager
				val driverHolder = this.c_2 as androidx.compose.foundation.text.input.internal.o
				val fileName = this.d_2 as String
				// manager.b is true only while the initialization below runs. Seeing it set here
				// means this open was reached from inside that initialization, so the call fails
				// instead of recursing.
				if (manager.b) {
					throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
				}

				val connection: SQLiteConnection = (driverHolder.b_3 as SQLiteDriver).i(fileName)
				if (!manager.a) {
					try {
						manager.b = true
						androidx.room.a.a(manager, connection)
					} finally {
						// b is reset in a finally block, so an exception during setup does not
						// make every later open fail as recursive.
						manager.b = false
					}
				} else {
					// Write-ahead logging mode gets synchronous NORMAL, and any other journal mode
					// gets FULL.
					if (manager.c.g == androidx.room.c0.WRITE_AHEAD_LOGGING) {
						androidx.media3.common.audio.c.z("PRAGMA synchronous = NORMAL", connection)
					} else {
						androidx.media3.common.audio.c.z("PRAGMA synchronous = FULL", connection)
					}

					androidx.room.a.b(connection)
					manager.d.onOpen(connection)
				}

				connection
			}

			// Cases 7 to 11 only cast their slots and delegate to a static Braze helper. Each
			// helper's return value is returned from invoke unchanged.
			7 -> com.braze.communication.e.a(
				this.b_3 as com.braze.requests.util.c,
				this.c_2 as Map<String, String>,
				this.d_2 as JSONObject
			)

			8 -> CachedConfigurationProvider.c(this.b_3 as com.braze.configuration.d, this.c_2 as String, this.d_2)

			9 -> com.braze.events.d.a(this.b_3 as com.braze.events.d, this.c_2 as Class<*>, this.d_2)

			10 -> com.braze.requests.d.a(
				this.b_3 as com.braze.requests.d,
				this.c_2 as com.braze.models.response.c,
				this.d_2 as String
			)

			11 -> com.braze.requests.d.a(this.b_3 as com.braze.requests.d, this.c_2 as IInAppMessage, this.d_2 as String)

			12 -> {
				val item = this.b_3 as BankAccountItem
				val binding = this.c_2 as PaymentMethodBinding
				val onAction = this.d_2 as Function1<Any?, Any?>?
				if (!item.bankAccount.status.isFailed()) {
					val context: Context = binding.root.context
					context.performClickFeedback()
					if (onAction != null) {
						onAction.invoke(BankAccountClicked(item.bankAccount))
					}
				}

				Unit
			}

			13 -> {
				val card = this.b_3 as CardEntity?
				val section = this.c_2 as CardLockViewSection
				val fragment = section.fragment
				val fleetInfo = this.d_2 as FleetInfoEntity
				if (card != null) {
					fragment.analytics.track(TapUnlockCardFromDashboard)
					// Fleets with vehicle-centric PIN codes go straight to the unlock flow.
					// Otherwise a verification job for this card id is launched on the view model
					// scope and registered with trackJob under a fixed name.
					if (fleetInfo.vehicleCentricPinCodes) {
						section.showUnlockFlow(true, true, card.id)
					} else {
						val viewModel = fragment.viewModel
						val cardId = card.id
						viewModel.trackJob(
							"getPurchaseLockVerification",
							kotlinx.coroutines.g0.q(
								androidx.lifecycle.i1.i(viewModel),
								kotlinx.coroutines.scheduling.d.b,
								null,
								PurchaseLockVerificationTask(viewModel, cardId, null, true, null),
								2
							)
						)
					}
				} else {
					// With no card, the unlock flow opens with no id, but it still receives the
					// fleet's vehicle-centric flag.
					section.showUnlockFlow(false, fleetInfo.vehicleCentricPinCodes, null)
				}

				Unit
			}

			14 -> {
				val card = this.b_3 as CardEntity?
				val binding = this.c_2 as FleetInfoSectionBinding
				val fragment = (this.d_2 as CardLockViewSection).fragment
				if (card != null) {
					// The relock button is disabled before the job is launched, and nothing in
					// this case re-enables it. A null card leaves the button and analytics
					// untouched.
					binding.buttonRelock.isEnabled = false
					fragment.analytics.track(TapLockCardFromDashboard)
					val viewModel = fragment.viewModel
					viewModel.trackJob(
						"reLockPurchase",
						kotlinx.coroutines.g0.q(
							androidx.lifecycle.i1.i(viewModel),
							kotlinx.coroutines.scheduling.d.b,
							null,
							RelockPurchaseTask(viewModel, null),
							2
						)
					)
				}

				Unit
			}

			15 -> {
				val binding = this.b_3 as RewardsCardBinding
				val section = this.c_2 as MonthlyDiscountsViewSection
				val model = this.d_2 as MonthlyDiscountProgramModel
				val root: View = binding.root
				val context = root.context
				section.fragment.analytics.track(ViewMonthlyDiscounts)
				val intent = Intent(root.context, DiscountsDetailsActivity::class.java)
				// The model is passed under the discounts_data key, so any reader of this intent
				// must use the same key.
				intent.putExtra("discounts_data", model)
				context.startActivity(intent)
				Unit
			}

			16 -> DefaultPaymentMethodsRepository.setDefaultPaymentMethod(
				this.b_3 as String,
				this.c_2 as String,
				this.d_2 as DefaultPaymentMethodsRepository
			)

			17 -> {
				val filter = this.b_3 as MapFilterModel
				val holder = this.c_2 as MapFilterViewHolder
				val onAction = this.d_2 as Function1<Any?, Any?>?
				filter.isChecked = !filter.isChecked
				val binding: AmenityItemBinding = holder.binding
				val checkbox: AppCompatImageView = binding.imageCheckbox
				val context: Context = binding.root.context
				checkbox.setImageDrawable(
					androidx.core.content.a.getDrawable(
						context,
						if (filter.isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
					)
				)
				if (onAction != null) {
					onAction.invoke(MapFilterToggled(filter))
				}

				Unit
			}

			18 -> {
				val callback = this.b_3 as GoogleMap.CancelableCallback?
				val builder = this.c_2 as LatLngBounds.Builder
				val mapFragment = this.d_2 as FuelSearchMapFragment
				// result stays null when googleMap is not ready. invoke then returns null instead
				// of Unit and the camera does not move.
				var result: Any? = null
				if (callback != null) {
					val update: CameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 0)
					val map = mapFragment.googleMap
					if (map != null) {
						// With a callback, the camera animates over 1 millisecond and the callback
						// is notified. Without one, moveCameraToBounds moves it. Both paths use
						// zero padding.
						map.animateCamera(update, 1, callback)
						result = Unit
					}
				} else {
					val map = mapFragment.googleMap
					if (map != null) {
						val bounds: LatLngBounds = builder.build()
						map.moveCameraToBounds(bounds, 0)
						result = Unit
					}
				}

				result
			}

			19 -> {
				val pendingZoom = this.b_3 as h
				val viewSection = this.c_2 as FuelMapViewSection
				val mapFragment = this.d_2 as FuelSearchMapFragment
				// The stored zoom action runs first, and pendingCameraUpdate is cleared only after
				// it returns. If the action throws, pendingCameraUpdate stays set.
				pendingZoom.invoke()
				viewSection.logger.debug("Map has been laid out, zoomMapCameraToArea() has been performed")
				mapFragment.pendingCameraUpdate = null
				Unit
			}

			20 -> {
				val item = this.b_3 as ContactItemModel
				val binding = this.c_2 as ItemContactBinding
				val onAction = this.d_2 as Function1<Any?, Any?>?
				item.contact.isInvited = true
				val buttonAction: MaterialButton = binding.buttonAction
				buttonAction.gone()
				val buttonSecondaryAction: MaterialButton = binding.buttonSecondaryAction
				buttonSecondaryAction.visible()
				if (onAction != null) {
					onAction.invoke(InviteContactAction(item.contact))
				}

				Unit
			}

			21 -> {
				val email = this.b_3 as String?
				val password = this.c_2 as String?
				val fragment = this.d_2 as LoginFragment
				// If either the email or the password is null, the click does nothing. Otherwise
				// loginState is set to LoginLoading before LoginTask is launched, so the loading
				// state is visible before the task starts.
				if (email != null && password != null) {
					val viewModel = fragment.viewModel
					viewModel.loginState.value = LoginLoading
					kotlinx.coroutines.g0.q(
						androidx.lifecycle.i1.i(viewModel),
						kotlinx.coroutines.scheduling.d.b,
						null,
						LoginTask(viewModel, email, password, null),
						2
					)
				}

				Unit
			}

			22 -> {
				val onAction = this.b_3 as Function1<Any?, Any?>?
				val model = this.d_2 as PaymentMethodTypeItemModel
				if (onAction != null) {
					val action: PaymentMethodTypeAction
					// Google Pay and bank account each map to their own action, while credit and
					// debit cards both map to AddCardAction. Any other model throws
					// NoWhenBranchMatchedException, but only when onAction is non-null.
					if (model == PaymentMethodTypeItemModel.GooglePay) {
						action = AddGooglePayAction
					} else if (model == PaymentMethodTypeItemModel.BankAccount) {
						action = AddBankAccountAction
					} else {
						if (model !is PaymentMethodTypeItemModel.CreditCard && model != PaymentMethodTypeItemModel.DebitCard) {
							throw NoWhenBranchMatchedException()
						}

						action = AddCardAction
					}

					onAction.invoke(action)
				}

				Unit
			}

			23 -> {
				val fragment = this.b_3 as CardManagerFragment
				val account = this.c_2 as CarrierAccountEntity
				val binding = this.d_2 as FragmentManualPayBinding
				// Passes the checkbox's checked state as read at click time, together with the
				// account.
				fragment.viewModel.onAccountToggled(account, binding.checkbox.isChecked)
				Unit
			}

			24 -> {
				val binding = this.b_3 as ConstraintTextDividerBinding
				val onAction = this.c_2 as Function1<Any?, Any?>?
				val owner = this.d_2 as AccountOwnerModel
				val context = binding.textOptions.context
				val anchor: AppCompatTextView = binding.textOptions
				val popupMenu = androidx.appcompat.widget.t2(context, anchor)
				androidx.appcompat.view.i(context).inflate(R.menu.msa_owner_options, popupMenu.a)
				// The listener receives onAction, the owner and 0. Case 25 builds the same menu
				// but passes 1.
				popupMenu.d = OwnerMenuItemClickListener(onAction, owner, 0)

				// Forces menu icons to show, then opens the popup
				val popupHelper = popupMenu.c
				popupHelper.g = true
				val popup = popupHelper.i
				if (popup != null) {
					popup.q(true)
				}

				// Only when b returns false is the anchor checked and the popup shown through d at
				// offset 0,0. A missing anchor e throws IllegalStateException.
				if (!popupHelper.b()) {
					if (popupHelper.e == null) {
						throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
					}

					popupHelper.d(0, 0, false, false)
				}

				Unit
			}

			25 -> {
				val binding = this.b_3 as AccountItemBinding
				val onAction = this.c_2 as Function1<Any?, Any?>?
				val owner = this.d_2 as AccountOwnerModel
				val context = binding.textOptions.context
				val anchor: AppCompatTextView = binding.textOptions
				val popupMenu = androidx.appcompat.widget.t2(context, anchor)
				androidx.appcompat.view.i(context).inflate(R.menu.msa_owner_options, popupMenu.a)
				// Same flow as case 24, but built from an account item row and with 1 as the
				// listener's third argument.
				popupMenu.d = OwnerMenuItemClickListener(onAction, owner, 1)

				// Forces menu icons to show, then opens the popup
				val popupHelper = popupMenu.c
				popupHelper.g = true
				val popup = popupHelper.i
				if (popup != null) {
					popup.q(true)
				}

				if (!popupHelper.b()) {
					if (popupHelper.e == null) {
						throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
					}

					popupHelper.d(0, 0, false, false)
				}

				Unit
			}

			26 -> {
				val activity = this.b_3 as TruckStopDetailsActivity
				val truckStopId = this.c_2 as String
				val balloon = this.d_2 as Balloon
				// Tracks the tooltip tap with the truck stop id, opens the video URL from string
				// resources in CustomWebActivity, and then dismisses the balloon.
				activity.analytics.track(TooltipEvent(TruckStopDetails2, VideoAndText, truckStopId, VideoPlayChannel))
				val url: String = activity.getString(R.string.video_how_brarilia_works_url)
				activity.startActivity(CustomWebActivity.newIntent(activity, url))
				balloon.dismiss()
				Unit
			}

			27 -> {
				val scope = this.b_3 as CoroutineScope
				val firstCallback = this.c_2 as Function1<Any?, Any?>
				val secondCallback = this.d_2 as Function1<Any?, Any?>
				// Launches r with both callbacks in the given scope. Nothing is awaited, so invoke
				// returns Unit while that work may still be running.
				kotlinx.coroutines.g0.q(scope, null, null, com.stripe.android.link.r(firstCallback, secondCallback, null, 2), 3)
				Unit
			}

			// Returns whatever the companion's a builds from the sheet view model, the metadata
			// and the customer state.
			28 -> DefaultPaymentMethodVerticalLayoutInteractor.Companion.a(
				this.b_3 as BaseSheetViewModel,
				this.c_2 as PaymentMethodMetadata,
				this.d_2 as CustomerStateHolder
			)

			else -> ManageScreenUIKt.d(
				this.b_3 as n3<*>,
				this.c_2 as ManageScreenInteractor,
				this.d_2 as DisplayableSavedPaymentMethod
			)
		}
	}
}
