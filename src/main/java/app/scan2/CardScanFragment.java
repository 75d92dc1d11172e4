/*
 * Customizes a card-scanning fragment from a recognition library and, when needed, deploys the
 * recognition core in the background. inflateScanView builds the parent view, hides or rewords
 * some of its parts and keeps its progress bar. startDeployIfNeeded shows that bar and starts a
 * DeployTask. The task checks availability, deploys the core and checks device support, then on
 * the main thread hides the bar and reports any failure to the activity stored by
 * attachErrorListener. Each of these methods wraps one parent lifecycle call: onAttach,
 * onCreateView or onActivityCreated.
 */
package app.scan2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cards.pay.paycardsrecognizer.sdk.camera.RecognitionAvailabilityChecker;
import cards.pay.paycardsrecognizer.sdk.camera.RecognitionCoreUtils;
import cards.pay.paycardsrecognizer.sdk.camera.RecognitionUnavailableException;
import cards.pay.paycardsrecognizer.sdk.ndk.RecognitionCore;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardFragment;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Objects;

import pl.teldator.autopay.sdk.R;

@SuppressLint("RestrictedApi")
public final class CardScanFragment extends ScanCardFragment {
    /**
     * Holds the application context and only a weak reference to the fragment, so a running task
     * does not keep a destroyed fragment alive.
     */
    public static class DeployTask extends AsyncTask<Void, Void, Throwable> {
        @SuppressLint("StaticFieldLeak")
        public final Context appContext;
        public final WeakReference<CardScanFragment> fragmentRef;

        public DeployTask(CardScanFragment cardScanFragment) {
            fragmentRef = new WeakReference<>(cardScanFragment);
            // Throws NullPointerException if the fragment has no context; startDeployIfNeeded
            // returns early in that case before creating a task.
            appContext = Objects.requireNonNull(cardScanFragment.getContext()).getApplicationContext();
        }

        @Override
        public Throwable doInBackground(Void... voids) {
            // Only RecognitionUnavailableException becomes a result; null means the core is
            // deployed and the device is supported.
            try {
                if (RecognitionAvailabilityChecker.doCheck(appContext).isFailed()) {
                    throw new RecognitionUnavailableException();
                }

                RecognitionCoreUtils.deployRecognitionCoreSync(appContext);

                if (!RecognitionCore.getInstance(appContext).isDeviceSupported()) {
                    throw new RecognitionUnavailableException();
                }
            } catch (RecognitionUnavailableException deployException) {
                return deployException;
            }

            return null;
        }

        @Override
        public void onPostExecute(@Nullable Throwable deployException) {
            super.onPostExecute(deployException);

            CardScanFragment cardScanFragment = fragmentRef.get();

            // If the fragment is gone or either field is unset, nothing happens: the bar stays as
            // it was and any failure is dropped.
            if (cardScanFragment != null
                    && cardScanFragment.progressBar != null
                    && cardScanFragment.errorListener != null) {
                cardScanFragment.progressBar.setVisibility(View.GONE);

                if (deployException != null) {
                    cardScanFragment.errorListener.onDeployError(deployException);
                }
            }
        }
    }

    public interface ErrorListener {
        void onDeployError(Throwable throwable);
    }

    public ErrorListener errorListener;
    public ProgressBar progressBar;

    public DeployTask deployTask;

    public void attachErrorListener(Context context) {
        super.onAttach(context);

        try {
            // A null activity casts without error and leaves errorListener null, so deploy errors
            // are later not reported.
            errorListener = (ErrorListener) getActivity();
        } catch (ClassCastException cce) {
            throw new RuntimeException(
                    "Parent must implement " + InteractionListener.class.getSimpleName()
            );
        }
    }

    @SuppressLint({"PrivateResource", "SetTextI18n"})
    @Nullable
    public View inflateScanView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view == null) return null;

        View recognitionView = view.findViewById(R.id.wocr_tv_enter_card_number_id);
        recognitionView.setVisibility(View.GONE);

        recognitionView = view.findViewById(R.id.wocr_card_recognition_view);
        if (recognitionView instanceof ViewGroup) {
            // Checks only direct children: the powered-by link is hidden, and the stock hint about
            // positioning the card is replaced with the ap_payment_card_ocr_reader text.
            for (int i = 0; i < ((ViewGroup)recognitionView).getChildCount(); ++i) {
                View child = ((ViewGroup) recognitionView).getChildAt(i);

                if (child instanceof TextView) {
                    if (child.getId() == R.id.wocr_powered_by_paycards_link) {
                        child.setVisibility(View.GONE);
                    } else {
                        if (getContext() != null) {
                            if (TextUtils.equals(((TextView) child).getText(),
                                    getContext().getString(R.string.wocr_hint_position_card_in_frame))) {
                                ((TextView) child).setText(R.string.ap_payment_card_ocr_reader);
                            }
                        }
                    }
                }
            }
        }

        // Kept so startDeployIfNeeded and DeployTask can show and hide it; it stays null until
        // this method has run.
        progressBar = view.findViewById(R.id.wocr_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.MULTIPLY);

        return view;
    }

    public void startDeployIfNeeded(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getContext() == null) return;

        RecognitionAvailabilityChecker.Result checkResult =
                RecognitionAvailabilityChecker.doCheck(getContext());

        // Deploys when the core still needs deploying or when the check failed on camera
        // permission; otherwise no task starts and the bar is left as the layout set it.
        if (RecognitionCoreUtils.isRecognitionCoreDeployRequired(getContext())
                || checkResult.isFailedOnCameraPermission()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // A cancelled AsyncTask never reaches onPostExecute, so only the newest task hides the
            // bar or reports an error.
            if (deployTask != null) {
                deployTask.cancel(true);
            }

            deployTask = new DeployTask(this);
            // The thread pool executor runs this next to other AsyncTasks instead of queuing it
            // behind them on the default serial executor.
            deployTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
