/*
 * Robolectric tests run once for each page from 1 to 42. Each test opens MainActivity through
 * AndroidHost, moves the pager to the page and drives it as a user would. Durations and load
 * failures for the page's raw tracks h_NN and s_NN are registered with ShadowMediaPlayer before
 * the page is created, so the players it builds see them. Players and the ticker's handler are
 * found by reflection over public fields, and time moves only when the main looper is idled.
 */
package app.hadith;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrito.arbaciin.MainActivity;
import com.velrito.arbaciin.R;

import host.AndroidHost;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Every hadith page in the pager, as a user meets it from the main screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HadithPageTest {
    /**
     * Highest page tested; it must equal MainPagerAdapter's count minus blank page 0.
     */
    static final int PAGES = 42;

    /**
     * Each Object[] holds one constructor argument, so the runner makes one instance per page and
     * puts {0} in the test name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "page {0}")
    public static List<Object[]> pages() {
        List<Object[]> pages = new ArrayList<>();
        for (int n = 1; n <= PAGES; n++) {
            pages.add(new Object[] {n});
        }
        return pages;
    }

    final int n;
    final String nn;
    ActivityController<MainActivity> controller;
    MainActivity main;

    public HadithPageTest(int n) {
        this.n = n;
        // The two-digit form used in resource names: page 5 gives "05", hence h_05, s_05, name_05
        // and nameT_05.
        this.nn = String.format("%02d", n);
    }

    /**
     * Looks up a resource id by name at run time; getIdentifier returns 0 for a name that does not
     * exist.
     */
    int res(String name, String type) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    /**
     * ShadowMediaPlayer matches media info and exceptions by this exact DataSource, and player()
     * below compares data sources in the same form.
     */
    static DataSource track(int id) {
        return DataSource.toDataSource("android.resource://com.velrito.arbaciin/" + id);
    }

    /** Opens the main screen on page n, its tracks as long as given (0: no player can be made). */
    View open(int arabicMillis, int somaliMillis) {
        // A fresh activity on each call, so the download test's three calls each meet a newly
        // created page.
        controller = AndroidHost.startMain();
        main = controller.get();
        // MediaInfo takes the duration and the preparation delay in ms.
        ShadowMediaPlayer.addMediaInfo(track(res("h_" + nn, "raw")), new ShadowMediaPlayer.MediaInfo(arabicMillis, 0));
        ShadowMediaPlayer.addMediaInfo(track(res("s_" + nn, "raw")), new ShadowMediaPlayer.MediaInfo(somaliMillis, 0));
        // A zero length also makes setting that data source throw, which leaves the page without a
        // player for the track.
        if (arabicMillis == 0) {
            ShadowMediaPlayer.addException(track(res("h_" + nn, "raw")), new IOException("no decoder"));
        }
        if (somaliMillis == 0) {
            ShadowMediaPlayer.addException(track(res("s_" + nn, "raw")), new IOException("no decoder"));
        }
        // viewPager is static. With smoothScroll false the switch is immediate, and the idle lets
        // the page fragment be created and attached.
        MainActivity.viewPager.setCurrentItem(n, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + n);
        return page.getView();
    }

    /** The page's player of the given track, found among its fields. */
    MediaPlayer player(String track) throws IllegalAccessException {
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + n);
        // getFields lists only public fields, inherited ones included, so a player kept in a
        // private field is never found. Players are told apart by data source, not by field name,
        // because the pages name their fields differently.
        for (Field field : page.getClass().getFields()) {
            if (field.getType() == MediaPlayer.class) {
                MediaPlayer player = (MediaPlayer) field.get(page);
                if (player != null && shadowOf(player).getDataSource().equals(track(res(track + nn, "raw")))) {
                    return player;
                }
            }
        }
        throw new AssertionError("no player for " + track + nn);
    }

    /**
     * The resource id the ImageView's current drawable was made from, so play and pause icons can
     * be compared as ids.
     */
    static int icon(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the text under the first BackgroundColorSpan, or "" when the text has none.
     */
    static String highlighted(View view, int id) {
        CharSequence text = ((TextView) view.findViewById(id)).getText();
        if (!(text instanceof Spanned)) {
            return "";
        }
        Spanned spanned = (Spanned) text;
        BackgroundColorSpan[] spans = spanned.getSpans(0, text.length(), BackgroundColorSpan.class);
        return spans.length == 0 ? "" : text.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString();
    }

    /**
     * The 9000 ms and 6000 ms tracks give seek bar maxima of 9 and 6. The highlight expectations
     * hold when each text has three ';'-separated parts: 3500*3/9000 = 1, 7000*3/9000 = 2 and
     * 5200*3/6000 = 2.
     */
    @Test
    public void pageShowsItsTextsPlaysOneTrackAtATimeTicksSeeksAndPausesWhenLeft() throws Exception {
        View page = open(9000, 6000);
        assertEquals("Xadiithka " + n + "aad", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(main.getString(res("name_" + nn, "string")), ((TextView) page.findViewById(R.id.tv_xadith)).getText().toString());
        assertEquals(main.getString(res("nameT_" + nn, "string")), ((TextView) page.findViewById(R.id.tv_translation)).getText().toString());
        MediaPlayer arabic = player("h_");
        MediaPlayer somali = player("s_");
        SeekBar arabicBar = page.findViewById(R.id.seekBar_ar);
        SeekBar somaliBar = page.findViewById(R.id.seekBar_som);
        assertEquals(9, arabicBar.getMax());
        assertEquals(6, somaliBar.getMax());

        page.findViewById(R.id.img_player_ar).performClick();
        assertTrue(arabic.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(page, R.id.img_player_ar));
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(main.getSystemService(AudioManager.class)).getLastAudioFocusRequest().durationHint);
        // Idling 3500 ms runs the 100 ms ticker many times, and the bar shows 3500/1000 = 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(3, arabicBar.getProgress());
        String[] parts = main.getString(res("name_" + nn, "string")).split(";");
        assertEquals(parts[1], highlighted(page, R.id.tv_xadith));
        // Calls the listener directly with fromUser true, as a drag would. It seeks to 7000 ms,
        // and the next tick sets the bar to 7.
        shadowOf(arabicBar).getOnSeekBarChangeListener().onProgressChanged(arabicBar, 7, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(7, arabicBar.getProgress());
        assertEquals(parts[2], highlighted(page, R.id.tv_xadith));

        page.findViewById(R.id.img_player_ar).performClick();
        assertFalse(arabic.isPlaying());
        assertEquals(R.drawable.ic_play, icon(page, R.id.img_player_ar));
        // This third click resumes the Arabic track, so the Somali click below must pause it.
        page.findViewById(R.id.img_player_ar).performClick();

        page.findViewById(R.id.img_player_som).performClick();
        assertFalse(arabic.isPlaying());
        assertTrue(somali.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(page, R.id.img_player_som));
        // This idle lets a tick run, which sets the paused Arabic icon back to ic_play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(R.drawable.ic_play, icon(page, R.id.img_player_ar));
        shadowOf(somaliBar).getOnSeekBarChangeListener().onProgressChanged(somaliBar, 5, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The seek to 5 s plus the 200 ms idled while playing gives 5200. The delta of 100 allows
        // for tick timing.
        assertEquals(5200, somali.getCurrentPosition(), 100);
        assertEquals(5, somaliBar.getProgress());
        assertEquals(main.getString(res("nameT_" + nn, "string")).split(";")[2], highlighted(page, R.id.tv_translation));

        // Leaving the page must pause both players.
        MainActivity.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(arabic.isPlaying());
        assertFalse(somali.isPlaying());
    }

    /**
     * The single fab_ar click must save both tracks, byte for byte equal to their raw resources,
     * under the folders stored in SHARED_FOLDER.
     */
    @Test
    public void downloadSavesBothTracksAndHidesThePromptWhileBothAreThere() throws Exception {
        View page = open(1000, 1000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.frameAr).getVisibility());
        page.findViewById(R.id.fab_ar).performClick();
        SharedPreferences folders = main.getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);
        for (String track : new String[] {"h_", "s_"}) {
            File saved = new File(folders.getString(track.equals("h_") ? "shared_folder_ar" : "shared_folder_som", ""), track + nn + ".mp3");
            byte[] original = main.getResources().openRawResource(res(track + nn, "raw")).readAllBytes();
            assertArrayEquals(original, Files.readAllBytes(saved.toPath()));
        }
        // A newly opened page hides frameAr once the files are saved, and deleting the Arabic file
        // shows it again.
        assertEquals(View.GONE, open(1000, 1000).findViewById(R.id.frameAr).getVisibility());
        assertTrue(new File(folders.getString("shared_folder_ar", ""), "h_" + nn + ".mp3").delete());
        assertEquals(View.VISIBLE, open(1000, 1000).findViewById(R.id.frameAr).getVisibility());
    }

    @Test
    public void closingTheScreenReleasesBothPlayersAndStopsTheTicker() throws Exception {
        open(1000, 1000);
        MediaPlayer arabic = player("h_");
        MediaPlayer somali = player("s_");
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + n);
        Handler ticker = null;
        // Keeps the last public Handler field it finds.
        for (Field field : page.getClass().getFields()) {
            if (field.getType() == Handler.class) {
                ticker = (Handler) field.get(page);
            }
        }
        // Handler.post queues Runnables as messages with what 0, so this checks that a tick is
        // pending. After destroy both players must be in END (released) and nothing may remain
        // queued.
        assertTrue(ticker.hasMessages(0));
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(arabic).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(somali).getState());
        assertFalse(ticker.hasMessages(0));
    }

    @Test
    public void anArabicTrackWithNoPlayerAsksForTheDownload() {
        // With a zero-length Arabic track there is no player, so the play click must show the
        // audio_missing Snackbar.
        open(0, 1000).findViewById(R.id.img_player_ar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(main.getWindow().getDecorView(), main.getString(R.string.audio_missing)));
    }

    @Test
    public void aSomaliTrackWithNoPlayerAsksForTheDownload() {
        open(1000, 0).findViewById(R.id.img_player_som).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(main.getWindow().getDecorView(), main.getString(R.string.audio_missing)));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string;
     * returns null when none matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
