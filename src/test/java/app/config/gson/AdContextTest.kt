package app.config.gson

import java.net.Proxy
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdContextTest {

    // The HTTP factory keeps one client per flag pair; outside debug it bypasses proxies; redirects only when asked.
    @Test
    fun clientsFollowTheirFlags() {
        val plain = AdContext.getClient()
        assertSame(plain, AdContext.getClient())
        assertFalse(plain.followRedirects)
        assertTrue(AdContext.getClient(followRedirects = true).followRedirects)
        assertEquals(listOf(Proxy.NO_PROXY), plain.proxySelector.select(URI("http://example.com/")))
        assertEquals(10_000, plain.connectTimeoutMillis)
    }
}
