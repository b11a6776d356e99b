/*
 * Builds the hadith 30 lesson screen from the shared fragment layout. It sets the title, the
 * hadith text and its translation, creates Arabic and Somali MediaPlayers from bundled raw audio,
 * and wires both play icons, both seek bars and the download button to listeners that receive this
 * fragment. Saved folder paths in shared preferences locate the downloaded mp3 files, and frameAr
 * stays visible unless both files exist. A ProgressTicker is posted on handler after setup. The
 * lifecycle callbacks pause playback, and onDestroyView also clears handler and releases both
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrito.arbaciin.R;

import java.io.File;

public class HadithLesson30Fragment extends androidx.fragment.app.Fragment {

    public TextView titleView, xadithView, translationView;
    /**
     * Either player is null when MediaPlayer.create fails, so each use below checks for null
     * first.
     */
    public MediaPlayer arabicPlayer, somaliPlayer;
    public AppCompatSeekBar arabicSeekBar, somaliSeekBar;
    public FloatingActionButton downloadFab;
    public ImageView arabicIcon, somaliIcon;
    /**
     * Text of the hadith and translation views split at ';', filled near the end of onCreateView.
     */
    public String[] xadithParts, translationParts;
    /**
     * Mode given to the download button's click listener; the Arabic and Somali icons get 1 and 2.
     */
    public static final int FAB_MODE = 0;
    public SharedPreferences prefs;
    /**
     * Carries the delayed ProgressTicker; onDestroyView removes everything queued on it.
     */
    public final Handler handler = new Handler();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment, container, false);

        // Private preference file holding the Arabic and Somali folder paths under
        // shared_folder_ar and shared_folder_som.
        prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        FrameLayout frameAr;

        // Initialize views
        titleView = view.findViewById(R.id.tv_title);
        xadithView = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);
        arabicSeekBar = view.findViewById(R.id.seekBar_ar);
        somaliSeekBar = view.findViewById(R.id.seekBar_som);
        downloadFab = view.findViewById(R.id.fab_ar);
        arabicIcon = view.findViewById(R.id.img_player_ar);
        somaliIcon = view.findViewById(R.id.img_player_som);

        // frameAr is shown when an audio file is missing and hidden when it exists.
        frameAr = view.findViewById(R.id.frameAr);

        String saved = prefs.getString("shared_folder_ar", "");

        File arabicFile;

        // Only the existence of h_30.mp3 in the saved folder matters here; the players below load
        // raw resources whatever the result.
        arabicFile = new File(saved + File.separator + "h_30.mp3");

        if (!arabicFile.exists()) {

            frameAr.setVisibility(View.VISIBLE);

        }else{

            frameAr.setVisibility(View.GONE);

        }

        String savedSom = prefs.getString("shared_folder_som", "");

        File somaliFile;

        // The Somali file is s_30.mp3 in its own saved folder.
        somaliFile = new File(savedSom + File.separator + "s_30.mp3");

        // This check runs second and keeps frameAr shown while either file is missing.
        if (!arabicFile.exists() || !somaliFile.exists()) {

            frameAr.setVisibility(View.VISIBLE);

        }else{

            frameAr.setVisibility(View.GONE);

        }

        // Create media players from the raw resources
        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_30);
        // MediaPlayer.create returns null when the resource cannot be prepared; the seek bar
        // maximum is then left unchanged.
        if (arabicPlayer != null) {
            try {
                // The seek bar counts whole seconds, so a duration of 125400 ms gives a maximum of
                // 125 and the last partial second cannot be reached by dragging.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same setup for the Somali track and its seek bar.
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_30);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Set click listeners
        arabicIcon.setOnClickListener(new Hadith30ClickListener(this, 1));
        // Each listener gets this fragment and a mode that names its control: 1 for the Arabic
        // icon, 2 for the Somali icon and FAB_MODE for the download button.
        somaliIcon.setOnClickListener(new Hadith30ClickListener(this, 2));
        downloadFab.setOnClickListener(new Hadith30ClickListener(this, FAB_MODE));

        // Initialize SeekBar listeners
        arabicSeekBar.setOnSeekBarChangeListener(new Hadith30SeekListener(this, 0));
        // The seek listeners use 0 for the Arabic bar and 1 for the Somali bar.
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith30SeekListener(this, 1));

        // Set text values
        titleView.setText("Xadiithka 30aad");
        // The title is a fixed string; the hadith and translation come from string resources.
        xadithView.setText(getString(R.string.name_30));
        translationView.setText(getString(R.string.nameT_30));

        // Split text into parts at ';'
        xadithParts = xadithView.getText().toString().split(";");
        // String.split drops trailing empty parts, so "a;b;" yields two parts and text with no ';'
        // yields one.
        translationParts = translationView.getText().toString().split(";");

        // Start the progress ticker after 100 ms
        try {
            // The ticker is posted only after the views, players and text parts are set; any
            // failure is logged and view creation continues.
            handler.postDelayed(new ProgressTicker(24, this), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // AudioUtils.setupView receives the finished view just before it is returned.
        audio.AudioUtils.setupView(view);

        return view;
    }

    /**
     * Calls the base class and pauses any playing track; onStop and onDestroyView below do the
     * same.
     */
    @Override
    public final void onPause() {
        super.onPause();

        // isPlaying is checked so an idle or already paused player is left alone.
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

        // Stopping can follow pausing; a track that is already paused is skipped.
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

        // Playback is paused before release so the sound ends at once.
        if (arabicPlayer != null && arabicPlayer.isPlaying()) {
            arabicPlayer.pause();
        }
        if (somaliPlayer != null && somaliPlayer.isPlaying()) {
            somaliPlayer.pause();
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        // Clearing handler first means no queued ticker callback can run after the players are
        // released.
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }
}
