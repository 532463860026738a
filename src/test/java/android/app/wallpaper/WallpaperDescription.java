// Empty SDK 36 class that Robolectric's shadow names.
package android.app.wallpaper;

/**
 * Sits in the test source set, so it exists only on the test classpath.
 */
public class WallpaperDescription {
}
