package pl.lorletix.features.expenses.screens

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events2.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.lorletix.features.expenses.R
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import standin.StandInServer
import java.time.Duration

/**
 * Expenses on the MAIN server stand-in: from the car tab's expenses card a user with no recorded cost goes through the
 * onboarding (agreeing to the statement), picks a category, enters the cost by hand and saves it; the server keeps
 * it; the screen congratulates on the first expense, and the expenses screen then shows its sum.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h1000dp")
class ExpensesRecordActivityTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = app.startLoggedInStandIn()
    }

    @After
    fun tearDown() {
        EventBus.clearAll()
        server.stop()
    }

    @Test
    fun anExpenseEnteredFromTheCarTabIsStored() {
        server.addCar(0L, "Skoda", "Octavia", 1_800_000_000_000L, 1_810_000_000_000L)
        val garage = Robolectric.buildActivity(AppViewActivity::class.java,
            Intent(app, AppViewActivity::class.java).putExtra(AppViewActivity.configuratorKey, "DashboardPackCarMainFragment"))
            .setup().get()
        val card = garage.findViewById<View>(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.expensesRecord)
        awaitMain { card.hasOnClickListeners() }
        card.performClick()
        val opened = shadowOf(garage).nextStartedActivityForResult.intent
        val expenses = app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name
        assertEquals("pl.lorletix.features.expenses.screens.ExpensesRecordActivity", expenses)
        val screen = Robolectric.buildActivity(Class.forName(expenses).asSubclass(AppCompatActivity::class.java), opened).setup().get()
        val navController = (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        fun at(destination: Int) = settleUntil(screen) { navController.currentDestination?.id == destination }

        at(R.id.onBoardingFragment)
        click(screen, "Dalej")
        settleUntil(screen) { find(screen) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } != null }
        click(screen) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        click(screen, "Rozpocznij")
        at(R.id.chooseCategoryFragment)
        click(screen, "Inne")
        click(screen, "Wprowadź Ręcznie")
        click(screen, "Wprowadź ręcznie")
        at(R.id.fillOutFormFragment)
        val price = find(screen) { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        price.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("120"))
        click(screen, "Dzisiaj")
        click(screen, "Zapisz")
        at(R.id.congratulationsFragment)

        assertTrue(texts(screen).contains("Super, dodałeś swój pierwszy wydatek"))
        // The expenses screen then sums what the server keeps.
        click(screen, "Dalej")
        at(R.id.expensesMainFragment)
        settleUntil(screen) { texts(screen).containsAll(listOf("Inne", "120 zł")) }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun settleUntil(screen: Activity, done: () -> Boolean) {
        awaitMain { settle(); done() }
        assertTrue(texts(screen).toString(), done())
    }

    /** The semantics roots of the screen and of its open dialogs, the newest dialog first. */
    private fun roots(screen: Activity): List<SemanticsNode> =
        (ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + screen.window.decorView)
            .mapNotNull { composeRoot(it)?.semanticsOwner?.unmergedRootSemanticsNode }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun find(screen: Activity, match: (SemanticsNode) -> Boolean) = roots(screen).flatMap { all(it) }.firstOrNull(match)

    private fun texts(screen: Activity) = roots(screen).flatMap { all(it) }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The node, or its nearest ancestor, that takes a tap. */
    private fun tappable(node: SemanticsNode?): SemanticsNode? =
        if (node == null || node.config.getOrNull(SemanticsActions.OnClick) != null) node else tappable(node.parent)

    /** Taps the first node that matches and takes a tap itself or through an ancestor. */
    private fun click(screen: Activity, match: (SemanticsNode) -> Boolean) {
        fun target() = find(screen) { match(it) && tappable(it) != null }?.let { tappable(it) }
        settleUntil(screen) { target() != null }
        target()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun click(screen: Activity, text: String) =
        click(screen) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
}
