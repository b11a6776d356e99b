package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.velrito.arbaciin.MainActivity;
import com.velrito.arbaciin.R;
import com.velrito.arbaciin.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part under Robolectric, standing for the phone: it starts the manifest providers,
 * registers the app's raw tracks with the media player (the audio decoder) and follows the
 * intents that the app sends, as Android would. Robolectric has made classes.MyApp by then.
 */
public final class AndroidHost {

    private AndroidHost() {
    }

    /** Manifest providers and media, then the launcher activity; returns the splash screen. */
    public static ActivityController<SplashActivity> launch() {
        // A new process: AppCompat holds no activities of an earlier start and no night mode.
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        // Unspecified rather than follow-system, so a test can tell whether the app set a mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Providers go before the splash, as Android creates them before any activity starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.velrito.arbaciin.lifecycle-process");
        Robolectric.setupContentProvider(TedPermissionProvider.class,
                "com.velrito.arbaciin.tedpermission.provider");
        // Tracks are registered before any activity can prepare a player for them.
        registerTracks();
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Starts the activity that the given one asked for last. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means nothing was started; the message names what was expected and what
        // came.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(from + " started " + intent + ", not " + type.getName());
        }
        // Built from the received intent, so its extras reach the new activity.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The app from its launcher to the main screen (API 33 and up, no permission screen). */
    public static ActivityController<MainActivity> startMain() {
        // Needs SDK_INT 33 or above; below that the splash starts the permission screen and follow
        // throws.
        ActivityController<SplashActivity> splash = launch();
        return follow(splash.get(), MainActivity.class);
    }

    /** The decoder's part: each res/raw track is known with the length its WAV header gives. */
    public static void registerTracks() {
        // Each static int field of R.raw is a raw resource id.
        for (Field field : R.raw.class.getFields()) {
            try {
                int id = field.getInt(null);
                // The URI must match the one the app plays from, since the shadow player knows
                // only registered sources. The second argument, 0, is a prepare delay of none.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                        "android.resource://com.velrito.arbaciin/" + id),
                        new ShadowMediaPlayer.MediaInfo(wavMillis(id), 0));
            } catch (IllegalAccessException | IOException e) {
                // An unreadable track stops the run rather than being registered with a wrong
                // length.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Assumes the plain 44-byte WAV header: byte rate at offset 28, data size at 40,
     * little-endian. Example: 88200 data bytes at 44100 bytes per second give 2000 ms. A shorter
     * file makes getInt throw, and a byte rate of 0 divides by zero.
     */
    static int wavMillis(int id) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = header.getInt(28);
            int dataSize = header.getInt(40);
            // Multiply as long: dataSize * 1000 would overflow int above about 2.1 MB of data.
            return (int) (dataSize * 1000L / byteRate);
        }
    }
}
