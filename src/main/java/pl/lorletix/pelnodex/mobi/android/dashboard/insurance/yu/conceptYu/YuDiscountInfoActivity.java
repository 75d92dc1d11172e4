/*
 * Shows the discount information screen, whose close button finishes the activity. Its underlined
 * terms text starts a PDF download of the promotion terms through the system DownloadManager and
 * shows a toast. The toast appears as soon as downloadFile returns.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.device.TextHelper;

public class YuDiscountInfoActivity extends Activity {

    public TextView termsTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_discount_info);
        termsTextView = findViewById(R.id.tv_discount_info_link);
        findViewById(R.id.closeButton).setOnClickListener(view -> onCloseClicked(view));
        setupTermsLink();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void downloadTerms(View view){
        // The DownloadManager comes from the application context rather than this activity;
        // PDFDownloader still receives this activity.
        DownloadManager downloadManager = (DownloadManager) App.getContext().getSystemService(App.getContext().DOWNLOAD_SERVICE);
        PDFDownloader pdfy = new PDFDownloader(this, downloadManager);
        pdfy.downloadFile("https://insurance.example/promo100/regulamin.pdf");

        Toast.makeText(view.getContext(), R.string.pdf_download_started, Toast.LENGTH_SHORT).show();
    }

    private void setupTermsLink(){
        // The terms string is underlined so that it reads as a link.
        termsTextView.setText(TextHelper.underline(getResources().getString(R.string.discount_promotion_terms)));

        termsTextView.setOnClickListener(view -> downloadTerms(view));
    }

    public void closeActivity(){ finish(); }
}
