/*
 * Keeps a two-player audio page in step with playback: each run reads the Arabic and Somali
 * players' positions, moves each seek bar to whole seconds played, and either shows the play icon
 * when a player is stopped or highlights the text segment that matches the elapsed share of the
 * clip. The int mode fixed at construction decides which concrete fragment class the stored
 * fragment is cast to and which of its fields are read. run switches on mode, handling the page
 * inline or calling one updatePageNN helper, and each branch ends by posting this same object back
 * onto the fragment's handler with a 100 ms delay. The ticker keeps no state besides mode and
 * fragment; players, arrays, views and handler belong to the fragment and are read fresh on every
 * pass.
 */
package app.hadith;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

/**
 * Re-posts itself every 100 ms to sync the seek bars, play icons and the highlighted text part of a
 * fragment's Arabic and Somali audio players; {@code mode} selects the fragment type.
 */
final public class ProgressTicker implements Runnable {
    /**
     * Chooses the branch in run: 0 to 7 are handled inline, 8 to 28 go to updatePage14 through
     * updatePage34, and any other value falls to updatePage35. It is final and set only in the
     * constructor, so one ticker serves one page type for its whole life.
     */
    public final int mode;
    /**
     * The page whose views are refreshed. It is held as a plain Fragment and cast to its concrete
     * class on each pass, so its class has to agree with mode; it also supplies the Context handed
     * to AudioUtils.highlight through requireContext.
     */
    public final androidx.fragment.app.Fragment fragment;

