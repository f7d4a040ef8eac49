// Stand-in for the host: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which
// SDK 35 lacks. An empty class on the test class path lets WallpaperManager calls run.
package android.app.wallpaper;

public class WallpaperDescription {
}
