/*
 * Presents hadith 20 with Arabic and Somali recordings. onCreateView shows frameAr unless both
 * downloaded files are present and creates two MediaPlayers from raw resources. Each seek bar is
 * sized in seconds to match HadithSeekListener20, which multiplies progress by 1000. Click
 * handling goes to Hadith20ClickListener, and a ProgressTicker is posted on the handler; all of
 * these receive this fragment and use its public fields. Pause, stop and view teardown halt
 * playback, and teardown also clears pending callbacks and releases both players.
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

public class HadithAudioFragment20 extends Fragment {
    public TextView titleView, hadithView, translationView;
    /**
     * This Handler is bound to the looper of the thread that constructs the fragment. It carries
     * the ticker and is emptied in onDestroyView.
     */
    public final Handler handler = new Handler();
    public SharedPreferences sharedPreferences;
    /**
     * Each player is null when MediaPlayer.create fails, which is why every access checks first.
     * They are public so the listener classes given this fragment can use them.
     */
    public MediaPlayer mediaPlayer, mediaPlayerSom;
    public AppCompatSeekBar arabicSeekBar, somaliSeekBar;
    public ImageView img_ar, img_som;
    public FloatingActionButton fab_ar;
    /**
     * Parts of the displayed texts split on ';'. For example, "x;y" gives two parts, and trailing
     * empty pieces are dropped.
     */
    public String[] hadithParts, translationParts;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        // The keys shared_folder_ar and shared_folder_som in this private preferences file hold
        // the download folders checked below.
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
        // The Somali check below keeps the frame shown when h_20.mp3 is missing.
        if (!new File(folderAr + File.separator + "h_20.mp3").exists()) frame.setVisibility(View.VISIBLE);
        else frame.setVisibility(View.GONE);
        String folderSom = sharedPreferences.getString("shared_folder_som", "");
        // frameAr ends up gone only when both h_20.mp3 and s_20.mp3 exist. If either is missing,
        // it stays visible.
        if (frame.getVisibility() == View.VISIBLE || !new File(folderSom + File.separator + "s_20.mp3").exists()) frame.setVisibility(View.VISIBLE);
        else frame.setVisibility(View.GONE);

        //CREATE MEDIA PLAYER OF ARABIC AND SOMALI VOICE RECORD------------//
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.h_20);
        if (mediaPlayer != null) {
            try {
                // Whole seconds: a 95,500 ms track gives a max of 95. Dragging to 95 makes
                // HadithSeekListener20 call seekTo(95000).
                arabicSeekBar.setMax(mediaPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mediaPlayerSom = MediaPlayer.create(requireContext(), R.raw.s_20);
        if (mediaPlayerSom != null) {
            try {
                somaliSeekBar.setMax(mediaPlayerSom.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //CREATE MEDIA PLAYER OF ARABIC AND SOMALI VOICE RECORD------------//

        img_ar.setOnClickListener(new Hadith20ClickListener(this, 1));
        // Modes 1, 2 and 0 bind the Arabic button, the Somali button and the fab to one listener
        // class.
        img_som.setOnClickListener(new Hadith20ClickListener(this, 2));
        fab_ar.setOnClickListener(new Hadith20ClickListener(this, 0));

       // Mode 0 targets mediaPlayer and mode 1 targets mediaPlayerSom in HadithSeekListener20.
       arabicSeekBar.setOnSeekBarChangeListener(new HadithSeekListener20(this, 0));

        somaliSeekBar.setOnSeekBarChangeListener(new HadithSeekListener20(this, 1));

        titleView.setText("Xadiithka 20aad");
        hadithView.setText(getString(R.string.name_20) );
        translationView.setText(getString(R.string.nameT_20));

        // Split after the texts are set from string resources, so a resource without ';' gives a
        // single part.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");

        try {
            // The ticker starts 100 ms after view creation and receives 14 and this fragment.
            handler.postDelayed(new ProgressTicker(14, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(view);
        return view;
    }

    /**
     * Pauses both players and calls the base class. onStop and onDestroyView repeat this, so audio
     * stops on any of these lifecycle exits.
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
        // Same pause as onPause. The isPlaying checks make repeating it harmless.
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
        // Playback is paused, then the release below frees both players permanently. A later
        // onCreateView creates fresh ones.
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
