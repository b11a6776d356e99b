/*
 * Builds the screen for hadith 31 from the shared layout, showing its title, text and translation,
 * and loads the Arabic and Somali recordings from raw resources into two MediaPlayers. A frame
 * becomes visible when h_31.mp3 or s_31.mp3 is missing from the folders stored in preferences.
 * Listeners are given this fragment and work directly on its public players and views, while a
 * ProgressTicker is posted on the fragment's handler. Playback pauses in the lifecycle callbacks,
 * and onDestroyView drops pending handler work and releases both players.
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

public class Hadith31Fragment extends Fragment {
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
     * The ticker is posted through this handler, which is why clearing it in onDestroyView stops
     * the ticks.
     */
    public final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment, container, false);

        // The folder paths for both languages are read from this private preference file.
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
        // The file is looked up as the saved folder, the platform separator and a fixed name, so a
        // saved folder named ar gives ar/h_31.mp3 on Android.
        File arabicFile = new File(arabicFolder + File.separator + "h_31.mp3");
        // Both checks drive the same frame, so the Somali check keeps it visible while either file
        // is missing.
        if (!arabicFile.exists()) frameLayout.setVisibility(View.VISIBLE);
        else frameLayout.setVisibility(View.GONE);

        String somaliFolder = prefs.getString("shared_folder_som", "");
        File somaliFile = new File(somaliFolder + File.separator + "s_31.mp3");
        if (!arabicFile.exists() || !somaliFile.exists()) frameLayout.setVisibility(View.VISIBLE);
        else frameLayout.setVisibility(View.GONE);

        // A null result from MediaPlayer.create leaves the field null, so the seek bar maximum is
        // set only for a player that loaded.
        this.arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_31);
        if (arabicPlayer != null) {
            try {
                // The bar works in whole seconds: a 61900 ms clip gives a maximum of 61, the
                // remainder being dropped by integer division.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_31);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The click listeners share this fragment and differ only by number: 1 for the Arabic
        // icon, 2 for the Somali icon and 0 for the floating button.
        arabicPlayIcon.setOnClickListener(new PlayClickListener31(this, 1));
        somaliPlayIcon.setOnClickListener(new PlayClickListener31(this, 2));
        arabicFab.setOnClickListener(new PlayClickListener31(this, 0));
        // The seek listeners use 0 for the Arabic bar and 1 for the Somali bar.
        arabicSeekBar.setOnSeekBarChangeListener(new Hadith31SeekListener(this, 0));
        somaliSeekBar.setOnSeekBarChangeListener(new Hadith31SeekListener(this, 1));

        titleView.setText("Xadiithka 31aad");
        hadithView.setText(getString(R.string.name_31));
        translationView.setText(getString(R.string.nameT_31));

        // Each text is split at ";" into pieces; "a;b" gives two, and a text without any semicolon
        // gives one piece holding the whole text.
        this.hadithWords = hadithView.getText().toString().split(";");
        this.translationWords = translationView.getText().toString().split(";");

        try {
            // The first tick is posted 100 ms after the view is created.
            handler.postDelayed(new ProgressTicker(25, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(rootView);
        return rootView;
    }

    /**
     * onPause, onStop and onDestroyView all pause whichever player is running, so sound stops
     * whichever of these callbacks fires.
     */
    @Override
    public void onPause() {
        super.onPause();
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
        // Released players cannot play again; the next onCreateView replaces the fields with new
        // players.
        if (arabicPlayer != null) arabicPlayer.release();
        if (somaliPlayer != null) somaliPlayer.release();
    }

}
