/*
 * Builds the page for hadith 9. It inflates the shared layout, shows the download frame unless
 * both audio files exist under the folders stored in preferences, and creates an Arabic and a
 * Somali MediaPlayer from bundled raw resources. It then wires the play icons, the download button
 * and both seek bars to listeners that work through the public fields. The hadith and translation
 * texts are split on ';' into hadithParts and translationParts. A ProgressTicker is posted once on
 * the handler, and onDestroyView clears the handler and releases both players.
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

/** @noinspection ALL*/
public class HadithAudioFragment09 extends Fragment {

    /**
     * Handler() binds to the looper of the thread creating the fragment; the ticker is queued
     * here.
     */
    public final Handler handler = new Handler();
    /**
     * Public so the listeners can read and drive the players; either one stays null if
     * MediaPlayer.create fails.
     */
    public MediaPlayer arabicPlayer, somaliPlayer;

    public ImageView arabicPlayIcon, somaliPlayIcon;
    public FloatingActionButton arabicFab;
    public AppCompatSeekBar arabicSeekBar, somaliSeekBar;


    public SharedPreferences prefs;
    public TextView  titleView, hadithView, translationView;
    public String[] hadithParts;
    public String[] translationParts;
    public static final int startPosition = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is shared with the other hadith pages; only the raw and string
        // resources differ per page.
        View view = inflater.inflate(R.layout.fragment, container, false);
        // Private preferences hold the folder paths, under shared_folder_ar and shared_folder_som,
        // where the downloaded mp3 files are looked for.
        prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);
        titleView = view.findViewById(R.id.tv_title);
        hadithView = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);
        arabicSeekBar = view.findViewById(R.id.seekBar_ar);
        somaliSeekBar = view.findViewById(R.id.seekBar_som);
        arabicFab = view.findViewById(R.id.fab_ar);
        arabicPlayIcon = view.findViewById(R.id.img_player_ar);
        somaliPlayIcon = view.findViewById(R.id.img_player_som);
        FrameLayout frameAr = view.findViewById(R.id.frameAr);


        // The frame is shown only while the audio file is missing on the device
        String shared_folder_ar = prefs.getString("shared_folder_ar", "");
        File fileAr = new File(shared_folder_ar + File.separator + "h_09.mp3");
        if (fileAr.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }
        String shared_folder_som = prefs.getString("shared_folder_som", "");
        File fileSom = new File(shared_folder_som + File.separator + "s_09.mp3");
        // This check sets the final visibility. The frame is hidden only when both h_09.mp3 and
        // s_09.mp3 exist, so a missing Somali file alone keeps it visible.
        if (fileAr.exists() && fileSom.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }

       // Playback uses the packaged raw resources, not the files checked above; create returns
       // null if the resource cannot be prepared.
       arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_09);
        if (arabicPlayer != null) {
            try {
                // The bar range is whole seconds: a 95,400 ms track gives max 95, because integer
                // division drops the partial second.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_09);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The icons get indexes 1 and 2 and the download button gets 0; the seek bars use 0 for
        // Arabic and 1 for Somali.
        arabicPlayIcon.setOnClickListener(new Hadith09ClickListener(this,1));
        somaliPlayIcon.setOnClickListener(new Hadith09ClickListener(this,2));
        arabicFab.setOnClickListener(new Hadith09ClickListener(this,0));


        arabicSeekBar.setOnSeekBarChangeListener(new Hadith09SeekListener(this,0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith09SeekListener(this,1));


        titleView.setText("Xadiithka 9aad");
        hadithView.setText(getString(R.string.name_09));
        translationView.setText(getString(R.string.nameT_09));

        // The split gives one entry per ';'-separated segment, so "a;b;c" gives three. Text
        // without ';' gives a single entry, and trailing empty segments are dropped.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");

        try {
            // This is posted last, after the players, bars and split arrays are set, so its run
            // 100 ms later finds them assigned.
            handler.postDelayed(new ProgressTicker(3,this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioUtils.setupView(view);
        return view;
    }

    /**
     * onPause, onStop and onDestroyView pause both players, so playback can resume from the same
     * position; only onDestroyView, with the view gone, releases them.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // The isPlaying guard limits pause to a started player; a null or idle one is skipped.
        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
            arabicPlayer.pause();
        }
        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
            somaliPlayer.pause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
            arabicPlayer.pause();
        }
        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
            somaliPlayer.pause();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
            arabicPlayer.pause();
        }

        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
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


}
