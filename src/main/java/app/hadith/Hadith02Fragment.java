/*
 * Builds the screen for hadith 2 and owns its two audio players. onCreateView inflates the shared
 * layout and shows or hides a frame depending on whether two mp3 files exist in folders stored in
 * preferences. It creates the Arabic and Somali players from bundled raw resources, sizes the seek
 * bars in seconds, and passes this fragment with a mode number to click and seek listeners and to
 * a delayed ticker. Those helpers get the fragment itself, whose views, players and split text are
 * public fields. The lifecycle methods pause any running player, and onDestroyView also drops
 * pending handler messages and releases both players.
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

public class Hadith02Fragment extends Fragment {
    public TextView tv_title, tv_xadith, tv_translation;
    public AppCompatSeekBar sb_ar, sb_som;
    public FloatingActionButton fab_ar;
    public MediaPlayer arPlayer, somPlayer;
    public ImageView arImage, somImage;
    /**
     * Set in onCreateView from the displayed texts split on ';', so "a;b;c" gives three parts and
     * text with no ';' gives one.
     */
    public String []hadithParts, translationParts;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment;
     * onDestroyView clears everything posted to it.
     */
    public final Handler handler = new Handler();
    public SharedPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment, container, false);
        // Private preferences file whose shared_folder_ar and shared_folder_som keys give the
        // folders checked below.
        prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_xadith = rootView.findViewById(R.id.tv_xadith);
        tv_translation = rootView.findViewById(R.id.tv_translation);
        sb_ar = rootView.findViewById(R.id.seekBar_ar);
        sb_som = rootView.findViewById(R.id.seekBar_som);
        fab_ar = rootView.findViewById(R.id.fab_ar);
        arImage = rootView.findViewById(R.id.img_player_ar);
        somImage = rootView.findViewById(R.id.img_player_som);
        FrameLayout frameAr = rootView.findViewById(R.id.frameAr);
        // The frame is shown while the audio file is missing from the shared folder
        String folderAr = prefs.getString("shared_folder_ar", "");
        File arabicFile = new File(folderAr + File.separator + "h_02.mp3");
        if (arabicFile.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }

        // This second check writes the same frame, so it hides the frame only when both files
        // are there.
        String folderSom = prefs.getString("shared_folder_som", "");
        File somaliFile = new File(folderSom + File.separator + "s_02.mp3");
        if (arabicFile.exists() && somaliFile.exists()) {
            frameAr.setVisibility(View.GONE);
        } else {
            frameAr.setVisibility(View.VISIBLE);
        }
        // MediaPlayer.create returns null if the raw resource can't be prepared, which is why each
        // use of a player checks for null.
        arPlayer = MediaPlayer.create(requireContext(), R.raw.h_02);
        if (arPlayer != null) {
            try{
                int arabicDuration = arPlayer.getDuration();
                // Integer division truncates: a 95600 ms track gives a max of 95 seconds.
                sb_ar.setMax(arabicDuration/1000);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        somPlayer = MediaPlayer.create(requireContext(), R.raw.s_02);
        if (somPlayer != null) {
            try{
                int somaliDuration = somPlayer.getDuration();
                sb_som.setMax(somaliDuration/1000);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Each listener gets this fragment and a mode number that selects which control it serves.
        arImage.setOnClickListener(new Hadith02ClickListener(this, 1));
        somImage.setOnClickListener(new Hadith02ClickListener(this, 2));
        fab_ar.setOnClickListener(new Hadith02ClickListener(this, 0));
        sb_ar.setOnSeekBarChangeListener(new ReaderSeekListener(this, 0));
        sb_som.setOnSeekBarChangeListener(new ReaderSeekListener(this, 1));
        tv_title.setText("Xadiithka 2aad");
        tv_xadith.setText(getString(R.string.name_02));
        tv_translation.setText(getString(R.string.nameT_02));
        // The text is split after setText, so the parts come from the text as the view holds it.
        hadithParts = tv_xadith.getText().toString().split(";");
        translationParts = tv_translation.getText().toString().split(";");
        try {
            // The first tick runs about 100 ms after the view is built; a failure to post is
            // printed, not thrown.
            handler.postDelayed(new FirstPagesTicker(26, this), 100);
        }catch (Exception e){
            e.printStackTrace();
        }
        AudioUtils.setupView(rootView);
        return rootView;
    }

    /**
     * onPause, onStop and onDestroyView all pause whichever player is running, so audio never goes
     * on once the screen is left.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // isPlaying guards pause, which is only valid on a started or paused player.
        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }
        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
    }

    @Override
    public final void onStop() {
        // Same checks as onPause; a player already paused there is skipped here because isPlaying
        // is false.
        super.onStop();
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
        // Messages are cleared before the release calls, so no tick still queued on this handler
        // runs after the players are released.
        if (arPlayer != null) {
            arPlayer.release();
        }
        if (somPlayer != null) {
            somPlayer.release();
        }
    }
}
