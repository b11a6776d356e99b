package audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.velrito.arbaciin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * What every hadith page does with its audio: download the tracks, tell the user when one is
 * missing, take audio focus, highlight the part being heard and set up the page's view.
 */
public final class AudioUtils {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private AudioUtils() {
    }

    /**
     * Saves the page's Arabic and Somali tracks (res/raw h_NN and s_NN) as h_NN.mp3 and s_NN.mp3
     * in a folder on external storage, and stores that folder for both languages.
     */
    public static void handleFabClick(Context context, String number) {
        // The app's own external "audio" folder needs no storage permission.
        File folder = context.getExternalFilesDir("audio");
        try {
            // Arabic is copied first. If it fails, the Somali copy is not tried and no folder is
            // saved.
            for (String track : new String[] {"h_" + number, "s_" + number}) {
                int id = context.getResources().getIdentifier(track, "raw", context.getPackageName());
                // try-with-resources closes both streams even when the copy throws.
                try (InputStream in = context.getResources().openRawResource(id);
                     OutputStream out = new FileOutputStream(new File(folder, track + ".mp3"))) {
                    in.transferTo(out);
                }
            }
        } catch (IOException e) {
            // On failure the message is shown and the stored folder keys are left unchanged.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // Both keys get the same folder, because both tracks were written there.
        SharedPreferences prefs = context.getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);
        prefs.edit().putString("shared_folder_ar", folder.getPath())
                .putString("shared_folder_som", folder.getPath()).apply();
    }

    /** Tells the user that the track is missing and is to be downloaded, on a Snackbar. */
    public static void onPlayerMissing(Context context, View view) {
        Snackbar.make(view, context.getString(R.string.audio_missing), Snackbar.LENGTH_LONG).show();
    }

    /** Takes audio focus before a track starts. */
    public static void beforePlay(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // No listener is passed, so later focus changes are not reported to the app.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /** The text with the first place where the part stands highlighted. */
    public static CharSequence highlight(Context context, String text, String part) {
        SpannableString styled = new SpannableString(text);
        // Only the first match is marked. With no match, the text comes back unstyled.
        int start = text.indexOf(part);
        if (start >= 0) {
            styled.setSpan(new BackgroundColorSpan(context.getColor(R.color.highlight)), start,
                    start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    /** Gives the text views of a page's view the app's typeface. */
    public static void setupView(View view) {
        // This recurses through view groups, so nested text views get the typeface too. Subclasses
        // of TextView, such as buttons, are included.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.SERIF);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupView(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
