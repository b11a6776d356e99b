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

public class Hadith27Fragment extends androidx.fragment.app.Fragment {

	public static final int DEFAULT_INDEX = 0;
	
	public String[] hadithWords;
	public String[] translationWords;
	public SharedPreferences prefs;
	public final Handler handler = new Handler();
	
	public TextView titleView;
	public TextView hadithView;
	public TextView translationView;
	
	public ImageView arabicPlayButton;
	public ImageView somaliPlayButton;
	
	public AppCompatSeekBar arabicSeekBar;
	public AppCompatSeekBar somaliSeekBar;
	
	public FloatingActionButton downloadFab;
	
	public MediaPlayer arabicPlayer;
	public MediaPlayer somaliPlayer;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment, container, false);
		
		prefs = requireContext().getSharedPreferences("SHARED_FOLDER", Context.MODE_PRIVATE);

		titleView = v.findViewById(R.id.tv_title);
		hadithView = v.findViewById(R.id.tv_xadith);
		translationView = v.findViewById(R.id.tv_translation);
		
		arabicSeekBar = v.findViewById(R.id.seekBar_ar);
		somaliSeekBar = v.findViewById(R.id.seekBar_som);
		
		downloadFab = v.findViewById(R.id.fab_ar);
		
		arabicPlayButton = v.findViewById(R.id.img_player_ar);
		somaliPlayButton = v.findViewById(R.id.img_player_som);
		
		FrameLayout frameAr = v.findViewById(R.id.frameAr);
		
		String shared_folder_ar = prefs.getString("shared_folder_ar", "");
		String arabicPath = shared_folder_ar + File.separator + "h_27.mp3";
		File arabicFile = new File(arabicPath);
		if (!arabicFile.exists()) {
			frameAr.setVisibility(View.VISIBLE);
		} else {
			frameAr.setVisibility(View.GONE);
		}

		String shared_folder_som = prefs.getString("shared_folder_som", "");
		String somaliPath = shared_folder_som + File.separator + "s_27.mp3";
		File somaliFile = new File(somaliPath);
		// This second check writes the same frame, so it keeps the frame shown while either file
		// is missing.
		if (!arabicFile.exists() || !somaliFile.exists()) {
			frameAr.setVisibility(View.VISIBLE);
		} else {
			frameAr.setVisibility(View.GONE);
		}

		// Plays the bundled raw resource, not the checked file; null on failure is guarded before
		// each use.
		arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_27);
		if (arabicPlayer != null) {
			try {
				int duration = arabicPlayer.getDuration();
				// Seek range is in whole seconds, so 61800 ms gives max 61.
				arabicSeekBar.setMax(duration / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_27);
		if (somaliPlayer != null) {
			try {
				int duration = somaliPlayer.getDuration();
				somaliSeekBar.setMax(duration / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Index 0 is the fab, 1 the Arabic button, 2 the Somali button, matching
		// Hadith27ClickListener.
		arabicPlayButton.setOnClickListener(new Hadith27ClickListener(this, 1));
		somaliPlayButton.setOnClickListener(new Hadith27ClickListener(this, 2));
		downloadFab.setOnClickListener(new Hadith27ClickListener(this, 0));
		
		arabicSeekBar.setOnSeekBarChangeListener(new Hadith27SeekListener(this, 0));
		somaliSeekBar.setOnSeekBarChangeListener(new Hadith27SeekListener(this, 1));
		
		titleView.setText("Xadiithka 27aad");
		hadithView.setText(getString(R.string.name_27));
		translationView.setText(getString(R.string.nameT_27));
		
		// Splits the shown text on ";" into segments for the ticker task.
		hadithWords = hadithView.getText().toString().split(";");
		translationWords = translationView.getText().toString().split(";");
		
		try {
			// The ticker starts 100 ms after the view is created.
			handler.postDelayed(new ProgressTicker(21, this), 100L);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AudioUtils.setupView(v);

		return v;
	}

	@Override
	public final void onPause() {
		// Each of these lifecycle overrides pauses both players but keeps them, so playback can
		// resume at the same point.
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
