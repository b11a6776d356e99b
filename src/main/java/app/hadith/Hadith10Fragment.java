/*
 * Builds the screen for hadith 10 on the shared fragment layout. It shows the download frame
 * unless both h_10.mp3 and s_10.mp3 exist under the preference folders, prepares two MediaPlayers
 * from bundled raw audio, and sizes the seek bars in seconds. The buttons go to
 * Hadith10ClickListener and the bars to Hadith10SeekListener, which reads arabicPlayer and
 * somaliPlayer from this fragment. The text views are filled and split on ';', then a
 * ProgressTicker is posted on the handler. The players are paused on pause and stop, and freed in
 * onDestroyView.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.velrito.arbaciin.R;

import java.io.File;

import audio.AudioUtils;

public class Hadith10Fragment extends androidx.fragment.app.Fragment {

	public static final int DEFAULT_INDEX = 0;
	
	/**
	 * Segments of the Arabic and translation text, split on ';' once the text views have been
	 * filled.
	 */
	public String[] hadithWords;
	public String[] translationWords;
	public SharedPreferences prefs;
	/**
	 * Bound to the thread that constructs the fragment; it runs the ticker and is emptied in
	 * onDestroyView.
	 */
	public final Handler handler = new Handler();
	
	public TextView titleView;
	public TextView hadithView;
	public TextView translationView;
	
	public ImageView arabicPlayButton;
	public ImageView somaliPlayButton;
	
	public AppCompatSeekBar arabicSeekBar;
	public AppCompatSeekBar somaliSeekBar;
	
	public FloatingActionButton downloadFab;
	
	/**
	 * Hadith10SeekListener seeks these two players by name; a null player makes its seek bar do
	 * nothing.
	 */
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
		// The raw audio below plays whether or not this file exists; the file only decides whether
		// the download frame shows.
		String arabicPath = shared_folder_ar + File.separator + "h_10.mp3";
		File arabicFile = new File(arabicPath);
		if (!arabicFile.exists()) {
			frameAr.setVisibility(View.VISIBLE);
		} else {
			frameAr.setVisibility(View.GONE);
		}

		String shared_folder_som = prefs.getString("shared_folder_som", "");
		String somaliPath = shared_folder_som + File.separator + "s_10.mp3";
		File somaliFile = new File(somaliPath);
		// Writes the same frame as the check above, so it keeps the frame shown while either file
		// is missing.
		if (!arabicFile.exists() || !somaliFile.exists()) {
			frameAr.setVisibility(View.VISIBLE);
		} else {
			frameAr.setVisibility(View.GONE);
		}

		// A null result from create leaves the seek bar max untouched and makes every later use
		// skip this player.
		arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_10);
		if (arabicPlayer != null) {
			try {
				int duration = arabicPlayer.getDuration();
				// The bar is in seconds: 125900 ms gives 125, and the seek listener multiplies a
				// position back by 1000.
				arabicSeekBar.setMax(duration / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_10);
		if (somaliPlayer != null) {
			try {
				int duration = somaliPlayer.getDuration();
				somaliSeekBar.setMax(duration / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// 1 and 2 pick the Arabic and Somali toggles; 0 sends the fab to the download action.
		arabicPlayButton.setOnClickListener(new Hadith10ClickListener(this, 1));
		somaliPlayButton.setOnClickListener(new Hadith10ClickListener(this, 2));
		downloadFab.setOnClickListener(new Hadith10ClickListener(this, 0));
		
		arabicSeekBar.setOnSeekBarChangeListener(new Hadith10SeekListener(this, 0));
		somaliSeekBar.setOnSeekBarChangeListener(new Hadith10SeekListener(this, 1));
		
		titleView.setText("Xadiithka 10aad");
		hadithView.setText(getString(R.string.name_10));
		translationView.setText(getString(R.string.nameT_10));
		
		// Text without any ';' yields a one-element array holding the whole string.
		hadithWords = hadithView.getText().toString().split(";");
		translationWords = translationView.getText().toString().split(";");
		
		try {
			// Posted 100 ms after creation with the value 4 and this fragment; only the post
			// itself is inside the try.
			handler.postDelayed(new ProgressTicker(4, this), 100L);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs once all listeners and text are in place on the returned view.
		AudioUtils.setupView(v);

		return v;
	}

	@Override
	public final void onPause() {
		// All three overrides pause both players, so a later start resumes where playback stopped;
		// only onDestroyView, with the view gone, releases them.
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
		// The isPlaying checks make this repeat of onPause's pause harmless.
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
		// Released only after the handler is emptied, so no pending ticker run reaches a freed
		// player.
		if (arabicPlayer != null) {
			arabicPlayer.release();
		}
		if (somaliPlayer != null) {
			somaliPlayer.release();
		}
	}
}
