package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility.SimpleDialogFragment;
import app.launcher.LauncherAction;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.LogoutActivity;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import app.auth.register.RegisterModel;
import app.config.build.UserAccountStore;
import app.auth.register.RegisterNormalClient;
import app.auth.register.RegistrationStatus;
import app.device.TestAppEnvironmentKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import app.device.Screens;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pl.lorletix.features.profile.edit.activities.ProfileEditActivity;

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
 * with its tabs, from there to the map, and logs out from the profile tab's menu; the restarted launcher sends the user
 * to the account screen again, as it does after the account is deleted on the profile screen.
 */
@RunWith(RobolectricTestRunner.class)
// The map's native renderer can't load on this host: its native methods do nothing here.
@Config(instrumentedPackages = "com.mapbox.mapboxsdk")
public class AppStartTest {

    private Application app;
    /** CommonService as the host runs it once the launcher starts it. */
    private ServiceController<CommonService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host's part that Robolectric leaves out: Android creates the manifest's providers at process start.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pl.lorletix.pelnodex.mobi.android.FacebookInitProvider");
    }

    // The application starts Koin once per process; other tests in this JVM start their own.
    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        // The account store keeps the signed-in user in memory across tests of this JVM.
        UserAccountStore.INSTANCE.clearSession();
    }

    @Test
    public void newUserIsSentFromTheLauncherToTheAccountScreen() {
        assertEquals(PelnodexApp.class, app.getClass());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        printScreen(launcher);

        ShadowActivity.IntentForResult next = shadowOf(launcher).getNextStartedActivityForResult();
        assertNotNull("the launcher opened nothing", next);
        // The host's part: the implicit action.start.account intent resolves through the manifest.
        ResolveInfo target = app.getPackageManager().resolveActivity(next.intent, 0);
        assertEquals(AccountStartActivity.class.getName(), target.activityInfo.name);

        AccountStartActivity account = openAccountScreen(next);
        assertNotNull(account.getWindow().getDecorView().findViewById(android.R.id.content));
        printScreen(account);
    }

    @Test
    public void userLogsInThroughTheServerAndReachesTheDashboardAndTheMap() throws Exception {
        // The app's server settings point at the stand-in on this machine.
        StandInServer server = TestAppEnvironmentKt.startStandInAccountServer(app);
        try {
            registerAccount("ola@example.org", "haslo1", "ola");

            // The user taps "log in" and types the e-mail and password the server holds; a wrong password is refused.
            AccountRequest start = startAtTheAccountScreen(null);
            AccountStartActivity account = start.screen();
            printScreen(account);
            assertLogInRefused(account, "haslo2");
            DashboardPackActivity dashboard = logInToTheDashboard(start);

            // The entry button opens the map.
            dashboard.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.entryButton).performClick();
            Intent mapIntent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(NewMapActivity.class.getName(), mapIntent.getComponent().getClassName());
            NewMapActivity map = Robolectric.buildActivity(NewMapActivity.class, mapIntent).setup().get();
            idleMainLooper();
            printScreen(map);

            // Log out: "log out" in the profile tab's menu (this dashboard's side menu has none) asks first; once the
            // user confirms, CommonService ends the session.
            Fragment profileTab = dashboard.getSupportFragmentManager().getFragments().stream()
                    .filter(tab -> tab instanceof pl.lorletix.features.dashboard_userprofile.MainFragment).findFirst().get();
            profileTab.requireView().findViewById(pl.lorletix.features.dashboard_userprofile.R.id.profilePopup).performClick();
            RecyclerView menu = shadowOf(app).getLatestPopupWindow().getContentView()
                    .findViewById(pl.lorletix.features.dashboard_userprofile.R.id.menuItems);
            // "Log out" is the menu's last row.
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 2000);
            String logOutText = dashboard.getString(pl.lorletix.features.dashboard_userprofile.MainFragment.PopupMenu.LOGOUT.getTextRes());
            for (int i = 0; i < menu.getChildCount(); i++) {
                ArrayList<View> found = new ArrayList<>();
                menu.getChildAt(i).findViewsWithText(found, logOutText, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    menu.getChildAt(i).findViewById(pl.lorletix.features.dashboard_userprofile.R.id.container).performClick();
                }
            }
            idleMainLooper();
            Intent logOutIntent = nextStarted(LogoutActivity.class);
            assertNotNull("the profile menu opened no log-out screen", logOutIntent);
            LogoutActivity logOut = Robolectric.buildActivity(LogoutActivity.class, logOutIntent).setup().get();
            idleMainLooper();
            SimpleDialogFragment question = (SimpleDialogFragment) logOut.getSupportFragmentManager()
                    .findFragmentByTag(SimpleDialogFragment.TAG);
            ((AlertDialog) question.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Before the session ends, CommonService sends the settings' backup (and ends an Autopay session).
            for (int i = 0; i < 4 && UserAccountStore.INSTANCE.isLoggedIn(); i++) {
                TestAppEnvironmentKt.awaitMain(() -> !UserAccountStore.INSTANCE.isLoggedIn());
            }
            assertFalse("still logged in", UserAccountStore.INSTANCE.isLoggedIn());
            // The reset restarts the app through the launcher, which sends the user to the account screen; there the
            // user logs in again (the app's process and its event bus live on) once the server settings, which the
            // reset cleared, point at the stand-in again.
            AccountRequest again = assertReachesTheAccountScreen();
            TestAppEnvironmentKt.serveAccount(server);
            logInToTheDashboard(again);
        } finally {
            if (service != null) service.destroy();
            server.stop();
        }
    }

    /** Log out's other half: "delete account" on the profile screen, which the profile tab's avatar opens. */
    @Test
    public void userDeletesTheAccountFromTheProfileAndReachesTheAccountScreen() throws Exception {
        StandInServer server = TestAppEnvironmentKt.startStandInAccountServer(app);
        try {
            registerAccount("ola@example.org", "haslo1", "ola");
            DashboardPackActivity dashboard = logInToTheDashboard(startAtTheAccountScreen(null));

            Fragment profileTab = dashboard.getSupportFragmentManager().getFragments().stream()
                    .filter(tab -> tab instanceof pl.lorletix.features.dashboard_userprofile.MainFragment).findFirst().get();
            profileTab.requireView().findViewById(pl.lorletix.features.dashboard_userprofile.R.id.profileAvatar).performClick();
            Intent editIntent = nextStarted(ProfileEditActivity.class);
            assertNotNull("the avatar opened no profile screen", editIntent);
            ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, editIntent).setup().get();
            idleMainLooper();
            edit.findViewById(pl.lorletix.features.profile.R.id.delete_account_button).performClick();
            idleMainLooper();
            // The question: "remove account".
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            AccountRequest again = assertReachesTheAccountScreen();
            assertFalse("still logged in", UserAccountStore.INSTANCE.isLoggedIn());
            // The server holds the account no more: its e-mail and password are refused.
            TestAppEnvironmentKt.serveAccount(server);
            assertLogInRefused(again.screen(), "haslo1");
        } finally {
            if (service != null) service.destroy();
            server.stop();
        }
    }

    /**
     * The screens from the start on a phone of 360 by 740 dp, reached by touch: on each, every shown control has its
     * size, lies on the screen and takes a touch at its centre.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachScreenFromTheStartIsUsedByTouchOnAPhone() throws Exception {
        StandInServer server = TestAppEnvironmentKt.startStandInAccountServer(app);
        try {
            registerAccount("ola@example.org", "haslo1", "ola");
            ActivityController<LauncherActivity> launcherController = Robolectric.buildActivity(LauncherActivity.class).setup();
            ShadowActivity.IntentForResult next = shadowOf(launcherController.get()).getNextStartedActivityForResult();
            AccountStartActivity account = openAccountScreen(next);
            launcherController.pause().stop();
            assertUsable(account.getWindow().getDecorView(), "account");
            Screens.INSTANCE.tap(shownFragment(account).requireView().findViewById(pl.lorletix.features.login.R.id.loginButton));
            assertUsable(account.getWindow().getDecorView(), "login");
            View login = shownFragment(account).requireView();
            ((EditText) login.findViewById(pl.lorletix.features.login.R.id.loginInputNick)).setText("ola@example.org");
            ((EditText) login.findViewById(pl.lorletix.features.login.R.id.passwordInput)).setText("haslo1");
            Screens.INSTANCE.tap(login.findViewById(pl.lorletix.features.login.R.id.loginButton));
            DashboardPackActivity dashboard = reachTheDashboard(new AccountRequest(launcherController, next, account));
            assertUsable(dashboard.getWindow().getDecorView(), "dashboard");

            Screens.INSTANCE.tap(dashboard.findViewById(pl.lorletix.features.dashboard_userprofile.R.id.profilePopup));
            assertUsable(shadowOf(app).getLatestPopupWindow().getContentView().getRootView(), "profile menu");
            shadowOf(app).getLatestPopupWindow().dismiss();
            // The profile pack's home button opens the side menu; Back closes it.
            Screens.INSTANCE.tap(dashboard.findViewById(pl.lorletix.features.dashboard_userprofile.R.id.homeButton));
            Screens.INSTANCE.drawFrames(dashboard.getWindow().getDecorView());
            View sideMenu = dashboard.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.navigation);
            assertTrue("the side menu did not open", ((DrawerLayout) sideMenu.getParent()).isDrawerOpen(sideMenu));
            assertUsable(sideMenu, "side menu");
            dashboard.onBackPressed();
            Screens.INSTANCE.drawFrames(dashboard.getWindow().getDecorView());

            Screens.INSTANCE.tap(dashboard.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.entryButton));
            NewMapActivity map = Robolectric.buildActivity(NewMapActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
            idleMainLooper();
            assertUsable(map.getWindow().getDecorView(), "map");
        } finally {
            if (service != null) service.destroy();
            server.stop();
        }
    }

    /** Prints the window's views with their places and sizes; none of its controls is 0 px, off the screen or covered. */
    private static void assertUsable(View root, String screen) {
        Screens.INSTANCE.print(root, screen);
        assertEquals(screen, Collections.emptyList(), Screens.INSTANCE.faults(root));
    }

    @Test
    public void backingOutOfTheAccountScreenClosesTheApp() {
        ActivityController<LauncherActivity> launcherController = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = launcherController.get();
        ShadowActivity.IntentForResult next = shadowOf(launcher).getNextStartedActivityForResult();
        AccountStartActivity account = openAccountScreen(next);
        launcherController.pause().stop();

        account.onBackPressed();
        launcherController.restart();
        shadowOf(launcher).receiveResult(next.intent, shadowOf(account).getResultCode(), null);
        launcherController.resume();

        // Not logged in: neither the account screen again nor the app's service.
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertNotEquals(new ComponentName(app, CommonService.class), started.getComponent());
        }
    }

    /** The launcher, the account screen it asks for (opened as the host resolves it), and the request. */
    private record AccountRequest(ActivityController<LauncherActivity> launcher, ShadowActivity.IntentForResult request,
            AccountStartActivity screen) {}

    /** The launcher started with this intent (null: from the home screen) opens the account screen; "log in" there. */
    private AccountRequest startAtTheAccountScreen(Intent launch) {
        ActivityController<LauncherActivity> launcherController = Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        ShadowActivity.IntentForResult next = shadowOf(launcherController.get()).getNextStartedActivityForResult();
        assertNotNull("the launcher opened nothing", next);
        AccountStartActivity account = openAccountScreen(next);
        launcherController.pause().stop();
        shownFragment(account).requireView().findViewById(pl.lorletix.features.login.R.id.loginButton).performClick();
        idleMainLooper();
        return new AccountRequest(launcherController, next, account);
    }

    /** The password the server holds typed on the account screen: through CommonService to the dashboard. */
    private DashboardPackActivity logInToTheDashboard(AccountRequest at) {
        logIn(at.screen(), "ola@example.org", "haslo1");
        return reachTheDashboard(at);
    }

    /** Once the password is sent: through CommonService to the dashboard. */
    private DashboardPackActivity reachTheDashboard(AccountRequest at) {
        ActivityController<LauncherActivity> launcherController = at.launcher();
        LauncherActivity launcher = launcherController.get();
        AccountStartActivity account = at.screen();
        awaitOnMainLooper(account::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());

        // Back on the launcher, which starts CommonService; the host creates the service.
        launcherController.restart();
        shadowOf(launcher).receiveResult(at.request().intent, Activity.RESULT_OK, null);
        launcherController.resume();
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        while (serviceIntent != null && !new ComponentName(app, CommonService.class).equals(serviceIntent.getComponent())) {
            serviceIntent = shadowOf(app).getNextStartedService();
        }
        assertNotNull("CommonService was not started", serviceIntent);
        // The host has destroyed the one that a log-out stopped.
        if (service != null) service.destroy();
        service = Robolectric.buildService(CommonService.class, serviceIntent).create().startCommand(0, 1);
        // The in-process services start on their own threads a moment later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // AppInitEvent: the launcher opens the dashboard; the profile the server sends may open the post-login
        // steps (permissions) beside it.
        List<Intent> started = new ArrayList<>();
        awaitOnMainLooper(() -> {
            for (Intent opened; (opened = shadowOf(launcher).getNextStartedActivity()) != null; ) {
                started.add(opened);
            }
            return started.stream().anyMatch(intent -> intent.getComponent() != null
                    && DashboardPackActivity.class.getName().equals(intent.getComponent().getClassName()));
        });
        Intent dashboardIntent = started.stream().filter(intent -> intent.getComponent() != null).findFirst().get();
        assertEquals(DashboardPackActivity.class.getName(), dashboardIntent.getComponent().getClassName());
        DashboardPackActivity dashboard = Robolectric.buildActivity(DashboardPackActivity.class, dashboardIntent).setup().get();
        idleMainLooper();
        // The side menu greets the user the server signed in.
        assertTrue(printScreen(dashboard).contains("ola"));
        for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
            System.out.println("   [tab] " + tab.getClass().getName());
        }
        return dashboard;
    }

    /** After the session ends: the launcher's RESTART starts the app again, and the launcher opens the account screen. */
    private AccountRequest assertReachesTheAccountScreen() {
        Intent[] restart = new Intent[1];
        TestAppEnvironmentKt.awaitMain(() -> restart[0] != null || (restart[0] = nextStarted(LauncherActivity.class)) != null);
        assertNotNull("the app was not restarted", restart[0]);
        assertEquals(LauncherAction.RESTART.getActionName(), restart[0].getAction());
        Robolectric.buildActivity(LauncherActivity.class, restart[0]).setup();
        Intent relaunch = nextStarted(LauncherActivity.class);
        assertNotNull("the launcher did not start the app again", relaunch);
        AccountRequest at = startAtTheAccountScreen(relaunch);
        printScreen(at.screen());
        return at;
    }

    /** The next activity started (by any screen or the application) that the manifest resolves to this class, or null. */
    private Intent nextStarted(Class<?> activityClass) {
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
            if (target != null && activityClass.getName().equals(target.activityInfo.name)) {
                return started;
            }
        }
        return null;
    }

    /** The launcher's account request, opened where the manifest resolves it (the host's part). */
    private AccountStartActivity openAccountScreen(ShadowActivity.IntentForResult request) {
        Intent open = new Intent(request.intent).setComponent(new ComponentName(app, AccountStartActivity.class));
        AccountStartActivity account = Robolectric.buildActivity(AccountStartActivity.class, open).setup().get();
        // A new user first sees the start slider over the account screen (its own test: StartSliderActivityTest).
        assertEquals("action.start.slider", shadowOf(account).getNextStartedActivityForResult().intent.getAction());
        return account;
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

    /** The account screen shows the password refused and stays. */
    private static void assertLogInRefused(AccountStartActivity account, String password) {
        logIn(account, "ola@example.org", password);
        TextInputLayout passwordLayout = shownFragment(account).requireView()
                .findViewById(pl.lorletix.features.login.R.id.passwordInputLayout);
        awaitOnMainLooper(() -> passwordLayout.getError() != null);
        assertFalse("the server let the user in", account.isFinishing());
    }

    private static Fragment shownFragment(AccountStartActivity account) {
        return account.getSupportFragmentManager().findFragmentById(pl.lorletix.features.login.R.id.container);
    }

    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Network answers come on other threads and are handed to the main thread. */
    private static void awaitOnMainLooper(BooleanSupplier done) {
        TestAppEnvironmentKt.awaitMain(done::getAsBoolean);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** What the user sees: the screen's class and the texts of its shown views, which it returns. */
    private static List<String> printScreen(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        printTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void printTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
