/*
 * Shows the purchasable donation options as cards and lets the user pick one, reporting the choice
 * upward as a SkuType. SkuList chooses the layout from whether a subscription is active. With one,
 * it shows only one-time items in a single row, plus a panel with the subscription's price, next
 * billing date and a button. Without one, it lays every item out two per row. SkuItem draws each
 * card, and every click, whether from a card or the panel button, goes through the same
 * onSkuClicked callback.
 */
package app.donate.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.SkuDetails2
import app.billing.SkuType
import app.billing.SubscriptionPurchase
import app.device.DateFormats
import app.ui.theme.ThemedSurfaceCompact
import app.donate.ui.DonateComposables
import pl.lorletix.features.donate.R

/**
 * Draws one option as a card 130dp tall. The whole surface is clickable and passes only
 * sku.skuType to the callback, not the SkuDetails2, so the caller identifies the option by its
 * type alone.
 */
@Composable
fun SkuItem(
    sku: SkuDetails2,
    onClicked: (SkuType) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        color = colorResource(id = R.color.white_95),
        modifier = modifier
            .height(130.dp)
            .clickable {
                onClicked(sku.skuType)
            }
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same resolved name serves as the image's content description and as the visible
            // label.
            val name = stringResource(id = sku.skuType.nameRes())
            // Because of weight(1f), the image takes whatever height is left after the text lines
            // inside the 130dp card. ContentScale.Inside lets it shrink to fit but never enlarges
            // it.
            Image(
                painter = painterResource(id = sku.skuType.drawableRes()),
                contentDescription = name,
                modifier = Modifier.weight(1f),
                contentScale = ContentScale.Inside
            )
            Text(
                text = name,
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Bold
            )
            // A subscription price is passed as the format argument of a per-month string. A
            // one-time price is shown as given.
            Text(
                text = if (sku.skuType.isSubscription) {
                    stringResource(R.string.per_mounth_amount, sku.price)
                } else {
                    sku.price
                },
                style = MaterialTheme.typography.body2
            )
            // Only subscription cards get the small recurring-payment note. One-time cards get a
            // spacer in its place.
            if (sku.skuType.isSubscription) {
                Text(
                    text = stringResource(R.string.recurring_payment),
                    style = MaterialTheme.typography.body2,
                    fontSize = 10.sp,
                    modifier = Modifier.padding(bottom = 7.dp)
                )

            } else {
                Spacer(modifier = Modifier.padding(bottom = 20.dp))
            }
        }
    }
}

/**
 * When subscription is null, every sku in the list is offered. When it is not null, subscription
 * items are hidden and the active subscription is summarised instead.
 */
@Composable
fun SkuList(
    subscription: SubscriptionPurchase?,
    skus: List<SkuDetails2>,
    onSkuClicked: (SkuType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        if (subscription != null) {
            // With an active subscription only one-time items are offered
            val oneTimeSkus = skus.filter { !it.skuType.isSubscription }
            // Each card has weight(1f), so the cards share the row width equally. For example,
            // three one-time items each get a third of the width left after the spacers.
            Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                oneTimeSkus.forEachIndexed { index, sku ->
                    SkuItem(
                        sku = sku,
                        onClicked = onSkuClicked,
                        modifier = Modifier.weight(1f)
                    )
                    // Spacers go only between items, so three items give two 8dp gaps and a single
                    // item gives none.
                    if (index != oneTimeSkus.lastIndex) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
            Surface(
                color = colorResource(id = R.color.white_95),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.donate_active_sub),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.overline,
                        color = colorResource(id = R.color.black_six_54)
                    )

                    Text(
                        text = stringResource(
                            R.string.recurring_payment_with_amount,
                            subscription.price
                        ),
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 8.dp)
                    )

                    // The subscription's expirationTime is formatted and shown as the next billing
                    // date.
                    val date = DateFormats.dayLongMonthFormat.format(subscription.expirationTime)
                    Text(
                        text = stringResource(
                            R.string.next_billing_time,
                            date
                        ),
                        style = MaterialTheme.typography.caption,
                        color = colorResource(id = R.color.black_six_54),
                        modifier = Modifier.padding(top = 8.dp)
                    )

                    // The button reports the active subscription's sku through the same
                    // onSkuClicked callback the cards use.
                    Button(
                        onClick = { onSkuClicked(subscription.sku) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.white_four),
                        )
                    ) {
                        // Inside a Button, this is the content's RowScope, which is passed on to
                        // the shared button content.
                        DonateComposables.donateButtonContent(this)
                    }

                }
            }
        } else {
            // Two items per row
            val skuRows = skus.chunked(2)
            // With chunked(2), five skus become rows of 2, 2 and 1. In the last row the single
            // card's weight(1f) lets it fill the whole width.
            Column {
                skuRows.forEachIndexed { index, skulist ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // This index shadows the outer row index and counts positions within the
                        // current row only.
                        skulist.forEachIndexed { index, sku ->
                            SkuItem(
                                sku = sku,
                                onClicked = onSkuClicked,
                                modifier = Modifier.weight(1f)
                            )
                            // The gap is added only between the two cards of a row, never after
                            // the last card.
                            if (index != skulist.lastIndex) {
                                Spacer(modifier = Modifier.padding(end = 16.dp))
                            }
                        }
                    }
                    // Vertical gaps separate rows, and none is added after the final row.
                    if (index != skuRows.lastIndex) {
                        Spacer(modifier = Modifier.padding(bottom = 16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Preview of the donate screen's content inside a themed surface forced to dark mode.
 */
@Preview
@Composable
private fun PreviewContent() {
    ThemedSurfaceCompact(isDarkForced = true) {
        DonateComposables.donateContent()
    }
}
