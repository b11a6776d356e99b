/*
 * Shows the twenty-ninth hadith: onCreateView fills the title, hadith text and translation. It
 * creates Arabic and Somali MediaPlayers from raw resources and connects them to the icons, seek
 * bars and download button through Hadith29 listeners, which read this fragment's public fields.
 * The saved folder preferences control whether the download frame appears. The texts are split on
 * semicolons into arLines and somLines, and a ProgressTicker is scheduled 100 ms later. Lifecycle
 * callbacks pause playback, and onDestroyView also empties the handler and releases both players.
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

public class HadithFragment29 extends Fragment {

    /**
     * Either may be null if MediaPlayer.create fails; every access in this file checks for that.
     * They are released in onDestroyView and created again in onCreateView.
     */
    public MediaPlayer arPlayer, somPlayer;
    public AppCompatSeekBar arSeekBar, somSeekBar;
    public FloatingActionButton arFab;
    public ImageView arImage, somImage;
    public TextView titleView, hadithView, translationView;
    /**
     * The hadith text split on ';': 'p;q' gives two entries. somLines gets the same treatment from
     * the translation.
     */
    public String[] arLines;
    public String[] somLines;
    /**
     * Owned by the fragment, so it outlives each view. The no-argument constructor ties it to the
     * constructing thread's looper.
     */
    public final Handler handler = new Handler();
    public SharedPreferences prefs;
    public static final int START_POSITION=0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.fragment, container, false);

        prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        titleView=view.findViewById(R.id.tv_title);
        hadithView=view.findViewById(R.id.tv_xadith);
        translationView=view.findViewById(R.id.tv_translation);
        arSeekBar=view.findViewById(R.id.seekBar_ar);
        somSeekBar=view.findViewById(R.id.seekBar_som);
        arFab=view.findViewById(R.id.fab_ar);
        arImage=view.findViewById(R.id.img_player_ar);
        somImage=view.findViewById(R.id.img_player_som);

        FrameLayout frameAr = view.findViewById(R.id.frameAr);

        // Check Arabic audio file
        String folderAr = prefs.getString("shared_folder_ar", "");
        // Tests only whether the downloaded file is in the saved folder. The raw resources played
        // below don't depend on it.
        File audioAr = new File(folderAr + File.separator + "h_29.mp3");
        if (!audioAr.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }

        // Check Somali audio file
        String folderSom = prefs.getString("shared_folder_som", "");
        // This runs after the Arabic check on the same frame, so it keeps it shown while either is missing.
        File audioSom = new File(folderSom + File.separator + "s_29.mp3");
        if (!audioAr.exists() || !audioSom.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }

        arPlayer = MediaPlayer.create(requireContext(), R.raw.h_29);
        if (arPlayer != null) {
            try {
                // Bar units are seconds: a 48250 ms duration becomes a max of 48 after integer
                // division.
                arSeekBar.setMax(arPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somPlayer = MediaPlayer.create(requireContext(), R.raw.s_29);
        if (somPlayer != null) {
            try {
                somSeekBar.setMax(somPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Mode 0 downloads, 1 toggles Arabic audio, 2 toggles translation audio.
        arImage.setOnClickListener(new Hadith29ClickListener(this, 1));
        somImage.setOnClickListener(new Hadith29ClickListener(this, 2));
        arFab.setOnClickListener(new Hadith29ClickListener(this, 0));
        arSeekBar.setOnSeekBarChangeListener(new Hadith29SeekListener(this, 0));
        somSeekBar.setOnSeekBarChangeListener(new Hadith29SeekListener(this, 1));

        titleView.setText("Xadiithka 29aad");
        hadithView.setText(getString(R.string.name_29));
        translationView.setText(getString(R.string.nameT_29));

        // Split after setText, from the views' own text, so the lines match the display.
        arLines = hadithView.getText().toString().split(";");
        somLines = translationView.getText().toString().split(";");
        // The first tick fires 100 ms after setup with this fragment. onDestroyView removes
        // whatever is still pending.
        try{handler.postDelayed(new ProgressTicker(23, this), 100);}
        catch (Exception e){e.printStackTrace();}
        
        AudioUtils.setupView(view);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The null check comes before isPlaying, so a player that failed to load is skipped.
        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Same checks as onPause. A player paused there is no longer playing, so nothing runs
        // twice.
        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        // Runs after the handler queue is cleared, so no ticker post left on this handler touches
        // a released player.
        if (arPlayer != null) {
            arPlayer.release();
        }
        if (somPlayer != null) {
            somPlayer.release();
        }
    }


}
