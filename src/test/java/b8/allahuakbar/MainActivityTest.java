/*
 * Runs MainActivity under Robolectric and checks what one launch leaves behind: a resource
 * wallpaper, a playing MediaPlayer, toasts and, after destroy, a finishing activity. The second
 * test swaps in a WallpaperManager shadow whose setResource throws.
 */
package b8.allahuakbar;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // ShadowMediaPlayer rejects data sources it has no MediaInfo for, so a default one for
        // every source lets the activity's player start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void launchPlaysSetsOneWallpaperAndFinishes() throws Exception {
        var launch = Robolectric.buildActivity(MainActivity.class).setup();
        // Tries every id from explosion to explosion4 inclusive; exactly one must be the current
        // wallpaper.
        assertEquals(1, java.util.stream.IntStream.rangeClosed(R.drawable.explosion, R.drawable.explosion4)
                .filter(launch.get().wallpaperManager::hasResourceWallpaper).count());
        assertTrue(launch.get().mediaPlayer.isPlaying() && !launch.get().isFinishing());
        assertTrue(ShadowToast.showedToast("New wallpaper set"));
        // Wait, then run the main looper's pending tasks before destroying.
        Thread.sleep(5000);
        ShadowLooper.idleMainLooper();
        launch.destroy();
        assertTrue(launch.get().isFinishing() && ShadowToast.getTextOfLatestToast().contains("AKBAR"));
    }

    @Implements(android.app.WallpaperManager.class)
    public static class FullWallpaperManager {
        @Implementation
        protected int setResource(int id, int which) throws java.io.IOException {
            throw new java.io.IOException("full");
        }
    }

    @Test
    @Config(shadows = FullWallpaperManager.class)
    public void failedWallpaperToastsTheErrorAlone() {
        // Launch must survive the exception and show exactly one toast, the exception's toString
        // text.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("java.io.IOException: full", ShadowToast.getTextOfLatestToast());
    }
}
