/*
 * Renders the sheet shown after a fuel reservation: a header with a close action, the cashier fuel
 * code, and a "what's next" list. ReservationContent is the only public composable. It reads
 * colors, spacing and typography from composition locals and hands each group of rows to a private
 * section composable, passing its click callbacks straight through. Two booleans drive the
 * optional parts. showParkingStatus decides whether the parking section appears and whether the
 * navigation title gets a checkmark. parkingStatusShared switches the parking texts and hides the
 * parking button.
 */
package com.brarilia.brarilia.checkout.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brarilia.brarilia.R
import com.brarilia.brarilia.compose.components.ActionButton
import com.brarilia.brarilia.compose.components.CheckmarkIcon
import com.brarilia.brarilia.compose.components.PrimaryButton
import com.brarilia.brarilia.compose.components.SecondaryButton
import com.brarilia.brarilia.compose.theme.LocalShapes
import com.brarilia.brarilia.compose.theme.LocalTypography
import com.brarilia.brarilia.compose.theme.ProvideTheme
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import java.util.Date

/**
 * Header row. Because the title has weight(1f), it only takes the width left after the action
 * button, so a long translated title is cut with an ellipsis on one line instead of pushing the
 * button off screen. ReservationContent wires onClick to its close callback.
 */
@Composable
private fun AllSetToFuelSection(
    onClick: () -> Unit
) {
    val colors = ProvideTheme.current
    val typography = LocalTypography.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.title_all_set_to_fuel),
            style = typography.headingS,
            color = colors.contentDefaultPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        ActionButton(modifier = Modifier, onClick = onClick)
    }
}

/**
 * Sample entity with fixed field values; it also fills the entity field of reservationUiModel
 * below.
 */
val reservation = ReservationEntity(
    id = "123",
    gallons = 100,
    truckStopId = "ts_123",
    brariliaCardPrice = 2.99,
    brariliaPrice = 2.89,
    voucherCode = "FUEL123",
    createdAt = "2023-01-01T12:00:00Z",
    expirationDate = "2023-01-02T12:00:00Z",
    truckStopName = "Sample Fuel Stop",
    truckStopLocation = "100 Sample Rd, Springfield",
    truckStopHasParking = true,
    showCashierFuelCode = true
)

/**
 * Built from reservation. Its dates are computed once, when the property is initialized: createdAt
 * is that moment, and expirationDate is 60 * 60 * 1000 = 3,600,000 ms (one hour) later.
 * createdAtHumanFormat is a fixed string and does not follow createdAt.
 */
val reservationUiModel = ReservationUiModel(
    createdAt = Date(),
    createdAtHumanFormat = "Jan 1, 2023",
    expirationDate = Date(System.currentTimeMillis() + 60 * 60 * 1000),
    brariliaCardPrice = "$2.99/gal",
    brariliaPrice = "$2.89/gal",
    entity = reservation,
    iconUrl = null,
    transaction = null,
    authorizationAmount = "$100.00"
)

/**
 * Scrolling sheet body. The caller controls whether parking content shows through
 * showParkingStatus and its state through parkingStatusShared, and each callback goes unchanged to
 * the section that owns its button.
 */
