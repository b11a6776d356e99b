/*
 * Shows hadith 11 with an Arabic and a Somali recording. onCreateView shows frameAr unless both
 * downloaded files exist in their saved folders, builds two MediaPlayers from bundled raw
 * resources, and sizes each seek bar in seconds. It then wires play buttons, the fab and seek
 * listeners, splits both texts on ';', and posts a ProgressTicker. The listeners and ticker
 * receive this fragment and reach its public fields directly. Each lifecycle exit pauses playback,
 * and onDestroyView also clears the handler and releases both players.
 */
package app.hadith;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrito.arbaciin.R;

import java.io.File;

import audio.AudioUtils;

public class HadithAudioFragment11 extends Fragment {
    public TextView titleView, hadithView, translationView;
    /**
     * Built without a Looper, this Handler posts to the looper of the thread that creates the
     * fragment. onDestroyView removes every callback on it.
     */
    public final Handler handler = new Handler();
    public SharedPreferences sharedPreferences;
    public AppCompatSeekBar arabicSeekBar, somaliSeekBar;
    /**
     * MediaPlayer.create returns null on failure, so each player may be null and every use below
     * checks for that.
     */
    public MediaPlayer mediaPlayer, mediaPlayerSom;
    public FloatingActionButton fab_ar;
    public ImageView img_ar, img_som;
    /**
     * These arrays are filled by splitting the shown texts on ';'. For example, "a;b;;" gives
     * {"a","b"}, because split drops trailing empty strings.
     */
    public String[] hadithParts, translationParts;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        // Folder paths for the downloaded recordings are read from this private file under the
        // keys shared_folder_ar and shared_folder_som.
        sharedPreferences = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        titleView = view.findViewById(R.id.tv_title);
        hadithView = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);

        arabicSeekBar = view.findViewById(R.id.seekBar_ar);
        somaliSeekBar = view.findViewById(R.id.seekBar_som);
        fab_ar = view.findViewById(R.id.fab_ar);
        img_ar = view.findViewById(R.id.img_player_ar);
        img_som = view.findViewById(R.id.img_player_som);

        FrameLayout frame = view.findViewById(R.id.frameAr);
        String folderAr = sharedPreferences.getString("shared_folder_ar", "");
        // The Somali check runs after this one and keeps the frame shown when h_11.mp3 is
        // missing.
        if (!new File(folderAr + File.separator + "h_11.mp3").exists()) frame.setVisibility(View.VISIBLE);
        else frame.setVisibility(View.GONE);
        String folderSom = sharedPreferences.getString("shared_folder_som", "");
        // Net effect: frameAr is hidden only when both h_11.mp3 and s_11.mp3 exist. Playback below
        // uses the bundled raw resources, not these files.
        if (frame.getVisibility() == View.VISIBLE || !new File(folderSom + File.separator + "s_11.mp3").exists()) frame.setVisibility(View.VISIBLE);
        else frame.setVisibility(View.GONE);

        //CREATE MEDIA PLAYER OF ARABIC AND SOMALI VOICE RECORD------------//
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.h_11);
        if (mediaPlayer != null) {
            try {
                // The bar counts whole seconds. Integer division drops the remainder, so a 95,500
                // ms track gives a max of 95. If this throws, the max stays at its previous value.
                arabicSeekBar.setMax(mediaPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mediaPlayerSom = MediaPlayer.create(requireContext(), R.raw.s_11);
        if (mediaPlayerSom != null) {
            try {
                somaliSeekBar.setMax(mediaPlayerSom.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //CREATE MEDIA PLAYER OF ARABIC AND SOMALI VOICE RECORD------------//

        img_ar.setOnClickListener(v -> {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    img_ar.setImageResource(R.drawable.ic_play);

                } else if (mediaPlayer != null) {
                    // A playing Somali track is paused before Arabic starts, so the two buttons
                    // never play both at once.
                    if (mediaPlayerSom != null && mediaPlayerSom.isPlaying()) mediaPlayerSom.pause();
                    img_ar.setImageResource(R.drawable.ic_pause);
                    // Called before every start, so audio focus is taken on each resume, not only
                    // the first one.
                    AudioUtils.beforePlay(requireContext());
                    mediaPlayer.start();

                } else
                    AudioUtils.onPlayerMissing(requireContext(), fab_ar);

            } catch (IllegalStateException e) {
                // IllegalStateException comes from a player in the wrong state. It is printed, and
                // the icon set just before start may already have changed.
                e.printStackTrace();
            }
        });
        //SOMALI VOICE OVER EVENT
        img_som.setOnClickListener(v -> {
            try {
                if (mediaPlayerSom != null && mediaPlayerSom.isPlaying()) {
                    mediaPlayerSom.pause();
                    img_som.setImageResource(R.drawable.ic_play);

                } else if (mediaPlayerSom != null) {
                    // This mirrors the Arabic branch. A missing Somali player is also reported
                    // with fab_ar.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
                    img_som.setImageResource(R.drawable.ic_pause);
                    AudioUtils.beforePlay(requireContext());
                    mediaPlayerSom.start();

                } else
                    AudioUtils.onPlayerMissing(requireContext(), fab_ar);

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        });

        fab_ar.setOnClickListener(v -> AudioUtils.handleFabClick(requireContext(), "11")
        );

        // Mode 0 binds the Arabic bar and 1 the Somali bar. Both listeners get this fragment so
        // they can reach its players.
        arabicSeekBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this, 0));

        somaliSeekBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this, 1));

        titleView.setText("Xadiithka 11aad");
        hadithView.setText(getString(R.string.name_11) );
        translationView.setText(getString(R.string.nameT_11));

        // The split runs after setText, so the parts come from the loaded string resources. A text
        // with no ';' yields one part.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");

        try {
            // The ProgressTicker first runs 100 ms after the view is built and receives 5 and this
            // fragment.
            handler.postDelayed(new ProgressTicker(5, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(view);
        return view;
    }

    /**
     * Calls the base class and pauses both players so audio does not keep going after the screen
     * leaves. onStop and onDestroyView below do the same.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.pause();
        }
        if (mediaPlayerSom != null) {
            if (mediaPlayerSom.isPlaying()) {
                mediaPlayerSom.pause();
            }
        }
    }

    /**
     * This repeats onPause. The isPlaying checks turn a second pause into a no-op, so it is
     * harmless when both callbacks run.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (mediaPlayerSom != null) {
            if (mediaPlayerSom.isPlaying()) {
                mediaPlayerSom.pause();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Players are paused first and released below, which frees them for good. The next
        // onCreateView assigns new ones.
        super.onDestroyView();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (mediaPlayerSom != null) {
            if (mediaPlayerSom.isPlaying()) {
                mediaPlayerSom.pause();
            }
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (mediaPlayerSom != null) {
            mediaPlayerSom.release();
        }
    }
}
