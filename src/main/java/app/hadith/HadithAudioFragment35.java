/*
 * Creates the view for hadith 35 from the layout shared with the other pages. The download frame
 * is toggled by whether h_35.mp3 and s_35.mp3 exist in the folders saved in preferences. The
 * Arabic and Somali players come from raw resources, and their lengths in seconds become the seek
 * bar maxima. Icons, download button and seek bars are bound to listeners that work on the public
 * fields. The title, hadith and translation are set and split on ';', and a ProgressTicker is
 * scheduled. onDestroyView cancels pending handler work and releases both players.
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
public class HadithAudioFragment35 extends Fragment {

    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroyView empties its
     * queue.
     */
    public final Handler handler = new Handler();
    /**
     * These stay null when MediaPlayer.create fails, so every use first checks for null.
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
        View mainView = inflater.inflate(R.layout.fragment, container, false);
        // Reads the folder paths saved under shared_folder_ar and shared_folder_som in the private
        // "SHARED_FOLDER" preferences.
        prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);
        titleView = mainView.findViewById(R.id.tv_title);
        hadithView = mainView.findViewById(R.id.tv_xadith);
        translationView = mainView.findViewById(R.id.tv_translation);
        arabicSeekBar = mainView.findViewById(R.id.seekBar_ar);
        somaliSeekBar = mainView.findViewById(R.id.seekBar_som);
        arabicFab = mainView.findViewById(R.id.fab_ar);
        arabicPlayIcon = mainView.findViewById(R.id.img_player_ar);
        somaliPlayIcon = mainView.findViewById(R.id.img_player_som);
        FrameLayout frameAr = mainView.findViewById(R.id.frameAr);


        // The frame is shown only while the audio file is missing on the device
        String shared_folder_ar = prefs.getString("shared_folder_ar", "");
        File fileAr = new File(shared_folder_ar + File.separator + "h_35.mp3");
        if (fileAr.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }
        String shared_folder_som = prefs.getString("shared_folder_som", "");

        File fileSom = new File(shared_folder_som + File.separator + "s_35.mp3");
        // Final visibility: the frame is hidden only if both files exist. For example, s_35.mp3
        // missing with h_35.mp3 present leaves it visible.
        if (fileAr.exists() && fileSom.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }

        // Audio comes from the packaged R.raw resources; a null result means the player could not
        // be prepared.
        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_35);
        if (arabicPlayer != null) {
            try {
                // The range is seconds via integer division: 120,900 ms gives max 120.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_35);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Indexes 1 and 2 go to the Arabic and Somali icons and 0 to the download button; the seek
        // bars get 0 and 1.
        arabicPlayIcon.setOnClickListener(new Hadith35ClickListener(this,1));
        somaliPlayIcon.setOnClickListener(new Hadith35ClickListener(this,2));
        arabicFab.setOnClickListener(new Hadith35ClickListener(this,0));


        arabicSeekBar.setOnSeekBarChangeListener(new Hadith35SeekListener(this,0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith35SeekListener(this,1));


        titleView.setText("Xadiithka 35aad");
        hadithView.setText(getString(R.string.name_35));
        translationView.setText(getString(R.string.nameT_35));

        // Splitting on ';' gives one array entry per segment; a text with no separator yields one
        // element, and trailing empty segments are removed.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");

        try {
            // The value 29 and this fragment are passed; the post comes after all fields are set
            // and runs 100 ms later.
            handler.postDelayed(new ProgressTicker(29,this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(mainView);
        return mainView;
    }


    /**
     * onPause, onStop and onDestroyView pause both players and reset no icons; only onDestroyView,
     * with the view gone, releases them.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Checking isPlaying first keeps pause away from a player that was never started.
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
