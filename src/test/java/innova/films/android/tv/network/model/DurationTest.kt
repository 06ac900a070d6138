/*
 * Writes each Duration kind to a Parcel, rewinds it and reads it back through CREATOR, expecting
 * an equal value. A parcel holding only the tag byte 7 must be refused with
 * IllegalArgumentException.
 */
package innova.films.android.tv.network.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DurationTest {

    private fun roundTrip(duration: Duration): Duration {
        val parcel = Parcel.obtain()
        duration.writeToParcel(parcel, 0)
        // The rewind is needed because reading starts at the current position, which sits after
        // the written data.
        parcel.setDataPosition(0)
        return Duration.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun eachKindComesBackAsItself() {
        assertEquals(Duration.Seconds(42.5), roundTrip(Duration.Seconds(42.5)))
        assertEquals(Duration.TimeString("01:02:03"), roundTrip(Duration.TimeString("01:02:03")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun anUnknownTagIsRefused() {
        val parcel = Parcel.obtain()
        // Only a tag byte is written, so the reader has to refuse it on the tag alone.
        parcel.writeByte(7)
        parcel.setDataPosition(0)
        Duration.CREATOR.createFromParcel(parcel)
    }
}
