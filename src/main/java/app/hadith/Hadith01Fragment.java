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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.velrito.arbaciin.R;

import java.io.File;

import audio.AudioUtils;

/**
 * Screen for hadith 1: Arabic text with its translation, two audio tracks with play buttons and
 * seek bars, and a download prompt.
 */
public class Hadith01Fragment extends androidx.fragment.app.Fragment {

	public static final int DEFAULT_INDEX = 0;
	
	public String[] hadithWords;
	public String[] translationWords;
	public SharedPreferences prefs;
	public final Handler handler = new Handler();
	
	public TextView titleView;
	public TextView hadithView;
	public TextView translationView;
	
	public ImageView firstPlayButton;
	public ImageView secondPlayButton;
	
	public AppCompatSeekBar firstSeekBar;
	public AppCompatSeekBar secondSeekBar;
	
	public FloatingActionButton playFab;
	
	public MediaPlayer firstPlayer;
	public MediaPlayer secondPlayer;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment, container, false);
		
		prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

		titleView = v.findViewById(R.id.tv_title);
		hadithView = v.findViewById(R.id.tv_xadith);
		translationView = v.findViewById(R.id.tv_translation);
		
		firstSeekBar = v.findViewById(R.id.seekBar_ar);
		secondSeekBar = v.findViewById(R.id.seekBar_som);
		
		playFab = v.findViewById(R.id.fab_ar);
		
		firstPlayButton = v.findViewById(R.id.img_player_ar);
		secondPlayButton = v.findViewById(R.id.img_player_som);
		
		FrameLayout firstFrame = v.findViewById(R.id.frameAr);
		
		// An empty default gives a path built from whatever resolveFolder returns for "".
		String shared_folder_ar = prefs.getString("shared_folder_ar", "");
		String AL_FOLDER = shared_folder_ar + File.separator + "h_01.mp3";
		File playFileAL = new File(AL_FOLDER);
		if (!playFileAL.exists()) {
			firstFrame.setVisibility(View.VISIBLE);
		} else {
			firstFrame.setVisibility(View.GONE);
		}

		// Both checks write to the same frame, so it shows while h_01.mp3 or s_01.mp3 is
		// missing.
		String shared_folder_som = prefs.getString("shared_folder_som", "");
		String SO_FOLDER = shared_folder_som + File.separator + "s_01.mp3";
		File playFileSO = new File(SO_FOLDER);
		if (!playFileAL.exists() || !playFileSO.exists()) {
			firstFrame.setVisibility(View.VISIBLE);
		} else {
			firstFrame.setVisibility(View.GONE);
		}

		// Playback uses the bundled raw resource, not the file checked above; create returns null
		// when the resource cannot be prepared, so every later use tests for null.
		firstPlayer = MediaPlayer.create(requireContext(), R.raw.h_01);
		if (firstPlayer != null) {
			try {
				int duration = firstPlayer.getDuration();
				// Seek bars count whole seconds; a 95400 ms track gives max 95, and the last 400
				// ms cannot be reached by dragging.
				firstSeekBar.setMax(duration / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		secondPlayer = MediaPlayer.create(requireContext(), R.raw.s_01);
		if (secondPlayer != null) {
			try {
				int duration = secondPlayer.getDuration();
				secondSeekBar.setMax(duration / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Listener index 0 is the fab, 1 the Arabic button, 2 the Somali button; this must match
		// the switch in the click listener.
		firstPlayButton.setOnClickListener(new Hadith01ClickListener(this, 1));
		secondPlayButton.setOnClickListener(new Hadith01ClickListener(this, 2));
		playFab.setOnClickListener(new Hadith01ClickListener(this, 0));
		
		// Seek index 0 drives firstPlayer and 1 drives secondPlayer.
		firstSeekBar.setOnSeekBarChangeListener(new HadithSeekListenerGeneric(this, 0));
		secondSeekBar.setOnSeekBarChangeListener(new HadithSeekListenerGeneric(this, 1));
		
		titleView.setText("Xadiithka 1aad");
		hadithView.setText(getString(R.string.name_01));
		translationView.setText(getString(R.string.nameT_01));
		
		// Splits the displayed text on ";" into the segments the delayed task posted below works
		// with.
		hadithWords = hadithView.getText().toString().split(";");
		translationWords = translationView.getText().toString().split(";");
		
		try {
			// First run is 100 ms after the view is built.
			handler.postDelayed(new FirstPagesTicker(25, this), 100L);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AudioUtils.setupView(v);

		return v;
	}

	@Override
	public final void onPause() {
		// All three overrides call the base class and pause both players,
		// so they can resume later; only onDestroyView, with the view gone, releases them.
		super.onPause();
		if (firstPlayer != null && firstPlayer.isPlaying()) {
			firstPlayer.pause();
		}
		if (secondPlayer != null && secondPlayer.isPlaying()) {
			secondPlayer.pause();
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		if (firstPlayer != null && firstPlayer.isPlaying()) {
			firstPlayer.pause();
		}
		if (secondPlayer != null && secondPlayer.isPlaying()) {
			secondPlayer.pause();
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		if (firstPlayer != null && firstPlayer.isPlaying()) {
			firstPlayer.pause();
		}
		if (secondPlayer != null && secondPlayer.isPlaying()) {
			secondPlayer.pause();
		}
		// The view is gone: stop the ticker and free both players; onCreateView makes new ones.
		handler.removeCallbacksAndMessages(null);
		if (firstPlayer != null) {
			firstPlayer.release();
		}
		if (secondPlayer != null) {
			secondPlayer.release();
		}
	}
}
