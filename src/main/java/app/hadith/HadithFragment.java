/*
 * Builds one hadith page that shows Arabic text and a Somali translation, each with its own player
 * backed by a bundled raw audio resource. onCreateView inflates the layout and creates both
 * MediaPlayers. It then sizes the seek bars in whole seconds and attaches seek listeners that read
 * this fragment's public player fields. Next it splits both texts into semicolon segments and
 * posts a ProgressTicker on the handler. The lifecycle callbacks pause whichever player is
 * playing, and onDestroyView also clears the handler and releases both players, so the players are
 * unusable after that point.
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

public class HadithFragment extends Fragment {

    public SharedPreferences prefs;

    public TextView titleView, hadithView, translationView;

    public ImageView arIcon, somIcon;

    /**
     * Semicolon-separated pieces of the displayed Arabic and Somali text, filled near the end of
     * onCreateView from what the views actually show.
     */
    public String[] arSegments, somSegments;

    public AppCompatSeekBar arSeekBar, somSeekBar;
    public FloatingActionButton arFab;

    public MediaPlayer arPlayer, somPlayer;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment; it
     * runs the posted ticker and is cleared in onDestroyView.
     */
    public final Handler handler = new Handler();

    public final static int defaultIndex = 0;


    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        titleView       = view.findViewById(R.id.tv_title);
        hadithView      = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);

        arSeekBar  = view.findViewById(R.id.seekBar_ar);
        somSeekBar = view.findViewById(R.id.seekBar_som);

        arFab   = view.findViewById(R.id.fab_ar);
        arIcon  = view.findViewById(R.id.img_player_ar);
        somIcon = view.findViewById(R.id.img_player_som);

        FrameLayout frameAr = view.findViewById(R.id.frameAr);

        // The stored folder paths only decide whether frameAr is shown; playback below uses the
        // bundled raw resources, not these files.
        String sharedAr = prefs.getString("shared_folder_ar", "");
        File arabic = new File(sharedAr + File.separator + "h_19.mp3");
        if (!arabic.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }

        String sharedSom = prefs.getString("shared_folder_som", "");
        File somali = new File(sharedSom + File.separator + "s_19.mp3");
        // This check also sets frameAr, so it keeps it shown while either file is missing.
        if (!arabic.exists() || !somali.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        } else {
            frameAr.setVisibility(View.GONE);
        }

        // MediaPlayer.create returns null when the resource cannot be prepared, so each use of
        // these players here and in the seek listener checks for null first.
        arPlayer = MediaPlayer.create(requireContext(), R.raw.h_19);
        if (arPlayer != null) {
            try {
                // The bar counts whole seconds, and integer division truncates: a 65,500 ms track
                // gives a max of 65. The seek listener multiplies by 1000 to get back to
                // milliseconds.
                arSeekBar.setMax(arPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        somPlayer = MediaPlayer.create(requireContext(), R.raw.s_19);
        if (somPlayer != null) {
            try {
                somSeekBar.setMax(somPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        arIcon.setOnClickListener(new Hadith19ClickListener(this, 1));
        somIcon.setOnClickListener(new Hadith19ClickListener(this, 2));
        arFab.setOnClickListener(new Hadith19ClickListener(this, 0));

        // Mode 0 makes HadithSeekListener seek arPlayer, and any other mode makes it seek
        // somPlayer.
        arSeekBar.setOnSeekBarChangeListener(new HadithSeekListener(this, 0));
        somSeekBar.setOnSeekBarChangeListener(new HadithSeekListener(this, 1));

        titleView.setText("Xadiithka 19aad");
        hadithView.setText(getString(R.string.name_19));
        translationView.setText(getString(R.string.nameT_19));

        // The segments are read back from the views after setText, so they match the displayed
        // text. For example "a;b;c" gives three pieces, and text without a semicolon gives one;
        // trailing empty pieces are dropped by split.
        arSegments  = hadithView.getText().toString().split(";");
        somSegments = translationView.getText().toString().split(";");

        try {
            // The ticker is posted only after both segment arrays exist, and its first run comes
            // 100 ms later.
            handler.postDelayed(new ProgressTicker(13, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioUtils.setupView(view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isPlaying guards mean pause is called only on a playing player; onStop and
        // onDestroyView repeat the same guarded pauses.
        if (arPlayer != null && arPlayer.isPlaying()) { arPlayer.pause(); }
        if (somPlayer  != null && somPlayer.isPlaying()) { somPlayer.pause(); }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (arPlayer != null && arPlayer.isPlaying()) { arPlayer.pause(); }
        if (somPlayer  != null && somPlayer.isPlaying()) { somPlayer.pause(); }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (arPlayer != null && arPlayer.isPlaying()) { arPlayer.pause(); }
        if (somPlayer  != null && somPlayer.isPlaying()) { somPlayer.pause(); }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        if (arPlayer != null) { arPlayer.release(); }
        if (somPlayer != null) { somPlayer.release(); }
    }
}
