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

/**
 * Page for hadith 17: shows the Arabic text and Somali translation with one player, seek bar and
 * play button per language.
 */
public class Hadith17Fragment extends Fragment {

    public TextView titleView;
    public TextView hadithText;
    public TextView translationText;

    /**
     * The Arabic player is arPlayer, the name the seek bar, click and ticker code use for it; the
     * Somali player is somPlayer.
     */
    public MediaPlayer somPlayer, arPlayer;
    public AppCompatSeekBar arSeekBar, somSeekBar;
    public FloatingActionButton fab;
    public ImageView arPlayerImage, somPlayerImage;
    public SharedPreferences sharedPreferences;
    public String[] hadithParts;
    public String[] translationParts;
    public final Handler handler = new Handler();
    /**
     * Pauses both players.
     */
    @Override
    public final void onPause() {
        // Calls the base class before pausing so both players stop whenever this lifecycle callback
        // runs.
        super.onPause();
        if (arPlayer != null && arPlayer.isPlaying()) arPlayer.pause();
        if (somPlayer != null && somPlayer.isPlaying()) somPlayer.pause();
    }
    /**
     * Pauses both players.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (arPlayer != null && arPlayer.isPlaying()) arPlayer.pause();
        if (somPlayer != null && somPlayer.isPlaying()) somPlayer.pause();
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        sharedPreferences = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        // Initialize UI references with resources from the view
        titleView = view.findViewById(R.id.tv_title);
        hadithText = view.findViewById(R.id.tv_xadith);
        translationText = view.findViewById(R.id.tv_translation);

        arSeekBar = view.findViewById(R.id.seekBar_ar);
        somSeekBar = view.findViewById(R.id.seekBar_som);

        fab = view.findViewById(R.id.fab_ar);
        arPlayerImage = view.findViewById(R.id.img_player_ar);
        somPlayerImage = view.findViewById(R.id.img_player_som);
        FrameLayout frameLayout = view.findViewById(R.id.frameAr);

        String ar = sharedPreferences.getString("shared_folder_ar", "");

        File arabicFile = new File (ar + File.separator + "h_17.mp3");
        if (!arabicFile.exists()) {
            // Both checks write the same frame; the Somali check keeps it shown when this file is
            // missing.
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        String somali = sharedPreferences.getString("shared_folder_som", "");
        File somaliFile = new File(somali + File.separator + "s_17.mp3");
        if (!arabicFile.exists() || !somaliFile.exists()) {
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        // Audio is played from bundled raw resources, not from the files checked above.
        arPlayer = MediaPlayer.create(requireContext(), R.raw.h_17);
        if (arPlayer != null) {
            try {
                // Seek bars count whole seconds: a 95,400 ms track gives a maximum of 95.
                arSeekBar.setMax(arPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somPlayer = MediaPlayer.create(requireContext(), R.raw.s_17);
        if (somPlayer != null) {
            try {
                somSeekBar.setMax(somPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Action codes: 1 is the Arabic player, 2 the Somali player, 0 the download button.
        arPlayerImage.setOnClickListener(new Hadith17ClickListener(this, 1));

        somPlayerImage.setOnClickListener(new Hadith17ClickListener(this, 2));
        fab.setOnClickListener(new Hadith17ClickListener(this, 0));

        // Seek bar index 0 drives the Arabic player and 1 the Somali player.
        arSeekBar.setOnSeekBarChangeListener(new Hadith17SeekListener(this, 0));
        somSeekBar.setOnSeekBarChangeListener(new Hadith17SeekListener(this, 1));

        titleView.setText("Xadiithka 17aad");
        hadithText.setText(getString(R.string.name_17));
        translationText.setText(getString(R.string.nameT_17));
        // Split the Arabic and Somali text on ';'
        hadithParts = hadithText.getText().toString().split(";");
        translationParts = translationText.getText().toString().split(";");

        // Start the progress ticker after 100 ms
        try {
            // The ticker gets 11 as its index and this fragment as its owner.
            handler.postDelayed(new ProgressTicker(11, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioUtils.setupView(view);
        return view;
    }
    /**
     * Pauses both players, stops the ticker and releases the players.
     */
    @Override
    public final void onDestroyView() {
        // Same pause as in the other lifecycle callbacks, so no audio keeps playing after the page
        // leaves.
        super.onDestroyView();
        if (arPlayer != null && arPlayer.isPlaying()) arPlayer.pause();
        if (somPlayer != null && somPlayer.isPlaying()) somPlayer.pause();
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        if (arPlayer != null) arPlayer.release();
        if (somPlayer != null) somPlayer.release();
    }
}
