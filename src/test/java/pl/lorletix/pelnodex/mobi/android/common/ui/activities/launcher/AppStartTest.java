package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import app.auth.register.RegisterModel;
import app.auth.register.RegisterNormalClient;
import app.auth.register.RegistrationStatus;
import app.prefs.PrefsKt;
import app.prefs.ServerEndpoint;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity;
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService;
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.DashboardPackActivity;
import standin.StandInServer;

import pl.lorletix.features.login.AccountStartActivity;
import pl.lorletix.pelnodex.mobi.android.PelnodexApp;

/**
 * The start as Android does it: the manifest's application (no @Config override), then the
 * launcher activity. A new user is sent to the account screen: the login check stays in force.
 * Logged in through the server stand-in, the user goes on through CommonService to the dashboard
 * with its tabs, and from there to the map.
 */
@RunWith(RobolectricTestRunner.class)
// The map's native renderer can't load on this host: its native methods do nothing here.
@Config(instrumentedPackages = "com.mapbox.mapboxsdk")
public class AppStartTest {

    // The application starts Koin once per process; other tests in this JVM start their own.
    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        // The account store keeps the signed-in user in memory across tests of this JVM.
        app.config.build.UserAccountStore.INSTANCE.clearSession();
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

    @Test
    public void userLogsInThroughTheServerAndReachesTheDashboardAndTheMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pl.lorletix.pelnodex.mobi.android.FacebookInitProvider");
        StandInServer server = StandInServer.start(true);
        ServiceController<CommonService> service = null;
        try {
            pointServerSettingsAt(server);
            registerAccount("ola@example.org", "haslo1", "ola");

            ActivityController<LauncherActivity> launcherController = Robolectric.buildActivity(LauncherActivity.class).setup();
            LauncherActivity launcher = launcherController.get();
            ShadowActivity.IntentForResult next = shadowOf(launcher).getNextStartedActivityForResult();
            Intent open = new Intent(next.intent).setComponent(new ComponentName(app, AccountStartActivity.class));
            AccountStartActivity account = Robolectric.buildActivity(AccountStartActivity.class, open).setup().get();
            launcherController.pause().stop();

            // The user taps "log in" and types the e-mail and password the server holds; a wrong password is refused.
            shownFragment(account).requireView().findViewById(pl.lorletix.features.login.R.id.loginButton).performClick();
            idleMainLooper();
            printScreen(account);
            logIn(account, "ola@example.org", "haslo2");
            TextInputLayout passwordLayout = shownFragment(account).requireView()
                    .findViewById(pl.lorletix.features.login.R.id.passwordInputLayout);
            awaitOnMainLooper(() -> passwordLayout.getError() != null);
            assertFalse("a wrong password let the user in", account.isFinishing());
            logIn(account, "ola@example.org", "haslo1");
            awaitOnMainLooper(account::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());

            // Back on the launcher, which starts CommonService; the host creates the service.
            launcherController.restart();
            shadowOf(launcher).receiveResult(next.intent, Activity.RESULT_OK, null);
            launcherController.resume();
            Intent serviceIntent = shadowOf(app).getNextStartedService();
            while (serviceIntent != null && !new ComponentName(app, CommonService.class).equals(serviceIntent.getComponent())) {
                serviceIntent = shadowOf(app).getNextStartedService();
            }
            assertNotNull("CommonService was not started", serviceIntent);
            service = Robolectric.buildService(CommonService.class, serviceIntent).create().startCommand(0, 1);
            // The in-process services start on their own threads a moment later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            // AppInitEvent: the launcher opens the dashboard.
            awaitOnMainLooper(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            Intent dashboardIntent = shadowOf(launcher).getNextStartedActivity();
            assertEquals(DashboardPackActivity.class.getName(), dashboardIntent.getComponent().getClassName());
            DashboardPackActivity dashboard = Robolectric.buildActivity(DashboardPackActivity.class, dashboardIntent).setup().get();
            idleMainLooper();
            printScreen(dashboard);
            for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
                System.out.println("   [tab] " + tab.getClass().getName());
            }

            // The entry button opens the map.
            dashboard.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.entryButton).performClick();
            Intent mapIntent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(NewMapActivity.class.getName(), mapIntent.getComponent().getClassName());
            NewMapActivity map = Robolectric.buildActivity(NewMapActivity.class, mapIntent).setup().get();
            idleMainLooper();
            printScreen(map);
        } finally {
            if (service != null) service.destroy();
            server.stop();
        }
    }

    /** What the user sets on the server settings screen: each server of the stand-in at this machine. */
    private static void pointServerSettingsAt(StandInServer server) {
        for (String name : new String[] {"MAIN_SERVER", "OLD_MAIN_SERVER", "KAFKA_SERVER", "OLD_KAFKA_SERVER",
                "POI_SERVER", "NAVI_SERVER", "GEOCODE_SERVER", "TRAFFIC_INFO_SERVER", "MAP_SERVER", "YU_SERVER",
                "INSURANCE_SERVER"}) {
            PrefsKt.setPrivatePref(ServerEndpoint.valueOf(name + "_ADDRESS"), StandInServer.HOST);
            PrefsKt.setPrivatePref(ServerEndpoint.valueOf(name + "_PORT"), server.port(ServerEndpoint.valueOf(name + "_PORT")));
            PrefsKt.setPrivatePref(ServerEndpoint.valueOf(name + "_SSL"), false);
        }
        PrefsKt.setPrivatePref(ServerEndpoint.AUTH_SERVER_ADDRESS, server.authAddress());
    }

    /** An account the server keeps, made with the app's registration client. */
    private static void registerAccount(String email, String password, String nick) {
        List<RegisterModel> registered = new ArrayList<>();
        new RegisterNormalClient(registered::add).register(email, password, nick, Collections.emptyList(), null);
        awaitOnMainLooper(() -> !registered.isEmpty());
        assertEquals(RegistrationStatus.OK, registered.get(0).getStatus());
    }

    private static void logIn(AccountStartActivity account, String email, String password) {
        View login = shownFragment(account).requireView();
        ((EditText) login.findViewById(pl.lorletix.features.login.R.id.loginInputNick)).setText(email);
        ((EditText) login.findViewById(pl.lorletix.features.login.R.id.passwordInput)).setText(password);
        login.findViewById(pl.lorletix.features.login.R.id.loginButton).performClick();
    }

    private static Fragment shownFragment(AccountStartActivity account) {
        return account.getSupportFragmentManager().findFragmentById(pl.lorletix.features.login.R.id.container);
    }

    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Network answers come on other threads and are handed to the main thread. */
    private static void awaitOnMainLooper(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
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
