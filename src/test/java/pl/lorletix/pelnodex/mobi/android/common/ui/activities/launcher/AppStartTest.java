package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pl.lorletix.features.login.AccountStartActivity;
import pl.lorletix.pelnodex.mobi.android.PelnodexApp;

/**
 * The start as Android does it: the manifest's application (no @Config override), then the
 * launcher activity. A new user is sent to the account screen: the login check stays in force.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    // The application starts Koin once per process; other tests in this JVM start their own.
    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void newUserIsSentFromTheLauncherToTheAccountScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part that Robolectric leaves out: Android creates the manifest's providers at process start.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pl.lorletix.pelnodex.mobi.android.FacebookInitProvider");
        assertEquals(PelnodexApp.class, app.getClass());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        printScreen(launcher);

        ShadowActivity.IntentForResult next = shadowOf(launcher).getNextStartedActivityForResult();
        assertNotNull("the launcher opened nothing", next);
        // The host's part: the implicit action.start.account intent resolves through the manifest.
        ResolveInfo target = app.getPackageManager().resolveActivity(next.intent, 0);
        assertEquals(AccountStartActivity.class.getName(), target.activityInfo.name);

        Intent open = new Intent(next.intent).setComponent(new ComponentName(app, AccountStartActivity.class));
        AccountStartActivity account = Robolectric.buildActivity(AccountStartActivity.class, open).setup().get();
        assertNotNull(account.getWindow().getDecorView().findViewById(android.R.id.content));
        printScreen(account);
    }

    /** What the user sees: the screen's class and the texts of its shown views. */
    private static void printScreen(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
