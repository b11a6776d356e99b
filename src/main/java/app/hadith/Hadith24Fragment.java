/*
 * Shows hadith 24 and its translation, and plays two recordings bundled as raw resources, h_24 in
 * arabicPlayer and s_24 in somaliPlayer. onCreateView inflates the shared layout and shows or
 * hides frameAr depending on whether both downloaded mp3 files are in the folders kept in
 * preferences. It then creates both players, sizes the seek bars in seconds, and hands this
 * fragment to Hadith24ClickListener, PlaybackSeekBarListener and a ProgressTicker posted on the
 * handler. Players, views and split text are kept in public fields. onPause and onStop only pause
 * playback; onDestroyView also empties the handler and releases both players, and the next
 * onCreateView creates new ones.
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
import audio.AudioUtils;

import java.io.File;

public class Hadith24Fragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;


    /**
     * Created in onCreateView from raw resources, and null when MediaPlayer.create fails; every
     * method in this class checks for null before using them.
     */
    public MediaPlayer arabicPlayer,somaliPlayer ;

    public TextView titleText, hadithText,translationText;


    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the progress ticker,
     * and onDestroyView removes every callback on it.
     */
    public final Handler handler = new Handler();
    /**
     * The hadith and translation text cut at each ';', filled in onCreateView; a text with no ';'
     * gives a one-element array.
     */
    public String[] arabicWords,translationWords;
    public AppCompatSeekBar arabicSeekBar,somaliSeekBar;
    /**
     * The SHARED_FOLDER preferences, which hold the folders searched for downloaded audio.
     */
    public SharedPreferences preferences;
    public FloatingActionButton arabicFab;
    public ImageView arabicPlayIcon,somaliPlayIcon;


    @Override
    public final void onPause() {
        super.onPause();

        // pause keeps the playback position, so a later start resumes from the same point.
        if (arabicPlayer != null) { // to stop audio when paused
            if (arabicPlayer.isPlaying()) {
                arabicPlayer.pause();
            }
        }

        if (somaliPlayer != null) { // to stop audio when paused
            if (somaliPlayer.isPlaying()) {
                somaliPlayer.pause();
            }
        }

    }

    @Override
    public final void onStop() {
        super.onStop();

        if (arabicPlayer != null) { // to stop audio when stopped
            if (arabicPlayer.isPlaying()) {
                arabicPlayer.pause();
            }
        }

        if (somaliPlayer != null) { // to stop audio when stopped
            if (somaliPlayer.isPlaying()) {
                somaliPlayer.pause();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment, container, false);
        preferences = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        titleText = rootView.findViewById(R.id.tv_title);
        hadithText = rootView.findViewById(R.id.tv_xadith);
        translationText = rootView.findViewById(R.id.tv_translation);
        arabicSeekBar = rootView.findViewById(R.id.seekBar_ar);
        somaliSeekBar = rootView.findViewById(R.id.seekBar_som);
        arabicFab = rootView.findViewById(R.id.fab_ar);
        arabicPlayIcon = rootView.findViewById(R.id.img_player_ar);
        somaliPlayIcon = rootView.findViewById(R.id.img_player_som);
        FrameLayout frameAr =  (FrameLayout) rootView.findViewById(R.id.frameAr);

        // the frame stays visible while a downloaded audio file is missing
        String loadFolderAr = preferences.getString("shared_folder_ar", "");
        // exists() is checked only while the view is being built, so a file that appears later
        // does not change the frame until the view is recreated.
        File fileArabicAudio = new File(loadFolderAr + File.separator + "h_24.mp3");
        if (fileArabicAudio.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }

        String loadFolderSom = preferences.getString("shared_folder_som", "");
        File fileSomaliAudio = new File(loadFolderSom + File.separator + "s_24.mp3");

        // Both checks write to the same frame, so it hides only when both files are there.
        if (fileArabicAudio.exists() && fileSomaliAudio.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }

        // MediaPlayer.create prepares the player synchronously and returns null if that fails,
        // which is why each use below is null-checked.
        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_24);
        if(arabicPlayer!=null) {
            try {
                // getDuration is in milliseconds and the bar counts seconds, so a 95,400 ms clip
                // gives a max of 95; integer division drops the final partial second.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_24);
        if(somaliPlayer!=null) {
            try {

                // Uses the same seconds scale as the Arabic bar.
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Action 1 toggles Arabic playback, action 2 toggles Somali playback and action 0 on the
        // button downloads this hadith's audio.
        arabicPlayIcon.setOnClickListener(new Hadith24ClickListener(this,1));
        somaliPlayIcon.setOnClickListener(new Hadith24ClickListener(this,2));

        arabicFab.setOnClickListener(new Hadith24ClickListener(this,0));

        arabicSeekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this,0));
        somaliSeekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this,1));

        titleText.setText("Xadiithka 24aad");
        hadithText.setText(getString(R.string.name_24));
        translationText.setText(getString(R.string.nameT_24));

        arabicWords = hadithText.getText().toString().split(";");
        translationWords = translationText.getText().toString().split(";");

        try {
            // The first tick runs 100 ms after the view is built.
            handler.postDelayed(new ProgressTicker(18, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(rootView);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();


        if (arabicPlayer != null) {
            if (arabicPlayer.isPlaying()) {
                arabicPlayer.pause();
            }
        }

        if (somaliPlayer != null) {
            if (somaliPlayer.isPlaying()) {
                somaliPlayer.pause();
            }
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        // Release comes after the handler is cleared, so no callback still queued on it runs after
        // the players are freed.
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }
}
