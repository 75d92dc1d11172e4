/*
 * Shows a bottom sheet that asks for a payment card to be tapped, with NFC reader mode on only
 * while the sheet is open. Showing the sheet expands it and registers an NfcCardReader that
 * reports back through onCardRead. Any dismissal, whether from a result, the cancel button or
 * back, turns reader mode off again. A read result is passed to the callback on the UI thread and
 * then closes the sheet.
 */
package app.autopay.ui.card.nfc;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.tlv.util.TlvUtils;
import app.nfc.reader.NfcCardReader;
import app.emv.card.model.CardReadResult;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import pl.teldator.autopay.sdk.R;

public final class NfcReaderDialog implements NfcCardReader.CardListener {

  public final Activity activity;
  public final BottomSheetDialog dialog;
  public final ResultCallback listener;

  public interface ResultCallback {
    void onCardResult(CardReadResult result);
  }

  public NfcReaderDialog(NfcAdapter nfcAdapter, Activity activity, ResultCallback callback, int cancelWidth) {
    this.activity = activity;
    this.listener = callback;

    dialog = new BottomSheetDialog(activity);
    View view = activity.getLayoutInflater().inflate(R.layout.ap_layout_payment_card_nfc_reader, null);
    dialog.setContentView(view);

    // Tints the NFC icon to contrast with the current light or dark theme.
    applyIconTint(view.findViewById(R.id.ap_nfc_icon));

    Button cancelButton = view.findViewById(R.id.ap_cancel_button);
    cancelButton.setOnClickListener(this::onCancelClicked);

    // A non-positive width keeps the layout's own button width; a positive one is in pixels and
    // assumes the button sits in a LinearLayout.
    if (cancelWidth > 0) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
      params.width = cancelWidth;
      cancelButton.setLayoutParams(params);
    }

    dialog.setCancelable(true);
    // Back still cancels the sheet while touches outside it are ignored; both routes end in the
    // dismiss listener below.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnShowListener(di -> enableReader(nfcAdapter, activity, di));
    dialog.setOnDismissListener(di -> nfcAdapter.disableReaderMode(activity));
  }

  private void notifyListener(CardReadResult result) {
    if (listener != null) {
      listener.onCardResult(result);
    }
    // Dismissing after the callback fires the dismiss listener, which switches reader mode off.
    dialog.dismiss();
  }

  @Override public void onCardRead(CardReadResult result) {
    // Posting to the UI thread lets the callback touch views and dismiss the dialog whichever
    // thread the reader reports on.
    activity.runOnUiThread(() -> notifyListener(result));
  }

  private void enableReader(NfcAdapter nfcAdapter, Activity activity, DialogInterface di) {
    expandBottomSheet((BottomSheetDialog) di);

    // Only NFC-A tags are polled and the NDEF check is skipped; no extra reader options are
    // passed.
    nfcAdapter.enableReaderMode(activity,
        new NfcCardReader(this),
        NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
        null);
  }

  private void onCancelClicked(View view) {
    dialog.dismiss();
  }

  public final void applyIconTint(AppCompatImageView icon) {
    // White in dark mode and black otherwise; SRC_IN recolors the icon while keeping its shape.
    int iconColor = TlvUtils.isDarkMode(activity) ? android.R.color.white : android.R.color.black;
    icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, iconColor),
        PorterDuff.Mode.SRC_IN));
  }

  public final void expandBottomSheet(BottomSheetDialog dialog) {
    FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
    // If the sheet container is not found, the sheet keeps its default state.
    if (bottomSheet != null) {
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }
}
