/*
 * Builds the screen for the first hadith from the shared fragment layout. It checks whether
 * h_01.mp3 and s_01.mp3 exist under the folders saved in preferences to decide whether the
 * download frame shows, creates two MediaPlayers from bundled raw audio, and sizes the seek bars
 * to their durations. It hands this fragment and an index to a Hadith01ClickListener for each
 * button and to a Hadith01SeekListener for each bar. After filling the text views it splits their
 * text on ';' and posts a FirstPagesTicker on the fragment's handler. The players live from
 * onCreateView until onDestroyView, which clears the handler and releases them.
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

public class Hadith01Fragment extends androidx.fragment.app.Fragment {

	public static final int DEFAULT_INDEX = 0;
	
	/**
	 * Segments of the Arabic text split on ';' in onCreateView; they stay null until a view has
	 * been created.
	 */
	public String[] hadithWords;
	public String[] translationWords;
	/**
	 * Opened from the "SHARED_FOLDER" file, which holds the shared_folder_ar and shared_folder_som
	 * keys read below.
	 */
	public SharedPreferences prefs;
	/**
	 * Made once per fragment instance; it carries the delayed ticker, and onDestroyView removes
	 * everything still queued on it.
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
	 * Set on each onCreateView; they are null when MediaPlayer.create fails, which is why every
	 * use checks for null first.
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
		
		// An empty default gives a bare "/h_01.mp3" path.
		String shared_folder_ar = prefs.getString("shared_folder_ar", "");
		// For example, a saved folder "/files/ar" gives "/files/ar/h_01.mp3".
		String arabicPath = shared_folder_ar + File.separator + "h_01.mp3";
		File arabicFile = new File(arabicPath);
		if (!arabicFile.exists()) {
			frameAr.setVisibility(View.VISIBLE);
		} else {
			frameAr.setVisibility(View.GONE);
		}

		// Both checks write to the same frame, so it shows while h_01.mp3 or s_01.mp3 is
		// missing.
		String shared_folder_som = prefs.getString("shared_folder_som", "");
		String somaliPath = shared_folder_som + File.separator + "s_01.mp3";
		File somaliFile = new File(somaliPath);
		if (!arabicFile.exists() || !somaliFile.exists()) {
			frameAr.setVisibility(View.VISIBLE);
		} else {
			frameAr.setVisibility(View.GONE);
		}

		// MediaPlayer.create loads and prepares the bundled raw resource, independent of the files
		// checked above, and returns null on failure.
		arabicPlayer = MediaPlayer.create(requireContext(), R.raw.h_01);
		if (arabicPlayer != null) {
			try {
				int duration = arabicPlayer.getDuration();
				// The bar counts whole seconds: a 65400 ms track gives a max of 65, and the final
				// 400 ms cannot be reached by dragging.
				arabicSeekBar.setMax(duration / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		somaliPlayer = MediaPlayer.create(requireContext(), R.raw.s_01);
		if (somaliPlayer != null) {
			try {
				int duration = somaliPlayer.getDuration();
				somaliSeekBar.setMax(duration / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Index 1 is the Arabic button, 2 the Somali button, and 0 the download fab.
		arabicPlayButton.setOnClickListener(new Hadith01ClickListener(this, 1));
		somaliPlayButton.setOnClickListener(new Hadith01ClickListener(this, 2));
		downloadFab.setOnClickListener(new Hadith01ClickListener(this, 0));
		
		// Seek index 0 drives arabicPlayer and 1 drives somaliPlayer.
		arabicSeekBar.setOnSeekBarChangeListener(new Hadith01SeekListener(this, 0));
		somaliSeekBar.setOnSeekBarChangeListener(new Hadith01SeekListener(this, 1));
		
		titleView.setText("Xadiithka 1aad");
		hadithView.setText(getString(R.string.name_01));
		translationView.setText(getString(R.string.nameT_01));
		
		// Splitting "a;b;c" gives three entries, while text with no ';' gives one entry holding
		// the whole string.
		hadithWords = hadithView.getText().toString().split(";");
		translationWords = translationView.getText().toString().split(";");
		
		try {
			// The first run happens 100 ms after the view is built; the try only guards posting
			// it, not the ticker's own work.
			handler.postDelayed(new FirstPagesTicker(25, this), 100L);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Called last, once the listeners and text are already set on the inflated view.
		AudioUtils.setupView(v);

		return v;
	}

	@Override
	public final void onPause() {
		// All three overrides call the base class and pause both players,
		// so they can resume later; only onDestroyView, with the view gone, releases them.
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
		// This repeats the pause from onPause; the isPlaying checks make a second pause do
		// nothing.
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
		// The release runs after the handler is cleared, so no queued ticker run can reach a
		// released player.
		if (arabicPlayer != null) {
			arabicPlayer.release();
		}
		if (somaliPlayer != null) {
			somaliPlayer.release();
		}
	}
}
