/*
 * Displays hadith 37 and its Arabic and Somali recordings. onCreateView decides whether frameAr
 * shows based on the downloaded files and builds both MediaPlayers from raw resources. It sizes
 * the seek bars in seconds for HadithSeekListener37, attaches Hadith37ClickListener, and posts a
 * ProgressUpdater. These helpers all receive this fragment and work through its public fields.
 * Each lifecycle exit pauses playback, and view teardown also clears the handler and releases both
 * players.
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

public class HadithAudioFragment37 extends Fragment {
    public TextView titleView, hadithView, translationView;
    /**
     * The Handler uses the constructing thread's looper. It runs the ProgressUpdater, and
     * onDestroyView drops every pending callback.
     */
    public final Handler handler = new Handler();
    public SharedPreferences sharedPreferences;
    /**
     * Either player is null if MediaPlayer.create fails, and every access checks for that. They
     * are public so HadithSeekListener37 and the click listener can reach them.
     */
    public MediaPlayer mediaPlayer, mediaPlayerSom;
    public AppCompatSeekBar arabicSeekBar, somaliSeekBar;
    public FloatingActionButton fab_ar;
    public ImageView img_ar, img_som;
    /**
     * Texts split on ';'. For example, "p;q;r" gives three parts, and any trailing empty parts are
     * dropped.
     */
    public String[] hadithParts, translationParts;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        // Download folders are looked up under shared_folder_ar and shared_folder_som in this
        // private preferences file.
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
        // The Somali existence check that follows keeps the frame shown when h_37.mp3 is
        // missing.
        if (!new File(folderAr + File.separator + "h_37.mp3").exists()) frame.setVisibility(View.VISIBLE);
        else frame.setVisibility(View.GONE);
        String folderSom = sharedPreferences.getString("shared_folder_som", "");
        // frameAr is hidden only when both h_37.mp3 and s_37.mp3 exist. Playback still comes from
        // R.raw.h_37 and R.raw.s_37.
        if (frame.getVisibility() == View.VISIBLE || !new File(folderSom + File.separator + "s_37.mp3").exists()) frame.setVisibility(View.VISIBLE);
        else frame.setVisibility(View.GONE);

        //CREATE MEDIA PLAYER OF ARABIC AND SOMALI VOICE RECORD------------//
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.h_37);
        if (mediaPlayer != null) {
            try {
                // The max is the duration in whole seconds: 61,900 ms gives 61.
                // HadithSeekListener37 multiplies the bar value back by 1000 when the user drags.
                arabicSeekBar.setMax(mediaPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mediaPlayerSom = MediaPlayer.create(requireContext(), R.raw.s_37);
        if (mediaPlayerSom != null) {
            try {
                somaliSeekBar.setMax(mediaPlayerSom.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //CREATE MEDIA PLAYER OF ARABIC AND SOMALI VOICE RECORD------------//

        img_ar.setOnClickListener(new Hadith37ClickListener(this, 1));
        // One listener class serves all three controls: mode 1 for Arabic, 2 for Somali and 0 for
        // the fab.
        img_som.setOnClickListener(new Hadith37ClickListener(this, 2));
        fab_ar.setOnClickListener(new Hadith37ClickListener(this, 0));

        // Mode 0 points the Arabic bar at mediaPlayer, and mode 1 points the Somali bar at
        // mediaPlayerSom.
        arabicSeekBar.setOnSeekBarChangeListener(new HadithSeekListener37(this, 0));

        somaliSeekBar.setOnSeekBarChangeListener(new HadithSeekListener37(this, 1));

        titleView.setText("Xadiithka 37aad");
        hadithView.setText(getString(R.string.name_37) );
        translationView.setText(getString(R.string.nameT_37));

        // The split uses the text just loaded from resources. A string without ';' becomes a
        // single part.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");

        try {
            // The ProgressUpdater is first posted 100 ms after the view is built and receives 1
            // and this fragment.
            handler.postDelayed(new ProgressUpdater(1, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(view);
        return view;
    }

    /**
     * Calls the base class and pauses any playing track. onStop and onDestroyView do the same, so
     * audio stops whichever of them runs.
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

    @Override
    public final void onStop() {
        // Mirrors onPause. Because of the isPlaying guards, pausing again does nothing.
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
        // The players are paused, and the release below then frees them permanently. onCreateView
        // builds new ones for the next view.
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
