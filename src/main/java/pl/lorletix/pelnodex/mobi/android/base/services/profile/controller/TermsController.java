package pl.lorletix.pelnodex.mobi.android.base.services.profile.controller;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import java.util.List;

import pl.lorletix.features.terms.impl.update.AppUpdateTermsActivity;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IUserProfile;
import app.dashboard.profile.Statement2;
import app.rules.TermsStatementsHelper;

/**
 *         Kontroler regulaminow. Pozwala wyswietlic aktywność
 */

public class TermsController implements TermsHandler {

    private Context context;

    @Keep
    public TermsController(Context context) {
        this.context = context;
    }

    /**
     * Metoda konwertuje liste statements na bundle i wywoluje aktywnosc
     *
     * @param statements lista statements
     */
    private void showTermsActivity(List<StatementType> statements) {
        Intent intent = new Intent(this.context, AppUpdateTermsActivity.class);
        // Starting an activity from a plain Context needs FLAG_ACTIVITY_NEW_TASK. Without it,
        // startActivity throws when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(TermsStatementsHelper.INSTANCE.createIntentWithAccepted(statements));
        context.startActivity(intent);
    }

    /**
     * metoda sprawdza regulaminy i uruchamia aktywnosc
     *
     * @param statements      lista statements
     * @param compareWithEtag przekazywany do sprawdzenia regulaminow
     * @return true jesli jest wymagane zaakceptowanie regulaminu lub false jesli wszystko ok
     */
    @Override
    public boolean checkTerms(List<Statement2> statements, boolean compareWithEtag) {
        // The terms screen is launched only when unaccepted statements are found, so a true result
        // means the screen has already been started.
        boolean bFoundUnacceptedOpenStatements = TermsStatementsHelper.INSTANCE.acceptStatements(statements, context);
        if (bFoundUnacceptedOpenStatements) {
            showTermsActivity(TermsStatementsHelper.INSTANCE.getUnacceptedMinimal(statements));
        }
        return bFoundUnacceptedOpenStatements;
    }

    @Override
    public boolean shouldShowTerms(IUserProfile profile, boolean compareWithEtag) {
        // This goes through checkTerms, so the call opens the terms screen as a side effect and is
        // not only a query.
        return checkTerms(profile.getStatementList(), compareWithEtag);
    }

}
