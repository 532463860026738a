/*
 * Plays a bundled sound, sets the device wallpaper to one of five drawables picked at random,
 * reports the result in a toast, and closes itself about four seconds later from a background
 * thread. Closing reaches onDestroy, which releases the player created in onCreate.
 */
package b8.allahuakbar;

import android.app.WallpaperManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    MediaPlayer mediaPlayer;
    WallpaperManager wallpaperManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        wallpaperManager = WallpaperManager.getInstance(this);
        mediaPlayer = MediaPlayer.create(this, R.raw.allahu);

        mediaPlayer.start();

        // Pick one of five wallpapers at random
        try {
            // Truncating Math.random() times 5 gives 0 to 4; 0 falls to default, so 0.3 picks
            // explosion2 and 0.1 picks explosion.
            switch ((int) (Math.random() * 5)) {
                case 1:
                    wallpaperManager.setResource(R.drawable.explosion1);
                    break;
                case 2:
                    wallpaperManager.setResource(R.drawable.explosion2);
                    break;
                case 3:
                    wallpaperManager.setResource(R.drawable.explosion3);
                    break;
                case 4:
                    wallpaperManager.setResource(R.drawable.explosion4);
                    break;
                default:
                    wallpaperManager.setResource(R.drawable.explosion);
                    break;
            }
            Toast.makeText(this, R.string.new_wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // On failure the success toast is skipped and the exception text is shown instead.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }

        new Thread(() -> {
            try {
                // Off the main thread. An interrupt is ignored and the activity still finishes.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
            }
            // finish is posted back to the UI thread rather than called from this background
            // thread.
            runOnUiThread(this::finish);
        }).start();
    }

    @Override
    protected void onDestroy() {
        Toast.makeText(this, "\uD83D\uDCA5 ALLAHU AKBAR! \uD83D\uDCA5", Toast.LENGTH_LONG).show();
        // The player is not used after release.
        mediaPlayer.release();
        super.onDestroy();
    }
}
