/*
 * Sets up the page for hadith 18 from the shared layout. It checks the preference-stored folders
 * for h_18.mp3 and s_18.mp3 to decide whether the download frame shows, and loads both
 * MediaPlayers from raw resources, with seek bar ranges in seconds. It attaches click listeners to
 * the icons and download button and HadithSeekListener18 to the bars. The texts are split into
 * parts, and a ProgressTicker is posted after 100 ms. The players persist until onDestroyView,
 * which clears the handler's queue and releases them.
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

/** @noinspection ALL*/
public class HadithAudioFragment18 extends Fragment {

    /**
     * Runnables posted here run on the looper of the creating thread, normally the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Each player is null when MediaPlayer.create fails, and every listener checks for that before
     * using it.
     */
    public MediaPlayer arabicPlayer, somaliPlayer;

    public ImageView arabicPlayIcon, somaliPlayIcon;
    public FloatingActionButton arabicFab;
    public AppCompatSeekBar arabicSeekBar, somaliSeekBar;

    public SharedPreferences prefs;
    public TextView  titleView, hadithView, translationView;
    public String[] hadithParts;
    public String[] translationParts;
    public static final int startPosition = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        // The "SHARED_FOLDER" preferences supply the download folders; the default "" is used when
        // a key was never written.
        prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);
        titleView = view.findViewById(R.id.tv_title);
        hadithView = view.findViewById(R.id.tv_xadith);
        translationView = view.findViewById(R.id.tv_translation);
        arabicSeekBar = view.findViewById(R.id.seekBar_ar);
        somaliSeekBar = view.findViewById(R.id.seekBar_som);
        arabicFab = view.findViewById(R.id.fab_ar);
        arabicPlayIcon = view.findViewById(R.id.img_player_ar);
        somaliPlayIcon = view.findViewById(R.id.img_player_som);
        FrameLayout frameAr = view.findViewById(R.id.frameAr);

        // The frame is shown only while the audio file is missing on the device
        String shared_folder_ar = prefs.getString("shared_folder_ar", "");
        File fileAr = new File(shared_folder_ar + File.separator + "h_18.mp3");
        if (fileAr.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }
        String shared_folder_som = prefs.getString("shared_folder_som", "");
        File fileSom = new File(shared_folder_som + File.separator + "s_18.mp3");
        // This second test decides the outcome: the frame is gone only when both files are
        // present; otherwise it stays visible.
        if (fileAr.exists() && fileSom.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }

        // The player is built from the bundled resource R.raw.h_18, independent of whether the
        // downloaded file exists.
        arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_18);
        if (arabicPlayer != null) {
            try {
                // The max is in seconds, as HadithSeekListener18 multiplies progress by 1000. A
                // 61,800 ms clip gives max 61.
                arabicSeekBar.setMax(arabicPlayer.getDuration() / 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_18);
        if (somaliPlayer != null) {
            try {
                somaliSeekBar.setMax(somaliPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Indexes 1 and 2 are passed for the Arabic and Somali icons, and 0 for the download
        // button.
        arabicPlayIcon.setOnClickListener(new Hadith18ClickListener(this,1));
        somaliPlayIcon.setOnClickListener(new Hadith18ClickListener(this,2));
        arabicFab.setOnClickListener(new Hadith18ClickListener(this,0));


        // HadithSeekListener18 treats 0 as Arabic and any other index as Somali.
        arabicSeekBar.setOnSeekBarChangeListener(new HadithSeekListener18(this,0));
        somaliSeekBar.setOnSeekBarChangeListener(new HadithSeekListener18(this,1));


        titleView.setText("Xadiithka 18aad");
        hadithView.setText(getString(R.string.name_18));
        translationView.setText(getString(R.string.nameT_18));

        // With "x;y" the array is {"x","y"}. Text without ';' becomes a single element, and
        // trailing empty pieces are discarded by split.
        hadithParts = hadithView.getText().toString().split(";");
        translationParts = translationView.getText().toString().split(";");


        try {
            // This runs once after 100 ms with the value 12 and this fragment, after every field
            // above is assigned.
            handler.postDelayed(new ProgressTicker(12,this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioUtils.setupView(view);
        return view;
    }

    /**
     * onPause, onStop and onDestroyView pause both players; onPause and onStop keep them, so
     * position is kept for a later resume, and onDestroyView, with the view gone, releases them.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Pause only when playing, so a prepared but never-started player is not paused.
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
        if (arabicPlayer != null) {
            arabicPlayer.release();
        }
        if (somaliPlayer != null) {
            somaliPlayer.release();
        }
    }


}