    /**
     * Mode 8: Hadith14Fragment, with hadithWords and translationWords as the segment arrays and
     * arabicPlayIcon and somaliPlayIcon as the icons. Its steps set the pattern the other pages
     * copy: for each non-null player, map position to a segment, set the seek bar, then either
     * reset the icon or highlight, and finally re-post.
     */
    private void updatePage14() {
        // The cast is redone every pass rather than cached; if the fragment is not a
        // Hadith14Fragment it throws here, before postDelayed is reached, and the cycle stops.
        Hadith14Fragment f = (Hadith14Fragment) fragment;
        // A null player skips this whole side, so its seek bar and text keep whatever state they
        // last had, while the Somali side below is still handled on the same pass.
        if (f.arabicPlayer != null) {
            // Maps elapsed time proportionally onto the word array: position times count, divided
            // by duration, truncated. With 6 words, 4500 ms into a 9000 ms clip gives 4500 * 6 /
            // 9000 = 3, the fourth word. Multiplying before dividing matters, since 4500 / 9000
            // alone would truncate to 0.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithWords.length) / f.arabicPlayer.getDuration();

            // Integer division drops the milliseconds, so 4500 ms becomes 4 and 999 ms becomes 0;
            // the bar moves in one-second steps although the pass runs every 100 ms.
            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            // Progress is set whether or not the player is playing, so a paused player still
            // leaves the bar on its paused second; the bar's maximum must be in the same seconds
            // unit for the thumb to line up with the clip's end.
            f.arabicSeekBar.setProgress(seconds);

            // When the player is not playing only the icon is reset to ic_play; the highlight is
            // left alone, so the last marked word stays marked until playback resumes, and the
            // index computed above goes unused on this path.
            if (!f.arabicPlayer.isPlaying()) f.arabicPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                // The try covers the segment lookup and the highlight call. At the very end of a
                // clip the position can equal the duration, which makes partIndex equal to the
                // array length; that lookup throws inside the try, so the text simply stays as it
                // was for that pass. requireContext throwing for a detached fragment is caught
                // here as well.
                try {
                    // The view's text is read back as a String, which carries no spans from the
                    // previous pass, so highlight receives only the plain characters plus the
                    // current word and its result replaces the whole text of the view.
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithWords[partIndex]));
                } catch (Exception e) {
                    // Failures are only printed; nothing is retried within this pass, and the next
                    // pass recomputes the index from the new position and tries again.
                    e.printStackTrace();
                }
            }
        }
        // The Somali side does not depend on the Arabic side: when both players exist both are
        // updated in the same pass, each with its own index, bar and icon.
        if (f.somaliPlayer != null) {
            // translationWords can have a different length from hadithWords, so the same moment
            // maps to a different index per side; with 10 words, 4500 ms of a 9000 ms clip gives
            // 4500 * 10 / 9000 = 5.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-posting comes after both sides and happens whether or not either player exists, so
        // nothing in this class ends the cycle; it is skipped only when an exception escapes one
        // of the steps outside the try blocks.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 9: Hadith15Fragment. Same steps as updatePage14, with hadithParts and translationParts
     * as the segments and arabicPlayButton and somaliPlayButton as the icons.
     */
    private void updatePage15() {
        // Mode 9 casts to Hadith15Fragment; a mode paired with a different fragment class fails
        // here before any view is touched.
        Hadith15Fragment f = (Hadith15Fragment) fragment;
        if (f.arabicPlayer != null) {
            // hadithParts sets the granularity: with 4 parts and a 12000 ms clip, 0 to 2999 ms
            // gives index 0 and 9000 to 11999 ms gives index 3, since 11999 * 4 / 12000 truncates
            // to 3.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithParts.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            // This method never sets a non-play icon; it only switches arabicPlayButton back to
            // ic_play once the player reports it is not playing.
            if (!f.arabicPlayer.isPlaying()) {
                f.arabicPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationParts is indexed by the Somali player's own position and duration, so the
            // two sides can sit on different segments at the same moment.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) {
                f.somaliPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // While playing, the Somali text is re-highlighted every pass, even when the
                    // index has not changed since the previous pass; there is no check for a
                    // changed segment.
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The delay is a fixed 100 ms from the end of this pass, not adjusted for how long the
        // pass itself took.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 10: Hadith16Fragment. Its fields use ar and som prefixes: arPlayer with arSeekBar,
     * arImage and hadithParts, and somPlayer with somSeekBar, somImage and translationParts,
     * writing into hadithView and translationView.
     */
    private void updatePage16() {
        // This ticker holds the fragment in a field, so while a posted ticker waits in the
        // handler's queue the fragment stays reachable through it.
        Hadith16Fragment f = (Hadith16Fragment) fragment;
        if (f.arPlayer != null) {
            // At position 0 the index is 0, so the first part is the one highlighted as soon as
            // playback starts; with 5 parts and 10000 ms, 1999 ms still gives 0 and 2000 ms gives
            // 1.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.hadithParts.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            // arSeekBar takes whole seconds, so a position of 61999 ms shows as 61.
            f.arSeekBar.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                // While arPlayer stays idle, this call repeats every 100 ms with the same
                // resource.
                f.arImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            // Same mapping for somPlayer against translationParts; a longer Somali clip spreads
            // the same number of parts over more milliseconds, so each part stays highlighted
            // longer.
            int partIndex = (f.somPlayer.getCurrentPosition() * f.translationParts.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            f.somSeekBar.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.somImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post on the fragment's own handler, so the next pass runs on whatever thread that
        // handler dispatches to.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 11: Hadith17Fragment. Segments are hadithParts for the Arabic side and translationParts
     * for the Somali side, with arPlayerImage and somPlayerImage as the icons.
     */
    private void updatePage17() {
        // Mode 11 casts to Hadith17Fragment; this page writes to hadithText and translationText
        // rather than the hadithView and translationView used by most pages.
        Hadith17Fragment f = (Hadith17Fragment) fragment;
        if (f.arPlayer != null) {
            // With 3 parts and a 15000 ms clip, 5000 ms gives 5000 * 3 / 15000 = 1, the second
            // part, and 10000 ms gives 2.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.hadithParts.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            // arSeekBar moves in whole seconds regardless of how many parts hadithParts has.
            f.arSeekBar.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                f.arPlayerImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // hadithText is both read and written, so the highlight is applied to whatever
                    // text the view shows at that moment; if the view's text were replaced, the
                    // new text is what gets highlighted.
                    f.hadithText.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithText.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            // somPlayer is indexed into translationParts independently of the Arabic side.
            int partIndex = (f.somPlayer.getCurrentPosition() * f.translationParts.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            f.somSeekBar.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.somPlayerImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // The translation text is rebuilt from its plain characters each pass, so only
                    // the current part carries the highlight.
                    f.translationText.setText(AudioUtils.highlight(fragment.requireContext(), f.translationText.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post after both sides, keeping the 100 ms cycle going.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 12: HadithAudioFragment18. The layout matches updatePage14, but with hadithParts and
     * translationParts in place of word arrays.
     */
    private void updatePage18() {
        // Mode 12 casts to HadithAudioFragment18; its fields share their names with
        // Hadith14Fragment apart from the segment arrays.
        HadithAudioFragment18 f = (HadithAudioFragment18) fragment;
        if (f.arabicPlayer != null) {
            // With 8 parts and a 16000 ms clip, each part spans 2000 ms: 7999 ms gives 3 and 8000
            // ms gives 4.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithParts.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            // A paused arabicPlayer shows ic_play while its seek bar still reports the paused
            // second set just above.
            if (!f.arabicPlayer.isPlaying()) {
                f.arabicPlayIcon.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationParts is divided over the Somali clip's own duration, not the Arabic one.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) {
                f.somaliPlayIcon.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // Any exception from the lookup or from highlight is caught here, so a failure
                    // on the Somali side never prevents the re-post below.
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post for the next pass in 100 ms.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 13: HadithFragment, the only page whose class name carries no page number. It reads
     * arPlayer and somPlayer, arSeekBar and somSeekBar, arIcon and somIcon, and highlights
     * arSegments in hadithView and somSegments in translationView.
     */
    private void updatePage19() {
        // The cast to HadithFragment is the only link between mode 13 and this page.
        HadithFragment f = (HadithFragment) fragment;
        if (f.arPlayer != null) {
            // arSegments sets the split: with 2 segments and 7000 ms, 3499 ms gives 3499 * 2 /
            // 7000 = 0 and 3500 ms gives 1.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.arSegments.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            f.arSeekBar.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                // arIcon is the icon reset for the Arabic player on this page.
                f.arIcon.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.arSegments[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            // somSegments is the Somali array here; its count need not match arSegments.
            int partIndex = (f.somPlayer.getCurrentPosition() * f.somSegments.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            f.somSeekBar.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.somIcon.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // The Somali segment is looked up and highlighted inside the try, so a failure
                    // here is printed and the pass continues.
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.somSegments[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post on f.handler after both sides.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 14: HadithAudioFragment20. Segments are hadithParts and translationParts, with img_ar
     * and img_som as the icons.
     */
    private void updatePage20() {
        // Mode 14 casts to HadithAudioFragment20, whose Arabic player is named mediaPlayer and
        // whose Somali player is mediaPlayerSom.
        HadithAudioFragment20 f = (HadithAudioFragment20) fragment;
        if (f.mediaPlayer != null) {
            // mediaPlayer drives the Arabic side: its position and duration split hadithParts, and
            // its seconds go to arabicSeekBar.
            int partIndex = (f.mediaPlayer.getCurrentPosition() * f.hadithParts.length) / f.mediaPlayer.getDuration();

            int seconds = f.mediaPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            // img_ar goes back to ic_play whenever mediaPlayer is not playing, including before
            // its first start and after it finishes.
            if (!f.mediaPlayer.isPlaying()) f.img_ar.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.mediaPlayerSom != null) {
            // mediaPlayerSom drives translationParts, somaliSeekBar and img_som.
            int partIndex = (f.mediaPlayerSom.getCurrentPosition() * f.translationParts.length) / f.mediaPlayerSom.getDuration();

            int seconds = f.mediaPlayerSom.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.mediaPlayerSom.isPlaying()) f.img_som.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post so the next pass reads both players again in 100 ms.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 15: Hadith21Fragment. Segments are hadithParts and translationParts; as everywhere, the
     * length of each array sets how finely the clip is split.
     */
    private void updatePage21() {
        // Mode 15 casts to Hadith21Fragment, which uses arabicIcon and somaliIcon as its icons.
        Hadith21Fragment f = (Hadith21Fragment) fragment;
        if (f.arabicPlayer != null) {
            // With 5 parts and 20000 ms, 12000 ms gives 12000 * 5 / 20000 = 3.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithParts.length) / f.arabicPlayer.getDuration();
            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            // The icon is reset only while idle; while playing the method goes on to the highlight
            // instead.
            if (!f.arabicPlayer.isPlaying()) f.arabicIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // The Somali index is taken from somaliPlayer's own clock.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post on f.handler.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 16: Hadith22Fragment. Segments are xadith and translation, driven by arPlayer and
     * somPlayer with arPlayButton and somPlayButton.
     */
    private void updatePage22() {
        // Mode 16 casts to Hadith22Fragment, whose views are named seekBarAr, seekBarSom, tvXadith
        // and tvTranslation.
        Hadith22Fragment f = (Hadith22Fragment) fragment;
        if (f.arPlayer != null) {
            // xadith is the Arabic segment array here; with 6 entries and 18000 ms, 9000 ms gives
            // 3.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.xadith.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            // seekBarAr is this page's Arabic bar, set in whole seconds.
            f.seekBarAr.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                f.arPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // tvXadith is both the source and the target of the highlight.
                    f.tvXadith.setText(AudioUtils.highlight(fragment.requireContext(), f.tvXadith.getText().toString(), f.xadith[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            // translation is the Somali segment array; its length sets the Somali split.
            int partIndex = (f.somPlayer.getCurrentPosition() * f.translation.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            // seekBarSom takes the Somali player's whole seconds.
            f.seekBarSom.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.somPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // tvTranslation is rebuilt from its plain text with the current part
                    // highlighted.
                    f.tvTranslation.setText(AudioUtils.highlight(fragment.requireContext(), f.tvTranslation.getText().toString(), f.translation[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post for the next pass.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 17: Hadith23Fragment.
     */
    private void updatePage23() {
        // Hadith23Fragment splits by hadithLines and translationLines and uses arabicPlayButton
        // and somaliPlayButton as its icons.
        Hadith23Fragment f = (Hadith23Fragment) fragment;
        if (f.arabicPlayer != null) {
            // With 4 lines and 8000 ms, 6000 ms gives 6000 * 4 / 8000 = 3, the last line.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithLines.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) f.arabicPlayButton.setImageResource(R.drawable.ic_play);
            else {
                try {
                    // The current line of hadithLines is what highlight marks in hadithView.
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithLines[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationLines is split over the Somali player's duration.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationLines.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayButton.setImageResource(R.drawable.ic_play);
            else {
                try {
                    // The Somali line highlight sits in its own try, so it fails or succeeds apart
                    // from the Arabic one.
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationLines[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post after both sides.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 18: Hadith24Fragment. Here arabicPlayer drives arabicSeekBar,
     * arabicPlayIcon and hadithText against arabicWords. somaliPlayer writes to translationText.
     */
    private void updatePage24() {
        // Mode 18 casts to Hadith24Fragment.
        Hadith24Fragment f = (Hadith24Fragment) fragment;
        if (f.arabicPlayer != null) {
            // arabicWords sets the split; with 12 words and 6000 ms, 500 ms per word, so 2600 ms
            // gives 5.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.arabicWords.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) f.arabicPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    // hadithText is read and written here, rather than hadithView.
                    f.hadithText.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithText.getText().toString(), f.arabicWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationWords is split over somaliPlayer's own duration.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    // translationText shows the current Somali word highlighted.
                    f.translationText.setText(AudioUtils.highlight(fragment.requireContext(), f.translationText.getText().toString(), f.translationWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post on f.handler.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 19: Hadith25Fragment. Same field names as updatePage16: arPlayer, somPlayer, arImage and
     * somImage, with hadithParts and translationParts.
     */
    private void updatePage25() {
        // Mode 19 casts to Hadith25Fragment.
        Hadith25Fragment f = (Hadith25Fragment) fragment;
        if (f.arPlayer != null) {
            // With 3 parts and 9000 ms, 8999 ms gives 2 while 9000 ms gives 3, which is past the
            // last index and is caught in the try below.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.hadithParts.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            f.arSeekBar.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                f.arImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            // translationParts is indexed by somPlayer's position and duration.
            int partIndex = (f.somPlayer.getCurrentPosition() * f.translationParts.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            f.somSeekBar.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.somImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post for the next pass.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 20: Hadith26Fragment. Same segment names as updatePage17: hadithParts and
     * translationParts, with imgPlayerAr and imgPlayerSom as the icons.
     */
    private void updatePage26() {
        // Mode 20 casts to Hadith26Fragment.
        Hadith26Fragment f = (Hadith26Fragment) fragment;
        if (f.arPlayer != null) {
            // hadithParts split over arPlayer's duration; with 7 parts and 14000 ms, each part
            // spans 2000 ms.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.hadithParts.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            f.arSeekBar.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                f.imgPlayerAr.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // hadithText receives the highlight on this page.
                    f.hadithText.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithText.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            // translationParts is indexed by somPlayer's own clock.
            int partIndex = (f.somPlayer.getCurrentPosition() * f.translationParts.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            f.somSeekBar.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.imgPlayerSom.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    // translationText is rebuilt with the current part highlighted.
                    f.translationText.setText(AudioUtils.highlight(fragment.requireContext(), f.translationText.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post in 100 ms.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 21: Hadith27Fragment. arabicPlayer belongs to the hadithView side and somaliPlayer to
     * the translationView side, each with its own seek bar and play button.
     */
    private void updatePage27() {
        // Mode 21 casts to Hadith27Fragment, which splits by hadithWords and translationWords.
        Hadith27Fragment f = (Hadith27Fragment) fragment;
        if (f.arabicPlayer != null) {
            // With 9 words and 4500 ms, each word spans 500 ms, so 1250 ms gives 2.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithWords.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) f.arabicPlayButton.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationWords divides the Somali clip on its own.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayButton.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post after both sides.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 22: Hadith28Fragment. The Arabic side writes to tv_xadith rather than hadithView
     * and indexes hadithParts.
     */
    private void updatePage28() {
        // Mode 22 casts to Hadith28Fragment, whose bars are sb_ar and sb_som and whose texts are
        // tv_xadith and tv_translation.
        Hadith28Fragment f = (Hadith28Fragment) fragment;
        if (f.arabicPlayer != null) {
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithParts.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            // sb_ar receives the Arabic whole seconds.
            f.sb_ar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) f.arabicPlayButton.setImageResource(R.drawable.ic_play);
            else {
                try {
                    // tv_xadith is both read and rewritten with the current hadithParts entry
                    // highlighted.
                    f.tv_xadith.setText(AudioUtils.highlight(fragment.requireContext(), f.tv_xadith.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            // sb_som receives the Somali whole seconds.
            f.sb_som.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayButton.setImageResource(R.drawable.ic_play);
            else {
                try {
                    // tv_translation is rewritten with the current translationParts entry
                    // highlighted.
                    f.tv_translation.setText(AudioUtils.highlight(fragment.requireContext(), f.tv_translation.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post for the next pass.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 23: HadithFragment29. Segments are arLines and somLines, driven by arPlayer and
     * somPlayer with arImage and somImage.
     */
    private void updatePage29() {
        // Mode 23 casts to HadithFragment29.
        HadithFragment29 f = (HadithFragment29) fragment;
        if (f.arPlayer != null) {
            // arLines sets the Arabic split; with 5 lines and 25000 ms, 10000 ms gives 2.
            int partIndex = (f.arPlayer.getCurrentPosition() * f.arLines.length) / f.arPlayer.getDuration();

            int seconds = f.arPlayer.getCurrentPosition() / 1000;
            f.arSeekBar.setProgress(seconds);

            if (!f.arPlayer.isPlaying()) {
                f.arImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.arLines[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somPlayer != null) {
            // somLines sets the Somali split over somPlayer's own duration.
            int partIndex = (f.somPlayer.getCurrentPosition() * f.somLines.length) / f.somPlayer.getDuration();

            int seconds = f.somPlayer.getCurrentPosition() / 1000;
            f.somSeekBar.setProgress(seconds);

            if (!f.somPlayer.isPlaying()) {
                f.somImage.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.somLines[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post on f.handler.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 24: HadithLesson30Fragment. arabicPlayer pairs with xadithParts, xadithView,
     * arabicSeekBar and arabicIcon; somaliPlayer pairs with translationParts, translationView,
     * somaliSeekBar and somaliIcon, the same fields as the mode 7 case in run.
     */
    private void updatePage30() {
        HadithLesson30Fragment f = (HadithLesson30Fragment) fragment;
        if (f.arabicPlayer != null) {
            // xadithParts is the Arabic array; with 4 parts and 10000 ms, 7500 ms gives 3.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.xadithParts.length) / f.arabicPlayer.getDuration();
            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            // arabicIcon returns to ic_play while arabicPlayer is not playing.
            if (!f.arabicPlayer.isPlaying()) f.arabicIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    // xadithView is the Arabic text that gets highlighted on this page.
                    f.xadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.xadithView.getText().toString(), f.xadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationParts splits the Somali clip on its own.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post for the next pass.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 25: Hadith31Fragment. Same shape as updatePage14, with hadithWords and translationWords
     * and arabicPlayIcon and somaliPlayIcon.
     */
    private void updatePage31() {
        // Mode 25 casts to Hadith31Fragment.
        Hadith31Fragment f = (Hadith31Fragment) fragment;
        if (f.arabicPlayer != null) {
            // With 10 words and 5000 ms, each word spans 500 ms, so 4999 ms gives 9, the last
            // word.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithWords.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) f.arabicPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationWords is indexed by somaliPlayer's own clock.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post in 100 ms.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 26: Hadith32Fragment.
     */
    private void updatePage32() {
        // Hadith32Fragment uses hadithParts and translationParts with arabicPlayButton and
        // somaliPlayButton as icons.
        Hadith32Fragment f = (Hadith32Fragment) fragment;
        if (f.arabicPlayer != null) {
            // With 6 parts and 3000 ms, each part spans 500 ms, so 1000 ms gives 2.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithParts.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) {
                // arabicPlayButton goes back to ic_play while arabicPlayer is idle.
                f.arabicPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // The Somali side splits translationParts over its own duration.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) {
                f.somaliPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post on f.handler.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 27: Hadith33Fragment. Same layout as updatePage24: arabicPlayer with arabicWords and
     * hadithText, and somaliPlayer with translationWords and translationText.
     */
    private void updatePage33() {
        // Mode 27 casts to Hadith33Fragment.
        Hadith33Fragment f = (Hadith33Fragment) fragment;
        if (f.arabicPlayer != null) {
            // arabicWords sets the split; with 15 words and 30000 ms, 2000 ms per word, so 29999
            // ms gives 14.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.arabicWords.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) f.arabicPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.hadithText.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithText.getText().toString(), f.arabicWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationWords follows somaliPlayer's position and duration.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationText.setText(AudioUtils.highlight(fragment.requireContext(), f.translationText.getText().toString(), f.translationWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post after both sides.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Mode 28: HadithPlayerFragment34, the last numbered case. arabicPlayer pairs with
     * hadithWords, hadithView, arabicSeekBar and arabicPlayButton; somaliPlayer with
     * translationWords, translationView, somaliSeekBar and somaliPlayButton.
     */
    private void updatePage34() {
        HadithPlayerFragment34 f = (HadithPlayerFragment34) fragment;
        if (f.arabicPlayer != null) {
            // With 20 words and 40000 ms, 2000 ms per word, so 21000 ms gives 10.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithWords.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) {
                f.arabicPlayButton.setImageResource(R.drawable.ic_play);
            } else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationWords is split over the Somali clip's own duration.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayButton.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationWords[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post for the next pass.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Reached from the default branch, so it runs for mode 29 and also for every other value
     * outside 0 to 28. It casts to HadithAudioFragment35 and uses hadithParts and translationParts
     * with arabicPlayIcon and somaliPlayIcon.
     */
    private void updatePage35() {
        HadithAudioFragment35 f = (HadithAudioFragment35) fragment;
        if (f.arabicPlayer != null) {
            // With 3 parts and 6000 ms, 4000 ms gives 4000 * 3 / 6000 = 2.
            int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithParts.length) / f.arabicPlayer.getDuration();

            int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
            f.arabicSeekBar.setProgress(seconds);

            if (!f.arabicPlayer.isPlaying()) f.arabicPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (f.somaliPlayer != null) {
            // translationParts is indexed by somaliPlayer's own clock.
            int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

            int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
            f.somaliSeekBar.setProgress(seconds);

            if (!f.somaliPlayer.isPlaying()) f.somaliPlayIcon.setImageResource(R.drawable.ic_play);
            else {
                try {
                    f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Re-post; as in every helper, this is the step that keeps the cycle alive.
        f.handler.postDelayed(this, 100);
    }

    /**
     * Runs once per posted callback on the handler's thread. Nothing in this class makes the first
     * post, so the cycle starts only when a caller posts or runs the ticker, and from then on each
     * pass schedules exactly one more.
     */
    @Override
    final public void run() {
        // Modes 0 to 7 are handled inline and modes 8 to 28 go to updatePage14 to
        // updatePage34. For those modes the fragment class carries mode + 6 in its name,
        // so mode 0 is Hadith06Fragment, mode 8 is Hadith14Fragment and mode 28 is
        // HadithPlayerFragment34. Mode 13 is the one exception: it maps to HadithFragment.
        switch (this.mode) {
            // Mode 0: Hadith06Fragment, splitting by hadithLines and translationLines with
            // arabicPlayButton and somaliPlayButton as icons.
            case 0: {
                Hadith06Fragment f = (Hadith06Fragment) fragment;
                if (f.arabicPlayer != null) {
                    // With 4 lines and 12000 ms, each line spans 3000 ms, so 6500 ms gives 2.
                    int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithLines.length) / f.arabicPlayer.getDuration();

                    int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
                    f.arabicSeekBar.setProgress(seconds);
                    // While not playing only the button is reset; the highlight from the last
                    // playing pass stays.
                    if (!f.arabicPlayer.isPlaying())
                        f.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithLines[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (f.somaliPlayer != null) {
                    // translationLines is split over somaliPlayer's own duration.
                    int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationLines.length) / f.somaliPlayer.getDuration();

                    int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
                    f.somaliSeekBar.setProgress(seconds);

                    if (!f.somaliPlayer.isPlaying())
                        f.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationLines[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The inline cases re-post inside their own block, the same as the helpers do, so
                // there is no shared post after the switch.
                f.handler.postDelayed(this, 100);
                // Without this break control would fall into case 1, cast the same fragment to
                // Hadith07Fragment and throw.
                break;
            }
            // Mode 1: Hadith07Fragment, using arPlayer and somPlayer, arSeekBar and somSeekBar,
            // arImage and somImage, and hadithParts and translationParts.
            case 1: {
                Hadith07Fragment f = (Hadith07Fragment) fragment;
                if (f.arPlayer != null) {
                    // With 5 parts and 10000 ms, 9999 ms gives 4, the last part.
                    int partIndex = (f.arPlayer.getCurrentPosition() * f.hadithParts.length) / f.arPlayer.getDuration();

                    int seconds = f.arPlayer.getCurrentPosition() / 1000;

                    f.arSeekBar.setProgress(seconds);
                    if (!f.arPlayer.isPlaying())
                        f.arImage.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (f.somPlayer != null) {
                    // translationParts is indexed by somPlayer independently.
                    int partIndex = (f.somPlayer.getCurrentPosition() * f.translationParts.length) / f.somPlayer.getDuration();

                    int seconds = f.somPlayer.getCurrentPosition() / 1000;
                    f.somSeekBar.setProgress(seconds);
                    if (!f.somPlayer.isPlaying()) f.somImage.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Re-post, then break out of the switch.
                f.handler.postDelayed(this, 100);
                break;
            }
            // Mode 2: HadithPlayerFragment08, with hadithWords and translationWords and
            // arabicPlayButton and somaliPlayButton.
            case 2: {
                HadithPlayerFragment08 f = (HadithPlayerFragment08) fragment;
                if (f.arabicPlayer != null) {
                    // With 8 words and 4000 ms, 500 ms per word, so 1500 ms gives 3.
                    int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithWords.length) / f.arabicPlayer.getDuration();

                    int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
                    f.arabicSeekBar.setProgress(seconds);

                    if (!f.arabicPlayer.isPlaying()) f.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithWords[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (f.somaliPlayer != null) {
                    // translationWords follows somaliPlayer's own clock.
                    int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

                    int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
                    f.somaliSeekBar.setProgress(seconds);

                    if (!f.somaliPlayer.isPlaying())
                        f.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationWords[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Re-post before leaving the case.
                f.handler.postDelayed(this, 100);
                break;
            }
            // Mode 3: HadithAudioFragment09, with hadithParts and translationParts and
            // arabicPlayIcon and somaliPlayIcon.
            case 3: {
                HadithAudioFragment09 f = (HadithAudioFragment09) fragment;
                if (f.arabicPlayer != null) {
                    // With 2 parts and 5000 ms, 2499 ms gives 0 and 2500 ms gives 1.
                    int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithParts.length) / f.arabicPlayer.getDuration();

                    int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
                    f.arabicSeekBar.setProgress(seconds);

                    if (!f.arabicPlayer.isPlaying()) f.arabicPlayIcon.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (f.somaliPlayer != null) {
                    // The Somali split uses its own player's duration.
                    int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

                    int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
                    f.somaliSeekBar.setProgress(seconds);

                    if (!f.somaliPlayer.isPlaying()) f.somaliPlayIcon.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Re-post before break.
                f.handler.postDelayed(this, 100);
                break;
            }
            // Mode 4: Hadith10Fragment. arabicPlayer pairs with hadithWords and hadithView, and
            // somaliPlayer with translationWords and translationView.
            case 4: {
                // The cast binds mode 4 to Hadith10Fragment; another class throws here before any
                // update.
                Hadith10Fragment f = (Hadith10Fragment) fragment;
                if (f.arabicPlayer != null) {
                    // With 6 words and 6000 ms, one word per second, so 3200 ms gives 3.
                    int partIndex = (f.arabicPlayer.getCurrentPosition() * f.hadithWords.length) / f.arabicPlayer.getDuration();

                    int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
                    f.arabicSeekBar.setProgress(seconds);

                    if (!f.arabicPlayer.isPlaying()) f.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithWords[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (f.somaliPlayer != null) {
                    // translationWords is indexed from somaliPlayer's own position.
                    int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationWords.length) / f.somaliPlayer.getDuration();

                    int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
                    f.somaliSeekBar.setProgress(seconds);

                    if (!f.somaliPlayer.isPlaying()) f.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationWords[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Re-post before break.
                f.handler.postDelayed(this, 100);
                break;
            }
            // Mode 5: HadithAudioFragment11. It uses hadithParts and translationParts with img_ar
            // and img_som.
            case 5: {
                // Mode 5 casts to HadithAudioFragment11, whose players are mediaPlayer for Arabic
                // and mediaPlayerSom for Somali.
                HadithAudioFragment11 f = (HadithAudioFragment11) fragment;
                if (f.mediaPlayer != null) {
                    // mediaPlayer's position and duration split hadithParts; with 4 parts and 8000
                    // ms, 5000 ms gives 2.
                    int partIndex = (f.mediaPlayer.getCurrentPosition() * f.hadithParts.length) / f.mediaPlayer.getDuration();

                    int seconds = f.mediaPlayer.getCurrentPosition() / 1000;
                    f.arabicSeekBar.setProgress(seconds);

                    if (!f.mediaPlayer.isPlaying()) f.img_ar.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.hadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.hadithView.getText().toString(), f.hadithParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (f.mediaPlayerSom != null) {
                    // mediaPlayerSom drives translationParts, somaliSeekBar and img_som.
                    int partIndex = (f.mediaPlayerSom.getCurrentPosition() * f.translationParts.length) / f.mediaPlayerSom.getDuration();

                    int seconds = f.mediaPlayerSom.getCurrentPosition() / 1000;
                    f.somaliSeekBar.setProgress(seconds);

                    if (!f.mediaPlayerSom.isPlaying()) f.img_som.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Re-post before break.
                f.handler.postDelayed(this, 100);
                break;
            }
            // Mode 6: HadithFragment12, using arPlayer and somPlayer with arImage and somImage,
            // and hadithLines and translationLines as segments.
            case 6: {
                HadithFragment12 f = (HadithFragment12) fragment;
                if (f.arPlayer != null) {
                    // With 3 lines and 9000 ms, 6000 ms gives 2.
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
                    // translationLines is split over somPlayer's own duration.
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
                // Re-post before break.
                f.handler.postDelayed(this, 100);
                break;
            }
            // Mode 7: HadithLesson13Fragment, with xadithParts highlighted in xadithView and
            // arabicIcon and somaliIcon as icons.
            case 7: {
                HadithLesson13Fragment f = (HadithLesson13Fragment) fragment;
                if (f.arabicPlayer != null) {
                    // With 5 parts and 15000 ms, 3000 ms per part, so 14999 ms gives 4.
                    int partIndex = (f.arabicPlayer.getCurrentPosition() * f.xadithParts.length) / f.arabicPlayer.getDuration();
                    int seconds = f.arabicPlayer.getCurrentPosition() / 1000;
                    f.arabicSeekBar.setProgress(seconds);

                    if (!f.arabicPlayer.isPlaying()) f.arabicIcon.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.xadithView.setText(AudioUtils.highlight(fragment.requireContext(), f.xadithView.getText().toString(), f.xadithParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (f.somaliPlayer != null) {
                    // translationParts follows somaliPlayer's own clock.
                    int partIndex = (f.somaliPlayer.getCurrentPosition() * f.translationParts.length) / f.somaliPlayer.getDuration();

                    int seconds = f.somaliPlayer.getCurrentPosition() / 1000;
                    f.somaliSeekBar.setProgress(seconds);

                    if (!f.somaliPlayer.isPlaying()) f.somaliIcon.setImageResource(R.drawable.ic_play);
                    else {
                        try {
                            f.translationView.setText(AudioUtils.highlight(fragment.requireContext(), f.translationView.getText().toString(), f.translationParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Re-post before break.
                f.handler.postDelayed(this, 100);
                break;
            }
            // From here each case only delegates; the helper does its own cast and its own
            // re-post, so break is all the switch adds.
            case 8:
                this.updatePage14();
                break;
            case 9:
                this.updatePage15();
                break;
            case 10:
                this.updatePage16();
                break;
            case 11:
                this.updatePage17();
                break;
            case 12:
                this.updatePage18();
                break;
            case 13:
                this.updatePage19();
                break;
            case 14:
                this.updatePage20();
                break;
            case 15:
                this.updatePage21();
                break;
            case 16:
                this.updatePage22();
                break;
            case 17:
                this.updatePage23();
                break;
            case 18:
                this.updatePage24();
                break;
            case 19:
                this.updatePage25();
                break;
            case 20:
                this.updatePage26();
                break;
            case 21:
                this.updatePage27();
                break;
            case 22:
                this.updatePage28();
                break;
            case 23:
                this.updatePage29();
                break;
            case 24:
                this.updatePage30();
                break;
            case 25:
                this.updatePage31();
                break;
            case 26:
                this.updatePage32();
                break;
            case 27:
                this.updatePage33();
                break;
            case 28:
                this.updatePage34();
                break;
            // Every mode outside 0 to 28, negative values included, lands here and is treated as
            // HadithAudioFragment35. A mode paired with the wrong fragment is not rejected by the
            // switch; the cast inside the page's method throws ClassCastException instead.
            default:
                // Mode 29 is the value that fits the mode + 6 naming for HadithAudioFragment35,
                // but any value not matched above reaches this same call.
                this.updatePage35();
                break;
        }
    }

    /**
     * Stores both values and nothing more: it does not check that mode and fragment match, does
     * not post, and does not start the cycle.
     */
    public ProgressTicker(int mode, androidx.fragment.app.Fragment fragment) {
        this.mode = mode;
        // The fragment reference is kept for the ticker's whole life and read on every pass.
        this.fragment = fragment;
    }
}
