/*
 * Builds a donation screen on a dark-forced surface from caller-owned state: a cropped background
 * image, a back button, a loading indicator while in progress, an error dialog and a column with a
 * heading and the SKU list. Data comes in only through the State parameters and user actions go
 * out only through the callbacks. The one state written here is errorDialogState, which is reset
 * to NONE when the dialog is dismissed.
 */
package app.donate.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.billing.SkuDetails2 as SkuDetails
import app.billing.SkuType
import app.billing.SubscriptionPurchase
import app.ui.progress2.loadingIndicator
import app.ui.theme.BackButton
import app.ui.theme.ThemedSurface
import pl.lorletix.features.donate.R

@Composable
fun DonateScreen(
	onBackPressed: () -> Unit,
	onSkuClicked: (SkuType) -> Unit,
	progressState: State<Boolean>,
	onErrorDismissed: (DonateState) -> Unit,
	errorDialogState: MutableState<DonateState>,
	subscriptionState: State<SubscriptionPurchase?>,
	skuDetailsState: State<List<SkuDetails>>
) {
	ThemedSurface(isDarkForced = true) {
		// Reading these through delegates subscribes this scope to them, so changing any of them
		// recomposes the screen.
		val subscription by subscriptionState
		val inProgress by progressState
		val skuDetails by skuDetailsState
		// Box children overlap in declaration order, so the later indicator and column are drawn
		// over the image and back button, while the scroll lets the content extend past the screen
		// height.
		BoxWithConstraints(
			modifier = Modifier
				.background(MaterialTheme.colors.background)
				.verticalScroll(rememberScrollState())
		) {
			Image(
				painter = painterResource(R.drawable.bg_donate_activity),
				contentDescription = null,
				modifier = Modifier.fillMaxHeight(),
				contentScale = ContentScale.Crop
			)
			BackButton(
				image = painterResource(R.drawable.ic_arrow_back_white_24dp),
				onBackPressed = onBackPressed
			)
			// The indicator is added alongside the content rather than replacing it, so the SKU
			// list stays composed while in progress.
			if (inProgress) {
				loadingIndicator()
			} else {
			}
			// The dialog stays up for as long as the state has isError set; only resetting the
			// state hides it.
			if (errorDialogState.value.isError) {
				// Reports the dismissed error and resets the dialog state
				fun dismissErrorState() {
					// The callback gets the state before it is reset, so the caller learns which
					// error was dismissed.
					onErrorDismissed(errorDialogState.value)
					errorDialogState.value = DonateState.NONE
				}
				AlertDialog(
					onDismissRequest = { dismissErrorState() },
					buttons =
					{
						TextButton(onClick = { dismissErrorState() }) {
							Text(
								color = Color.White,
								text = "OK"
							)
						}
					},
					text =
					{
						Text(
							color = Color.White,
							text = stringResource(id = R.string.error_occurred)
						)
					},
					properties = DialogProperties(
						dismissOnBackPress = true,
						dismissOnClickOutside = !errorDialogState.value.isBlocking
					)
				)
			} else {
			}
			// The 220dp top padding pushes the heading and list down over the lower part of the
			// background image.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = 220.dp)
			) {
				Text(
					modifier = Modifier
						.align(Alignment.CenterHorizontally)
						.padding(horizontal = 40.dp),
					text = stringResource(id = R.string.wanna_donate),
					style = MaterialTheme.typography.h5,
					fontWeight = FontWeight.W400,
					textAlign = TextAlign.Center
				)
				// The subscription may be null here, which the preview passes to show the
				// no-subscription case.
				SkuList(
					modifier = Modifier
						.padding(horizontal = 30.dp)
						.padding(top = 24.dp, bottom = 24.dp),
					subscription = subscription,
					skus = skuDetails,
					onSkuClicked = onSkuClicked
				)
			}
		}
	}
}

/**
 * Hosts the screen with its own remembered states, no error and no progress, so it renders without
 * billing.
 */
@Composable
private fun previewDonateScreen() {
	val progressState = remember {
		mutableStateOf(false)
	}
	val errorState = remember {
		mutableStateOf(DonateState.NONE)
	}
	val subscription = remember {
		mutableStateOf<SubscriptionPurchase?>(null)
	}
	// Three sample SKUs with fixed price strings fill the list.
	val details = remember {
		mutableStateOf(
			listOf(
				SkuDetails(
					SkuType.ID_SMALL, "1,23 z\u0142"
				),
				SkuDetails(
					SkuType.ID_MEDIUM, "7,77 z\u0142"
				),
				SkuDetails(
					SkuType.ID_LARGE, "21,37 z\u0142"
				)
			)
		)
	}
	// The callbacks do nothing, so taps here change no state.
	DonateScreen(
		onBackPressed = {},
		onSkuClicked = {},
		progressState = progressState,
		onErrorDismissed = {},
		errorDialogState = errorState,
		subscriptionState = subscription,
		skuDetailsState = details
	)
}
