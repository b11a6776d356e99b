package app.hadith;

import android.widget.SeekBar;

/**
 * Maps seek bar moves on the hadith 24 page to player positions; only kind 0 is arabicPlayer, any
 * other value is somaliPlayer.
 */
public final class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind; // 0: arabicPlayer, 1: somaliPlayer
    public final Hadith24Fragment fragment;

    public PlaybackSeekBarListener(Hadith24Fragment f, int kind) {
        this.fragment = f;
        this.kind = kind;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Hadith24Fragment f = fragment;
        switch (kind) {
            case 0:
                // Only user drags seek; programmatic progress updates are ignored, otherwise each
                // tick would seek the player. Progress 42 seeks to 42000 ms.
                if (f.arabicPlayer != null && fromUser)
                    f.arabicPlayer.seekTo(progress * 1000);
                break;
            default:
                if (f.somaliPlayer != null && fromUser)
                    f.somaliPlayer.seekTo(progress * 1000);
                break;
        }
    }
}
