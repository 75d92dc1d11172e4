package yu.util

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * "Yu" usage-based insurance: the drive-style score the dashboard shows is banded into
 * good (above 66), average (above 33) and bad, and a score of 0 means not yet rated.
 */
class YuDriveStyleFormatterTest {

    @Test
    fun scoreBands() {
        assertEquals(R.color.colorDriveStyleGood, YuDriveStyleFormatter.getDriveStyleColor(67))
        assertEquals(R.color.colorDriveStyleAverage, YuDriveStyleFormatter.getDriveStyleColor(66))
        assertEquals(R.color.colorDriveStyleAverage, YuDriveStyleFormatter.getDriveStyleColor(34))
        assertEquals(R.color.colorDriveStyleBad, YuDriveStyleFormatter.getDriveStyleColor(33))
        assertEquals(R.color.colorDriveStyleBad, YuDriveStyleFormatter.getDriveStyleColor(1))
        assertEquals(R.color.colorDriveStyleUnknown, YuDriveStyleFormatter.getDriveStyleColor(0))
    }

    @Test
    fun unratedScoreShowsQuestionMark() {
        assertEquals("?", YuDriveStyleFormatter.formatScore(0))
    }
}
