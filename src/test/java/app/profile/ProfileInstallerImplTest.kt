/*
 * Tests ProfileInstallerImpl's result logging, its one-time install stamp, its secure AVC codec
 * check, its first-line reader and its log-level gate. Result codes 0 through 12 are all fed in,
 * yet only three produce error logs under the ProfileInstaller tag. ProfileState is global, so the
 * install test resets it before relying on it.
 */
package app.profile

import android.media.MediaCodecInfo
import android.net.Uri
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.logger.Level
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import state.ProfileState
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ProfileInstallerImplTest {
    private val installer = ProfileInstallerImpl()

    @Test
    fun onlyErrorResultsAreLoggedWithTheirTags() {
        ShadowLog.clear()
        val failure = IOException("disk")
        // Only code 7 gets the exception and the rest get null. logs[1] is the IO-exception entry,
        // so that entry comes from code 7 and carries the exception.
        for (code in 0..12) installer.onResult(code, if (code == 7) failure else null)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(
            listOf("RESULT_BASELINE_PROFILE_NOT_FOUND", "RESULT_IO_EXCEPTION", "RESULT_PARSE_EXCEPTION"),
            logs.map { it.msg })
        assertTrue(logs.all { it.type == Log.ERROR })
        assertSame(failure, logs[1].throwable)
        // A silent code ignores its extra; an error code needs a Throwable.
        installer.onResult(1, "not a throwable")
        assertThrows(ClassCastException::class.java) { installer.onResult(8, "not a throwable") }
    }

    @Test
    fun installTimeIsRecordedOnce() {
        // Cleared first so that the call below records a time.
        ProfileState.installed = false
        val before = System.currentTimeMillis()
        installer.recordInstallTime()
        assertTrue(ProfileState.installed)
        assertTrue(ProfileState.installTime >= before)
        // A marker time is set; once installed is true, a second call must leave it alone.
        ProfileState.installTime = 42L
        installer.recordInstallTime()
        assertEquals(42L, ProfileState.installTime)
    }

    @Test
    fun codecFirstLineAndLevelChecks() {
        val caps = MediaCodecInfo.CodecCapabilities()
        // Only the exact name "secure-playback" paired with video/avc passes, so another MIME type
        // or a prefixed name fails.
        assertTrue(installer.isSecurePlaybackAvc("secure-playback", "video/avc", caps))
        assertFalse(installer.isSecurePlaybackAvc("secure-playback", "video/hevc", caps))
        assertFalse(installer.isSecurePlaybackAvc("OMX.secure-playback", "video/avc", caps))

        // The reader returns the text up to the first newline, and null for an empty stream.
        assertEquals("first", installer.readFirstLine(Uri.EMPTY, "first\nsecond".byteInputStream()))
        assertNull(installer.readFirstLine(Uri.EMPTY, "".byteInputStream()))

        // At the installer's level, NONE counts as enabled and ERROR does not.
        assertTrue(installer.isLevelEnabled(Level.NONE))
        assertFalse(installer.isLevelEnabled(Level.ERROR))
        // DEBUG is below NONE, so the lazy message is never built.
        installer.debugLazy { fail("message built for a disabled level") }
    }
}
