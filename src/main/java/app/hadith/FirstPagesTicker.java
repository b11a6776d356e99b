package app.hadith;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * The ticker of hadith pages 1 to 5. Like ProgressTicker, it re-posts itself every 100 ms to sync
 * a page's seek bars, play icons and highlighted text part; {@code mode} 25 to 29 stands for page
 * 1 to 5.
 */
public final class FirstPagesTicker implements Runnable {
    /**
     * Chooses the fragment class that run() casts to; fixed for the ticker's lifetime.
     */
    public final int mode;
    /**
     * The page whose players, seek bars, icons, text views and handler each tick reads.
     */
    public final androidx.fragment.app.Fragment fragment;

    /**
     * Building a ticker schedules nothing; the page posts the first run, then each run reposts
     * itself.
     */
    public FirstPagesTicker(int mode, androidx.fragment.app.Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Mode 25: Hadith01Fragment. arabicPlayer and somaliPlayer drive arabicSeekBar and
     * somaliSeekBar, with arabicPlayButton and somaliPlayButton as the icons.
     */
    private void updatePage1() {
        // Each page method casts to its own fragment class, so the mode and fragment must match.
        Hadith01Fragment f = (Hadith01Fragment) fragment;
        // Each track is handled on its own, so a page with only one player still ticks the other.
        if (f.arabicPlayer != null) {
            // Multiply before dividing, so the index is not stuck at 0 in int arithmetic.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithWords.length) / f.arabicPlayer.getDuration();

            // Seek bar progress is in whole seconds.
            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            // Integer division drops the rest, so 1999 ms shows 1 and 60500 ms shows 60.
            f.arabicSeekBar.setProgress(seconds);

            // A paused player only gets its play icon back; the last highlight stays on the text.
            if (!f.arabicPlayer.isPlaying()) {
                f.arabicPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                // The catch keeps control flowing to postDelayed, so the loop goes on.
                try {
                    // toString drops earlier spans, so every tick builds the highlight from plain
                    // text. When the position reaches the duration, the index equals the array
                    // length; that throws here, inside the try, and is caught.
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // Same mapping for the translation: at 45000 of 90000 ms with 6 parts, 270000 / 90000
            // gives part 3.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) {
                f.somaliPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Rescheduled on every tick, even when both players are null or paused.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 26: Hadith02Fragment. Same steps, with arPlayer and somPlayer, sb_ar and sb_som,
     * arImage and somImage, and hadithParts and translationParts as the parts.
     */
    private void updatePage2() {
        Hadith02Fragment f = (Hadith02Fragment) fragment;
        if (f.arPlayer != null) {
            // With 10 parts and a 50000 ms track, position 12000 gives 120000 / 50000, which is
            // part 2.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.hadithParts.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            f.sb_ar.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                f.arImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // The index is read inside the try, so a part past the end is caught and the
                    // repost below still runs.
                    f.tv_xadith.setText(AudioUtils.highlight(fragment.requireContext(), f.tv_xadith.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            int partIndex = (f.somPlayer.getCurrentPosition() * f.translationParts.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            f.sb_som.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.somImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.tv_translation.setText(AudioUtils.highlight(fragment.requireContext(), f.tv_translation.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The loop goes on as long as this handler keeps the posted runnable; a tick never stops
        // it by itself.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 27: HadithFragment03. Same steps, with arPlayer and somPlayer, arSeekBar and
     * somSeekBar, arImage and somImage, and hadithLines and translationLines as the parts.
     */
    private void updatePage3() {
        HadithFragment03 f = (HadithFragment03) fragment;
        if (f.arPlayer != null) {
            // The lines and the audio are taken to be evenly spread: each line gets duration /
            // length ms.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.hadithLines.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            f.arSeekBar.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                f.arImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithLines[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            int partIndex = (f.somPlayer.getCurrentPosition() * f.translationLines.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            f.somSeekBar.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.somImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationLines[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The same 100 ms repost as the other pages, whatever the state of the players.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 28: Hadith04Fragment. Same steps, with arabicPlayer and somaliPlayer, arabicSeekBar and
     * somaliSeekBar, arabicIcon and somaliIcon, and hadithParts and translationParts as the parts.
     */
    private void updatePage4() {
        Hadith04Fragment f = (Hadith04Fragment) fragment;
        if (f.arabicPlayer != null) {
            // hadithParts and translationParts may differ in length; each is scaled against its
            // own player.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithParts.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) {
                f.arabicIcon.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) {
                f.somaliIcon.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // About ten ticks a second, so the highlight moves at most 100 ms after the audio.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 29: Hadith5Fragment. Same steps, with mediaPlayerAr and mediaPlayerSom, seekBarAr and
     * seekBarSom, img_player_ar and img_player_som, and xadith and translation as the parts.
     */
    private void updatePage5() {
        Hadith5Fragment f = (Hadith5Fragment) fragment;
        if (f.mediaPlayerAr != null) {
            // Scaled against xadith; the translation half below uses the translation array and its
            // own player.
            int partIndex = (f.mediaPlayerAr.getCurrentPosition() * f.xadith.length) / f.mediaPlayerAr.getDuration();

            int seconds = f.mediaPlayerAr.getCurrentPosition() / 1000;
            f.seekBarAr.setProgress(seconds);

            if (!f.mediaPlayerAr.isPlaying()) {
                f.img_player_ar.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.tvXadith.setText(AudioUtils.highlight(fragment.requireContext(), f.tvXadith.getText().toString(), f.xadith[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.mediaPlayerSom != null) {
            int partIndex = (f.mediaPlayerSom.getCurrentPosition() * f.translation.length) / f.mediaPlayerSom.getDuration();

            int seconds = f.mediaPlayerSom.getCurrentPosition() / 1000;
            f.seekBarSom.setProgress(seconds);

            if (!f.mediaPlayerSom.isPlaying()) {
                f.img_player_som.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.tvTranslation.setText(AudioUtils.highlight(fragment.requireContext(), f.tvTranslation.getText().toString(), f.translation[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reposted on the handler of this fragment, so that handler's looper runs every tick.
        f.handler.postDelayed(this, 100);
    }

    @Override
    public final void run() {
        // Modes 25 to 29 are hadith pages 1 to 5. Any other mode falls to page 5, and a mode paired
        // with the wrong fragment throws ClassCastException at the cast inside the page's method.
        switch (this.mode) {
            case 25:
                this.updatePage1();
                break;
            case 26:
                this.updatePage2();
                break;
            case 27:
                this.updatePage3();
                break;
            case 28:
                this.updatePage4();
                break;
            default:
                this.updatePage5();
                break;
        }
    }
}
