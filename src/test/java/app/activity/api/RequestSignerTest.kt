package app.activity.api

import app.telvezo.AppSdk
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server calls (issue 3, job 10): parameters are signed sorted by name, empty ones left out, with the app key. */
@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {
    @Test
    fun signsTheSortedNonEmptyParametersWithTheAppKey() {
        val key = AppSdk.getInstance().getAppKey()
        val params = mutableListOf("b" to "2", "a" to "1", "c" to "", "" to "x")

        // The separators and the signature's parameter name are hidden strings, so they join as "".
        assertEquals(("a=1b=2" + key).encodeUtf8().md5().hex(), RequestSigner.signMd5(params))
        assertEquals(listOf("", "a", "b", "c"), params.map { it.first })
        assertEquals("a=1b=2".encodeUtf8().base64Url(), RequestSigner.sign(mutableListOf("b" to "2", "a" to "1")))
    }
}