@Composable
fun ReservationContent(
    modifier: Modifier = Modifier,
    reservation: ReservationUiModel,
    onCloseClicked: () -> Unit,
    onUpdateParkingStatusClicked: () -> Unit,
    onChooseDestinationClicked: () -> Unit,
    parkingStatusShared: Boolean,
    showParkingStatus: Boolean,
) {
    val colors = ProvideTheme.current
    val spacing = LocalShapes.current
    val typography = LocalTypography.current

    // Modifier order matters here. background comes before verticalScroll, so the backdrop stays
    // in place while the content scrolls. padding comes after the scroll, so it acts as inner
    // padding that scrolls with the items. RoundedCornerShape with two Dp arguments sets only
    // topStart and topEnd, so only the top corners are rounded and the bottom corners stay square.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colors.contentBrandContrast, shape = RoundedCornerShape(spacing.m, spacing.m))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = spacing.l, vertical = spacing.m)
    ) {
        AllSetToFuelSection(onClick = onCloseClicked)

        Spacer(modifier = Modifier.height(spacing.xs))

        Text(
            text = stringResource(R.string.title_see_cashier_suggestion),
            color = colors.contentDefaultPrimary,
            style = typography.textMRegular
        )

        Spacer(modifier = Modifier.height(spacing.xs))

        // The voucher code is put into the format argument of the string resource.
        Text(
            text = stringResource(R.string.title_fuel_code, reservation.voucherCode),
            color = colors.contentDefaultPrimary,
            style = typography.textMRegular
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = spacing.m, bottom = spacing.m),
            thickness = 1.dp,
            color = colors.backgroundBorderDefaultSecondary
        )

        Text(
            text = stringResource(R.string.title_whats_next),
            color = colors.contentDefaultPrimary,
            style = typography.headingS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(spacing.m))

        // When this is false, both the parking section and its trailing spacer are skipped, so the
        // navigation section sits right below the heading spacer.
        if (showParkingStatus) {
            ParkingStatusSection(
                shared = parkingStatusShared,
                onClick = onUpdateParkingStatusClicked
            )

            Spacer(modifier = Modifier.height(spacing.m))
        }

        // checked reuses showParkingStatus, so the navigation checkmark appears exactly when the
        // parking section is shown.
        TruckSafeNavigationSection(
            checked = showParkingStatus,
            onClick = onChooseDestinationClicked
        )

        Spacer(modifier = Modifier.height(spacing.xl))
    }
}

/**
 * Emits its row, text and button with no wrapping container, so they lay out as siblings inside
 * the caller's Column.
 */
@Composable
private fun TruckSafeNavigationSection(
    checked: Boolean,
    onClick: () -> Unit
) {
    val colors = ProvideTheme.current
    val spacing = LocalShapes.current
    val typography = LocalTypography.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without the checkmark the title starts at the left edge, and the spacer is left out with
        // it so no gap remains.
        if (checked) {
            CheckmarkIcon.draw(0, currentComposer, Modifier, false)

            Spacer(modifier = Modifier.width(spacing.xs))
        }

        Text(
            text = stringResource(R.string.title_truck_safe_navigation),
            color = colors.contentDefaultPrimary,
            style = typography.textLRegular
        )
    }

    Spacer(modifier = Modifier.height(spacing.xs))

    Text(
        text = stringResource(R.string.title_truck_safe_navigation_upsell),
        color = colors.contentDefaultPrimary,
        style = typography.textMRegular
    )

    Spacer(modifier = Modifier.height(spacing.xs))

    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.title_choose_destination),
        enabled = true,
        onClick = onClick,
    )
}

/**
 * Like the navigation section, this emits its children straight into the caller's Column. shared
 * picks one of two titles and one of two descriptions. When false, it shows the prompt texts plus
 * the update button; when true, it shows the success texts and no button, so onClick cannot fire.
 */
@Composable
private fun ParkingStatusSection(
    shared: Boolean,
    onClick: () -> Unit,
) {
    val colors = ProvideTheme.current
    val spacing = LocalShapes.current
    val typography = LocalTypography.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the navigation section, the checkmark is always drawn here, with shared passed as
        // its last argument.
        CheckmarkIcon.draw(0, currentComposer, Modifier, shared)

        Spacer(modifier = Modifier.width(spacing.xs))

        Text(
            text = stringResource(if (shared) R.string.title_status_shared else R.string.title_parking_status),
            color = colors.contentDefaultPrimary,
            style = typography.textLRegular
        )
    }

    Spacer(modifier = Modifier.height(spacing.xs))

    Text(
        text = stringResource(
            id = if (shared) {
                R.string.description_update_drivers_parking_success
            } else {
                R.string.description_update_drivers_parking
            }
        ),
        color = colors.contentDefaultPrimary,
        style = typography.textMRegular
    )

    Spacer(modifier = Modifier.height(spacing.xs))

    // The spacer above still renders when the button is hidden, which leaves spacing.xs of space
    // below the description.
    if (!shared) {
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.action_update_parking_status),
            enabled = true,
            onClick = onClick,
        )
    }
}
