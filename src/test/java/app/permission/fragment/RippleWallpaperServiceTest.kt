package app.permission.fragment

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RippleWallpaperServiceTest {

    // The live wallpaper (declared in the manifest) makes its ripple engine; the engine's circle takes a tap
    // inside it and none outside.
    @Test
    fun serviceMakesRippleEngineWhoseCircleTakesTaps() {
        val service = Robolectric.buildService(RippleWallpaperService::class.java).create().get()

        assertTrue(service.onCreateEngine() is RippleWallpaperService.RippleEngine)
        val circle = RippleWallpaperService.Circle(100f, 200f, 50f)
        assertTrue(circle.contains(130f, 240f))
        assertFalse(circle.contains(151f, 200f))
    }
}
