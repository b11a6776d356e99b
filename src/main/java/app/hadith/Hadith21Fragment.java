/*
 * Shows hadith 21 with its Arabic text, translation and two audio tracks, Arabic and Somali, each
 * with a play icon and a seek bar. onCreateView finds the views and shows frameAr when either mp3
 * is missing from the folders saved in preferences. It then creates both players from bundled raw
 * resources, attaches click and seek listeners that receive this fragment, and posts a delayed
 * ticker. Pausing happens in onPause, onStop and onDestroyView; onDestroyView also empties the
 * handler and releases both players, so players exist again only after a fresh onCreateView.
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

/**
 * The public fields are the shared state that the listener and ticker objects reach through the
 * fragment reference they are given.
 */
public class Hadith21Fragment extends Fragment {
    public AppCompatSeekBar somaliSeekBar, arabicSeekBar;
    public MediaPlayer arabicPlayer, somaliPlayer;
    public TextView titleView, hadithView, translationView;
    public ImageView arabicIcon, somaliIcon;
    public SharedPreferences prefs;
    public final Handler handler = new Handler();
    public FloatingActionButton arabicFab;
    public static final int ZERO_INDEX = 0;
    public String[] hadithParts;
    public String[] translationParts;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment, container, false);
        // The private preference file holds the two audio folder paths, and a missing key falls
        // back to the default passed to getString.
        prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);
        titleView = view.findViewById(R.id.tv_title);

        hadithView = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);

        arabicSeekBar = view.findViewById(R.id.seekBar_ar);
        somaliSeekBar = view.findViewById(R.id.seekBar_som);

        arabicFab = view.findViewById(R.id.fab_ar);

        arabicIcon = view.findViewById(R.id.img_player_ar);
        somaliIcon = view.findViewById(R.id.img_player_som);

        FrameLayout frameAr = view.findViewById(R.id.frameAr);

        String folderPath = prefs.getString("shared_folder_ar", "");
        // The existence of these files decides only whether frameAr is shown; the players below
        // play bundled raw resources instead.
        File arabicFile = new File(folderPath + File.separator + "h_21.mp3");
        File somaliFile = new File(prefs.getString("shared_folder_som", "") + File.separator + "s_21.mp3");

        if (!arabicFile.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        }
        else {
            frameAr.setVisibility(View.GONE);
        }
        // This second check writes the same frame, so it keeps the frame shown while either
        // file is missing.
        if (!arabicFile.exists() || !somaliFile.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        }
        else {
            frameAr.setVisibility(View.GONE);
        }

        // MediaPlayer.create returns null if the resource cannot be prepared, hence the null
        // checks here and in the lifecycle methods. Duration is in milliseconds, so 130,900 ms
        // sets a max of 130 seconds.
        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_21);
        if (arabicPlayer != null) {
            try {
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The Somali bar uses the same whole-second scale as the Arabic one.
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_21);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The icons get modes 1 and 2 and the floating button gets mode 0; the two seek bars get 0
        // and 1.
        arabicIcon.setOnClickListener(new PlayClickListener21(this, 1));
        somaliIcon.setOnClickListener(new PlayClickListener21(this, 2));
        arabicFab.setOnClickListener(new PlayClickListener21(this, 0));
        arabicSeekBar.setOnSeekBarChangeListener(new SeekBarListener21(this, 0));
        somaliSeekBar.setOnSeekBarChangeListener(new SeekBarListener21(this, 1));

        titleView.setText("Xadiithka 21aad");
        hadithView.setText(getString(R.string.name_21));

        translationView.setText(getString(R.string.nameT_21));

        // These splits read the text back from the views, so they must come after setText.
        // Trailing empty pieces are dropped, and text without ';' stays as one element.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");


        try {
            // The ticker is given this fragment and first runs 100 ms later; only a failure to
            // post is caught and logged.
            handler.postDelayed(new ProgressTicker(15, this), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(view);

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();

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

        // This repeats onPause's check, so a track already paused there is left alone.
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
        // Callbacks were removed just above, so nothing still queued on this handler runs once the
        // players are released.
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }
}
