/*
 * Builds the screen for hadith 14. It inflates a shared layout, fills in the title, the hadith
 * text and its translation, and loads an Arabic and a Somali recording from bundled raw resources
 * into two MediaPlayers. A frame is shown when either matching mp3 is absent from the folders
 * saved in preferences. Click and seek listeners receive this fragment and act on its public
 * player and view fields, and a ProgressTicker is posted on the fragment's handler. The lifecycle
 * callbacks pause playback, and onDestroyView clears pending handler work and releases both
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
import audio.AudioUtils;

import java.io.File;

public class Hadith14Fragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public FloatingActionButton arabicFab;
    public AppCompatSeekBar arabicSeekBar, somaliSeekBar;
    public ImageView arabicPlayIcon, somaliPlayIcon;
    public TextView titleView, hadithView, translationView;
    public MediaPlayer arabicPlayer, somaliPlayer;
    public SharedPreferences prefs;
    public String[] hadithWords;
    public String[] translationWords;
    /**
     * All ticker posts go through this one handler, so the single removeCallbacksAndMessages call
     * in onDestroyView clears every pending one.
     */
    public final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment, container, false);

        // Both folder paths checked below come from this private preference file, under the keys
        // shared_folder_ar and shared_folder_som.
        this.prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        titleView = rootView.findViewById(R.id.tv_title);
        hadithView = rootView.findViewById(R.id.tv_xadith);
        translationView = rootView.findViewById(R.id.tv_translation);
        arabicSeekBar = rootView.findViewById(R.id.seekBar_ar);
        somaliSeekBar = rootView.findViewById(R.id.seekBar_som);
        this.arabicFab = rootView.findViewById(R.id.fab_ar);
        arabicPlayIcon = rootView.findViewById(R.id.img_player_ar);
        somaliPlayIcon = rootView.findViewById(R.id.img_player_som);

        FrameLayout frameLayout = rootView.findViewById(R.id.frameAr);
        String arabicFolder = prefs.getString("shared_folder_ar", "");
        // The path joins the saved folder, the platform separator and a fixed name, so a saved
        // folder named ar gives ar/h_14.mp3 on Android.
        File arabicFile = new File(arabicFolder + File.separator + "h_14.mp3");
        // The Somali check keeps this result, so the frame shows while h_14.mp3 or s_14.mp3 is
        // missing.
        if (!arabicFile.exists()) frameLayout.setVisibility(View.VISIBLE);
        else frameLayout.setVisibility(View.GONE);

        String somaliFolder = prefs.getString("shared_folder_som", "");
        File somaliFile = new File(somaliFolder + File.separator + "s_14.mp3");
        if (!arabicFile.exists() || !somaliFile.exists()) frameLayout.setVisibility(View.VISIBLE);
        else frameLayout.setVisibility(View.GONE);

        // MediaPlayer.create returns null when the resource cannot be prepared, so each player is
        // checked here and may still be null when a listener reads it.
        this.arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_14);
        if (arabicPlayer != null) {
            try {
                // Duration is in milliseconds and the bar counts whole seconds; integer division
                // drops the rest, so a 95400 ms clip gives a maximum of 95.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_14);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each click listener gets this fragment plus a number that differs per control: 1 for the
        // Arabic icon, 2 for the Somali icon and 0 for the floating button.
        arabicPlayIcon.setOnClickListener(new PlayClickListener14(this, 1));
        somaliPlayIcon.setOnClickListener(new PlayClickListener14(this, 2));
        arabicFab.setOnClickListener(new PlayClickListener14(this, 0));
        // This screen uses Hadith14SeekListener: 0 for Arabic, 1 for Somali.
        arabicSeekBar.setOnSeekBarChangeListener(new Hadith14SeekListener(this, 0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith14SeekListener(this, 1));

        titleView.setText("Xadiithka 14aad");
        hadithView.setText(getString(R.string.name_14));
        translationView.setText(getString(R.string.nameT_14));

        // Splitting on ";" keeps the pieces of each text; "a;b;c" yields three entries, and text
        // without a semicolon yields one entry holding all of it.
        this.hadithWords = hadithView.getText().toString().split(";");
        this.translationWords = translationView.getText().toString().split(";");

        try {
            // The first tick runs 100 ms after the view is built, on the looper this handler was
            // created with.
            handler.postDelayed(new ProgressTicker(8, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(rootView);
        return rootView;
    }

    /**
     * onPause, onStop and onDestroyView pause any playing clip; onDestroyView then releases both
     * players.
     */
    @Override
    public void onPause() {
        super.onPause();
        // isPlaying is checked first so pause is sent only to a player that is running.
        if (arabicPlayer != null && arabicPlayer.isPlaying()) arabicPlayer.pause();
        if (somaliPlayer != null && somaliPlayer.isPlaying()) somaliPlayer.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (arabicPlayer != null && arabicPlayer.isPlaying()) arabicPlayer.pause();
        if (somaliPlayer != null && somaliPlayer.isPlaying()) somaliPlayer.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (arabicPlayer != null && arabicPlayer.isPlaying()) arabicPlayer.pause();
        if (somaliPlayer != null && somaliPlayer.isPlaying()) somaliPlayer.pause();
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        // Once released, a player cannot be restarted; the fields keep pointing to the released
        // objects until the next onCreateView replaces them.
        if (arabicPlayer != null) arabicPlayer.release();
        if (somaliPlayer != null) somaliPlayer.release();
    }

}
