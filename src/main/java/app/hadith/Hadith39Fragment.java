/*
 * Builds the page for one hadith with an ar and a som audio track. onCreateView inflates the
 * shared layout and uses the saved folder paths to show or hide frameAr. It creates a MediaPlayer
 * per raw track and passes this fragment to click and seek listeners that work through its public
 * fields. It then splits the two texts on ';' and posts a progress updater. The lifecycle
 * overrides pause playback, and onDestroyView also clears the handler and releases both players.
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

public class Hadith39Fragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public SharedPreferences sp;
    public TextView tvTitle,tvXadith,tvTranslation;
    public AppCompatSeekBar seekBarAr,seekBarSom;
    public FloatingActionButton arFab;
    public ImageView arPlayButton,somPlayButton;

    /**
     * Hadith text and translation split into segments in onCreateView.
     */
    public String[] xadith, translation;

    /**
     * Null when MediaPlayer.create failed; every use in this class checks for null first.
     */
    public MediaPlayer arPlayer, somPlayer;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    public final Handler handler = new Handler();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment, container, false);

        sp = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

        tvTitle = v.findViewById(R.id.tv_title);
        tvXadith = v.findViewById(R.id.tv_xadith);
        tvTranslation = v.findViewById(R.id.tv_translation);
        seekBarAr = v.findViewById(R.id.seekBar_ar);
        seekBarSom = v.findViewById(R.id.seekBar_som);
        arFab = v.findViewById(R.id.fab_ar);
        arPlayButton = v.findViewById(R.id.img_player_ar);
        somPlayButton = v.findViewById(R.id.img_player_som);

        FrameLayout frameAr = v.findViewById(R.id.frameAr);

        // The frame is shown while the audio file is missing from the saved folder
        String folderAr = sp.getString("shared_folder_ar", "");
        File arabicFile = new File(folderAr + File.separator + "h_39.mp3");
        if(!arabicFile.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        }else {
            frameAr.setVisibility(View.GONE);
        }

        String folderSom = sp.getString("shared_folder_som", "");
        File somaliFile = new File(folderSom + File.separator + "s_39.mp3");
        // This check decides the final state: the frame is visible when either file is missing and
        // hidden only when both exist, so the check above always gets overwritten.
        if(!arabicFile.exists() || !somaliFile.exists()) {
            frameAr.setVisibility(View.VISIBLE);
        }else {
            frameAr.setVisibility(View.GONE);
        }

        // Loads the bundled raw resource rather than the file checked above; a null result skips
        // the duration step and leaves the bar's max unchanged.
        arPlayer = MediaPlayer.create(requireContext(),R.raw.h_39);
        if (arPlayer != null) {
            try {
                // The duration is in ms and the bar in whole seconds: 61,900 ms becomes max 61.
                seekBarAr.setMax(arPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        somPlayer = MediaPlayer.create(requireContext(),R.raw.s_39);
        if (somPlayer != null) {
            try {
                seekBarSom.setMax(somPlayer.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The index selects the action: 1 for the ar button, 2 for the som button, 0 for the
        // download button.
        arPlayButton.setOnClickListener(new PlayClickListener39(this, 1));
        somPlayButton.setOnClickListener(new PlayClickListener39(this, 2));

        arFab.setOnClickListener(new PlayClickListener39(this, 0));

        // Index 0 binds the ar bar, 1 the som bar.
        seekBarAr.setOnSeekBarChangeListener(new SeekListener39(this, 0));
        seekBarSom.setOnSeekBarChangeListener(new SeekListener39(this, 1));


        tvTitle.setText("Xadiithka 39aad");
        tvXadith.setText(getString(R.string.name_39));
        tvTranslation.setText(getString(R.string.nameT_39));

        // Each ';' starts a new element, e.g. "x;y" gives two; text without ';' gives one element.
        xadith = tvXadith.getText().toString().split(";");
        translation = tvTranslation.getText().toString().split(";");


        try {
            // The updater gets the constant 3 and this fragment, and first runs 100 ms after the
            // view is built.
            handler.postDelayed(new ProgressUpdater(3, this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs last, on the inflated root, after every view is bound.
        audio.AudioUtils.setupView(v);

        return v;
    }

    @Override
    public final void onDestroyView() {
        // Each of these three overrides calls the base class and then pauses any playing track, so
        // audio never keeps playing after the fragment leaves view.
        super.onDestroyView();

        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }

        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
        // The view is gone: stop the ticker and free both players; onCreateView makes new ones.
        handler.removeCallbacksAndMessages(null);
        if (arPlayer != null) {
            arPlayer.release();
        }
        if (somPlayer != null) {
            somPlayer.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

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

        if (arPlayer != null && arPlayer.isPlaying()) {
            arPlayer.pause();
        }

        if (somPlayer != null && somPlayer.isPlaying()) {
            somPlayer.pause();
        }
    }
}
