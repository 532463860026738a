package b8.allahuakbar;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void launchPlaysSetsOneWallpaperAndFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        int set = 0;
        for (int id = R.drawable.explosion; id <= R.drawable.explosion4; id++) {
            set += activity.wallpaperManager.hasResourceWallpaper(id) ? 1 : 0;
        }
        assertEquals(1, set);
        assertTrue(activity.mediaPlayer.isPlaying() && activity.isFinishing());
        assertTrue(ShadowToast.showedToast("New wallpaper set"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("AKBAR"));
    }

    @Implements(android.app.WallpaperManager.class)
    public static class FullWallpaperManager {
        @Implementation
        protected int setResource(int id, int which) throws IOException {
            throw new IOException("full");
        }
    }

    @Test
    @Config(shadows = FullWallpaperManager.class)
    public void failedWallpaperToastsTheErrorAlone() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("java.io.IOException: full", ShadowToast.getTextOfLatestToast());
    }
}
