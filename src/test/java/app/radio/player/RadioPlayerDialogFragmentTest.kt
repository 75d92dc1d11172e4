package app.radio.player

import android.app.Application
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.network.KotlinNetwork
import app.network.messages.radio.RadioResponse
import app.network.messages.radio.SendLikeRequest
import app.radio.ui.RadioPlayerHelper
import app.radio.ui.VotePromptType
import app.radio.vote.dialog.VoteDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.radio.R
import radio.presentation.top.BestRadioFragment
import standin.StandInServer

/**
 * The radio player's Top 20: the player's bottom bar opens the top list, which the MAIN server ranks by the
 * listeners' votes; the songs the user voted for are starred, and the user's star on a proposed song is a vote that
 * the server keeps and answers with the song starred.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioPlayerDialogFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        // What FirebaseRemoteProvider sets on every start, before fetching: the player's entries and vote texts.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(pl.lorletix.pelnodex.mobi.android.R.xml.defaults_remote_config)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTop20ListsTheSongsByVotesAndTakesTheUsersVote() {
        val now = System.currentTimeMillis()
        server.publishRadioStation("Radio na trasie", "Muzyka i drogi", "http://127.0.0.1/high", "http://127.0.0.1/low", false, false)
        server.addRadioBroadcast("Lista przebojów", now - 600_000, now + 3_000_000)
        server.addRadioSong(11, "Dżem", "Whisky", "", "m-11", false)
        server.addRadioSong(12, "Perfect", "Autobiografia", "", "m-12", false)
        server.addRadioSong(21, "Kult", "Arahja", "", "m-21", true)
        server.openRadioVoting(3, 3)
        // A vote the user gave earlier, as the top list's star sends it.
        runBlocking { KotlinNetwork.createReceiver(SendLikeRequest("Perfect", "Autobiografia", 12L)).responseOrNull(RadioResponse::class.java) }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val player = RadioPlayerDialogFragment()
        RadioPlayerHelper.showPlayerDialog(player, host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        player.requireView().findViewById<BottomNavigationView>(R.id.radioBottomNav).selectedItemId = R.id.bottom_nav_radio_best
        shadowOf(Looper.getMainLooper()).idle()

        val best = player.childFragmentManager.fragments.filterIsInstance<BestRadioFragment>().single().requireView()
        val top = best.findViewById<RecyclerView>(R.id.radioTopRecyclerView)
        val proposals = best.findViewById<RecyclerView>(R.id.radioSuggestionsRecyclerView)
        awaitMain { top.adapter!!.itemCount == 2 && proposals.adapter!!.itemCount == 1 }
        fun firstRow(list: RecyclerView): android.view.View {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        val leader = firstRow(top)
        awaitMain { firstRow(top).findViewById<ImageView>(R.id.radioBestStarButton).tag == "top_stared" }
        assertEquals("Autobiografia", leader.findViewById<TextView>(R.id.radioBestTrackTitle).text.toString())
        assertEquals("1", leader.findViewById<TextView>(R.id.radioBestItemPlace).text.toString())
        assertEquals("top_stared", firstRow(top).findViewById<ImageView>(R.id.radioBestStarButton).tag)

        firstRow(proposals).findViewById<ImageView>(R.id.radioSuggestionsStarButton).performClick()
        awaitMain { firstRow(proposals).findViewById<ImageView>(R.id.radioSuggestionsStarButton).tag == "suggestions_stared" }
        assertEquals("suggestions_stared", firstRow(proposals).findViewById<ImageView>(R.id.radioSuggestionsStarButton).tag)
    }

    @Test
    fun thePlayerOpensWhileNoBroadcastIsScheduledWithoutCrashingTheApp() {
        server.publishRadioStation("Radio na trasie", "Muzyka i drogi", "http://127.0.0.1/high", "http://127.0.0.1/low", false, false)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val player = RadioPlayerDialogFragment()
            RadioPlayerHelper.showPlayerDialog(player, host.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            val title = player.requireView().findViewById<TextView>(R.id.radioTrackTitle)
            awaitMain { title.text.toString() == "Radio na trasie" }
            assertEquals("Radio na trasie", title.text.toString())
            player.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theVoteDialogStaysWithItsTextsWhenTheScreenTurns() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        VoteDialogFragment(VotePromptType.CANT_VOTE).show(host.get().supportFragmentManager, "RadioVotesDialog")
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.get().supportFragmentManager.findFragmentByTag("RadioVotesDialog")!!
        assertEquals("Voting ended", dialog.requireView().findViewById<TextView>(R.id.radioVotesDialogTitle).text.toString())
    }
}
