/*
 * Shows hadith 32 with an Arabic and a Somali audio track and their controls. onCreateView
 * inflates the shared fragment layout and stores the views in public fields. It shows the frameAr
 * frame when either MP3 is missing from the folders saved in the SHARED_FOLDER preferences, then
 * creates one MediaPlayer per language from raw resources and passes this fragment to the click
 * and seek listeners. It sets and splits the texts and queues a ProgressTicker on the handler. The
 * lifecycle hooks pause playback, and onDestroyView also clears the handler and releases the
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
import audio.AudioUtils;

import java.io.File;

public class Hadith32Fragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public SharedPreferences preferences;
    public MediaPlayer arabicPlayer, somaliPlayer;
    public AppCompatSeekBar arabicSeekBar, somaliSeekBar;
    public FloatingActionButton arabicFab;
    public ImageView arabicPlayButton, somaliPlayButton;
    public TextView translationView, hadithView, titleView;
    public String[] hadithParts, translationParts;
    /**
     * The no-argument Handler is bound to the looper of the thread creating the fragment. The
     * ticker queued by onCreateView runs on it, and onDestroyView drops whatever is still pending.
     */
    public final Handler handler = new Handler();

    /**
     * onPause, onStop and onDestroyView all pause both players, so audio stops whichever of these
     * lifecycle hooks runs; each calls the base class first, as Fragment requires.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if(arabicPlayer != null && arabicPlayer.isPlaying()) {
            arabicPlayer.pause();
        }
        if(somaliPlayer != null && somaliPlayer.isPlaying()) {
            somaliPlayer.pause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (arabicPlayer != null && arabicPlayer.isPlaying()){
            arabicPlayer.pause();
        }
        if (somaliPlayer != null && somaliPlayer.isPlaying()){
            somaliPlayer.pause();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (arabicPlayer != null && arabicPlayer.isPlaying()){
            arabicPlayer.pause();
        }
        if (somaliPlayer != null && somaliPlayer.isPlaying()){
            somaliPlayer.pause();
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(com.velrito.arbaciin.R.layout.fragment, container, false);

        // Both folder keys read below live in this preference file, and a missing key yields the
        // empty default.
        preferences = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        titleView = view.findViewById(com.velrito.arbaciin.R.id.tv_title);
        hadithView = view.findViewById(com.velrito.arbaciin.R.id.tv_xadith);
        translationView = view.findViewById(com.velrito.arbaciin.R.id.tv_translation);
        arabicSeekBar = view.findViewById(com.velrito.arbaciin.R.id.seekBar_ar);
        somaliSeekBar = view.findViewById(com.velrito.arbaciin.R.id.seekBar_som);
        arabicFab = view.findViewById(com.velrito.arbaciin.R.id.fab_ar);
        arabicPlayButton = view.findViewById(com.velrito.arbaciin.R.id.img_player_ar);
        somaliPlayButton = view.findViewById(com.velrito.arbaciin.R.id.img_player_som);
        FrameLayout frameAr = view.findViewById(com.velrito.arbaciin.R.id.frameAr);
        // The frame is shown while the audio file is missing from the chosen folder
        String arabicChosenFolder = preferences.getString("shared_folder_ar", "");
        // An empty preference leaves a bare "/h_32.mp3" path, which normally does not exist.
        File arabicAudioFile = new File(arabicChosenFolder + File.separator + "h_32.mp3");
        // The stored folder and the file name are joined with the platform separator, so
        // "/sdcard/Audio" becomes "/sdcard/Audio/h_32.mp3".
        if (!arabicAudioFile.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }
        // This second check writes to the same frame, so it keeps the frame shown while either
        // file is missing.
        String somaliChosenFolder = preferences.getString("shared_folder_som", "");
        File somaliAudioFile = new File(somaliChosenFolder + File.separator + "s_32.mp3");
        if (!arabicAudioFile.exists() || !somaliAudioFile.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }
        // MediaPlayer.create hands back a prepared player, or null if creation fails, which is why
        // getDuration sits behind the null check. It plays the bundled raw resource, not the file
        // tested above. Duration in ms is turned into whole seconds for the max: 125,900 ms gives
        // 125.
        arabicPlayer = MediaPlayer.create(requireContext(), com.velrito.arbaciin.R.raw.h_32);
        if (arabicPlayer != null) {
            try {
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The Somali track is set up the same way, and a null player leaves its seek bar alone.
        somaliPlayer = MediaPlayer.create(requireContext(), com.velrito.arbaciin.R.raw.s_32);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The click listeners get kind 1 for the Arabic button, 2 for the Somali button and 0 for
        // the floating button. The seek listeners use 0 for Arabic and 1 for Somali.
        arabicPlayButton.setOnClickListener(new Hadith32ClickListener(this, 1));
        somaliPlayButton.setOnClickListener(new Hadith32ClickListener(this, 2));
        arabicFab.setOnClickListener(new Hadith32ClickListener(this, 0));
        arabicSeekBar.setOnSeekBarChangeListener(new Hadith32SeekListener(this,0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith32SeekListener(this,1));

        titleView.setText("Xadiithka 32aad");
        hadithView.setText(getString(com.velrito.arbaciin.R.string.name_32));
        translationView.setText(getString(com.velrito.arbaciin.R.string.nameT_32));
        // split removes trailing empty strings, so "x;y;" yields {"x", "y"}, and a text with no
        // ';' yields a single element.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");
        try {
            // The ticker first runs 100 ms after posting. onDestroyView removes it from the
            // handler if the view goes away before then.
            handler.postDelayed(new ProgressTicker(26, this), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioUtils.setupView(view);
        return view;
    }
}
