/*
 * Shows the third hadith: onCreateView fills the title, hadith text and translation, and wires two
 * bundled MediaPlayers (Arabic and Somali) to their play icons, seek bars and download button. It
 * reads two folder paths from the SHARED_FOLDER preferences to decide whether the download frame
 * shows. It splits both texts on semicolons and posts a FirstPagesTicker 100 ms later. The
 * listeners and ticker read the public fields directly, so onCreateView must run first. onPause
 * and onStop pause playback, and onDestroyView also clears the handler and releases both players.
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

public class HadithFragment03 extends Fragment {

    /**
     * Built from bundled raw resources in onCreateView and released in onDestroyView.
     * MediaPlayer.create returns null when a resource can't be prepared, so each use in this file
     * checks for null first.
     */
    public MediaPlayer arPlayer, somPlayer;
    public AppCompatSeekBar arSeekBar, somSeekBar;
    public FloatingActionButton arFab;
    public ImageView arImage, somImage;
    public SharedPreferences prefs;

    /**
     * Created with the fragment rather than with its view, so it survives onDestroyView. The
     * no-argument constructor binds it to the looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();

    /**
     * Set from the displayed hadith text split on ';': 'a;b;c' gives three entries, and
     * String.split drops trailing empty pieces.
     */
    public String[] hadithLines;
    public String[] translationLines;

    public TextView titleView, hadithView, translationView;

    public static final int START_POSITION=0;


    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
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
        // Only whether the file exists in the saved folder is tested here; the players below are
        // built from raw resources whatever the result.
        File audioAr = new File(folderAr + File.separator + "h_03.mp3");
        if (!audioAr.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }

        // Check Somali audio file
        String folderSom = prefs.getString("shared_folder_som", "");
        // This check runs after the Arabic one and sets the same frame, so it keeps the frame
        // shown while either file is missing.
        File audioSom = new File(folderSom + File.separator + "s_03.mp3");
        if (!audioAr.exists() || !audioSom.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }

        arPlayer = MediaPlayer.create(requireContext(), R.raw.h_03);
        if (arPlayer != null) {
            try {
                // Seek bar units are whole seconds: a duration of 95400 ms gives a max of 95,
                // because integer division drops the 400 ms remainder.
                arSeekBar.setMax(arPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somPlayer = MediaPlayer.create(requireContext(), R.raw.s_03);
        if (somPlayer != null) {
            try {
                somSeekBar.setMax(somPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Listener mode 0 downloads, 1 toggles Arabic audio, 2 toggles translation audio.
        arImage.setOnClickListener(new Hadith03ClickListener(this, 1));
        somImage.setOnClickListener(new Hadith03ClickListener(this, 2));
        arFab.setOnClickListener(new Hadith03ClickListener(this, 0));
        arSeekBar.setOnSeekBarChangeListener(new Hadith03SeekListener(this, 0));
        somSeekBar.setOnSeekBarChangeListener(new Hadith03SeekListener(this, 1));

        titleView.setText("Xadiithka 3aad");
        hadithView.setText(getString(R.string.name_03));
        translationView.setText(getString(R.string.nameT_03));

        // The text is read back from the views after setText, so the arrays hold exactly what is
        // shown.
        hadithLines = hadithView.getText().toString().split(";");
        translationLines = translationView.getText().toString().split(";");
        // The first tick runs 100 ms after the view is built and receives this fragment.
        // onDestroyView drops any pending posts with removeCallbacksAndMessages.
        try{handler.postDelayed(new FirstPagesTicker(27, this), 100);}
        catch (Exception e ){e.printStackTrace();}
        
        AudioUtils.setupView(view);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause Arabic & Somali audio if it's playing
        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
    }

    @Override
    public final void onStop() {
        // onStop repeats the pause from onPause. The isPlaying checks make the second call do
        // nothing when the audio is already paused.
        super.onStop();
        // Pause Arabic & Somali audio if it's playing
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
        // Pause Arabic & Somali audio if it's playing
        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        // Release comes after removeCallbacksAndMessages, so a ticker post still queued on this
        // handler can't run against a freed player.
        if (arPlayer != null) {
            arPlayer.release();
        }
        if (somPlayer != null) {
            somPlayer.release();
        }
    }





}
