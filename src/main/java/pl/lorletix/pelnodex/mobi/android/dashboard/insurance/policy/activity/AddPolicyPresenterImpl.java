package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.util.Collections;

import app.policy.PolicyPaths;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementAction;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.CropImageActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.PolicyFillDataActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.result.PolicyActivityResultHandler;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.presenter.ServicePresenter;

/**
 * Adding a policy: the accepted policy rules go to the server as a statement, then the user picks
 * the policy's photo, crops it into the cropped policy file, and fills in the policy data on
 * PolicyFillDataActivity, which uploads both. The screen closes when that screen reports success.
 */
public class AddPolicyPresenterImpl implements AddPolicyPresenter, ServicePresenter.PresenterCallback {

    static final int REQUEST_CODE_PICK_PHOTO = 27376;

    private final Context context;
    private final AddPolicyView view;
    private final PolicyActivityResultHandler resultHandler;
    private final ServicePresenter statementPresenter;

    /**
     * vectorLoadingSupported is taken as the activity gives it; none of the steps below loads a
     * vector drawable.
     */
    public AddPolicyPresenterImpl(Context context, AddPolicyView view, PolicyActivityResultHandler resultHandler,
                                  boolean vectorLoadingSupported, ServicePresenter statementPresenter) {
        this.context = context;
        this.view = view;
        this.resultHandler = resultHandler;
        this.statementPresenter = statementPresenter;
        statementPresenter.setCallback(this);
    }

    @Override
    public void onResume() {
        statementPresenter.start();
    }

    @Override
    public void onPause() {
        statementPresenter.stop();
    }

    @Override
    public void onAddPolicyClicked() {
        if (!view.isRulesChecked()) {
            return;
        }
        view.showBlockingProgress(true);
        statementPresenter.sendStatements(Collections.singletonList(new StatementAction(StatementType.POLICY_RULES)));
    }

    @Override
    public void onSuccess() {
        view.showBlockingProgress(false);
        pickPhoto();
    }

    @Override
    public void onFailure() {
        view.showBlockingProgress(false);
        view.showSnackbar(R.string.connection_error, R.string.retry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPolicyClicked();
            }
        });
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        resultHandler.startForResult(intent, REQUEST_CODE_PICK_PHOTO, new PolicyActivityResultHandler.ResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                // Nothing picked leaves the screen as it is.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    cropPhoto(data.getData());
                }
            }
        });
    }

    private void cropPhoto(Uri photo) {
        Intent intent = new Intent(context, CropImageActivity.class)
                .putExtra(CropImageActivity.IMAGE_URI_EXTRA, photo)
                .putExtra(CropImageActivity.SAVED_URI_EXTRA, Uri.fromFile(new File(PolicyPaths.croppedPolicyPath())));
        resultHandler.startForResult(intent, CropImageActivity.REQUEST_CODE_CROP, new PolicyActivityResultHandler.ResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    fillPolicyData();
                }
            }
        });
    }

    /**
     * PolicyFillDataActivity uploads the cropped file and, once stored, moves it to the small policy
     * path itself.
     */
    private void fillPolicyData() {
        Intent intent = new Intent(context, PolicyFillDataActivity.class)
                .putExtra(PolicyFillDataActivity.EXTRA_FILE_PATH, PolicyPaths.croppedPolicyPath());
        resultHandler.startForResult(intent, PolicyFillDataActivity.REQUEST_CODE, new PolicyActivityResultHandler.ResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                view.finishWithResult(resultCode == Activity.RESULT_OK);
            }
        });
    }
}
