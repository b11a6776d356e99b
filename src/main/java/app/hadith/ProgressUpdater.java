/*
 * Runs every 100 ms on the owning fragment's handler to keep two players and a page in step. The
 * mode picks the fragment class that target is cast to: 0 to 5 for six specific pages, and any
 * other value for HadithPlayerFragment42. For each non-null player it sets the seek bar to whole
 * seconds elapsed. If that player is paused or stopped, it puts the play icon back. If it is
 * playing, it picks the text segment that matches the elapsed fraction of the track and passes the
 * view's text and that segment to AudioUtils.highlight. Each run reposts itself, so the loop lasts
 * until that handler's callbacks are removed.
 */
package app.hadith;

import androidx.fragment.app.Fragment;

import com.velrito.arbaciin.R;

import audio.AudioUtils;

public final class ProgressUpdater implements Runnable {

    /**
     * mode must match target's actual class; a mismatch makes the cast in run throw
     * ClassCastException.
     */
    public final int mode;
    /**
     * Held as a plain Fragment and cast per mode, so one class serves every page.
     */
    public final Fragment target;

    public ProgressUpdater(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Hadith36Fragment page = (Hadith36Fragment) target;

                if (page.arabicPlayer != null) {
                    int totalDuration = page.arabicPlayer.getDuration();
                    int currentPosition = page.arabicPlayer.getCurrentPosition();
                    // Splits the track evenly across segments by elapsed fraction. With 60,000 ms
                    // total, 4 parts and a position of 31,000 ms, 31,000 * 4 / 60,000 gives 2
                    // after integer division, so the third part is chosen. The division relies on
                    // a positive duration.
                    int partIndex = (currentPosition * page.hadithParts.length) / totalDuration;
                    // Bar progress is in whole seconds, so 31,000 ms shows as 31.
                    int sec = page.arabicPlayer.getCurrentPosition() / 1000;
                    page.sb_ar.setProgress(sec);

                    // When playback stops, including at the end of the track, only the icon is
                    // reset; the last highlighted text stays in the view.
                    if (!page.arabicPlayer.isPlaying()) {
                        page.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        // At the very end the position can equal the duration, making partIndex
                        // equal to the array length; the resulting out-of-bounds error is caught
                        // here and the highlight skipped.
                        try {
                            // getText().toString() drops any spans left by the previous tick, so
                            // each tick highlights from plain text rather than on top of the last
                            // result.
                            page.tv_xadith.setText(AudioUtils.highlight(page.requireContext(), page.tv_xadith.getText().toString(), page.hadithParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (page.somaliPlayer != null) {
                    int totalDuration = page.somaliPlayer.getDuration();
                    int currentPosition = page.somaliPlayer.getCurrentPosition();
                    // The Somali half repeats the same even split over translationParts,
                    // independently of the Arabic player, so both can update in one tick.
                    int partIndex = (currentPosition * page.translationParts.length) / totalDuration;
                    int sec = page.somaliPlayer.getCurrentPosition() / 1000;
                    page.sb_som.setProgress(sec);

                    if (!page.somaliPlayer.isPlaying()) {
                        page.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.tv_translation.setText(AudioUtils.highlight(page.requireContext(), page.tv_translation.getText().toString(), page.translationParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The repost comes after both halves and outside both null checks, so it keeps a
                // 100 ms cadence even when both players are null.
                page.handler.postDelayed(this, 100);
            } break;


            case 1: {
                // Case 1 follows the same steps with HadithAudioFragment37's mediaPlayer,
                // mediaPlayerSom, img_ar and img_som.
                HadithAudioFragment37 page = (HadithAudioFragment37) target;

                if (page.mediaPlayer != null) {
                    int totalDuration = page.mediaPlayer.getDuration();
                    int currentPosition = page.mediaPlayer.getCurrentPosition();
                    // The last part is reached just before the end. With 3 parts over 45,000 ms at
                    // 44,999 ms, 134,997 / 45,000 gives 2; only a position equal to the duration
                    // gives 3.
                    int partIndex = (currentPosition * page.hadithParts.length) / totalDuration;
                    int sec = page.mediaPlayer.getCurrentPosition() / 1000;
                    page.arabicSeekBar.setProgress(sec);

                    if (!page.mediaPlayer.isPlaying()) {
                        // A player paused by code that does not update its icon still gets the
                        // play icon back here within one tick.
                        page.img_ar.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.hadithView.setText(AudioUtils.highlight(page.requireContext(), page.hadithView.getText().toString(), page.hadithParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (page.mediaPlayerSom != null) {
                    int totalDuration = page.mediaPlayerSom.getDuration();
                    int currentPosition = page.mediaPlayerSom.getCurrentPosition();
                    int partIndex = (currentPosition * page.translationParts.length) / totalDuration;
                    int sec = page.mediaPlayerSom.getCurrentPosition() / 1000;
                    page.somaliSeekBar.setProgress(sec);

                    if (!page.mediaPlayerSom.isPlaying()) {
                        page.img_som.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.translationView.setText(AudioUtils.highlight(page.requireContext(), page.translationView.getText().toString(), page.translationParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                page.handler.postDelayed(this, 100);
            } break;


            case 2: {
                // Hadith38Fragment names its buttons arabicIcon and somaliIcon; the steps
                // otherwise match case 0.
                Hadith38Fragment page = (Hadith38Fragment) target;

                if (page.arabicPlayer != null) {
                    int totalDuration = page.arabicPlayer.getDuration();
                    int currentPosition = page.arabicPlayer.getCurrentPosition();
                    // Same even split, over hadithParts.
                    int partIndex = (currentPosition * page.hadithParts.length) / totalDuration;
                    int sec = page.arabicPlayer.getCurrentPosition() / 1000;
                    page.arabicSeekBar.setProgress(sec);

                    if (!page.arabicPlayer.isPlaying()) {
                        page.arabicIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.hadithView.setText(AudioUtils.highlight(page.requireContext(), page.hadithView.getText().toString(), page.hadithParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (page.somaliPlayer != null) {
                    int totalDuration = page.somaliPlayer.getDuration();
                    int currentPosition = page.somaliPlayer.getCurrentPosition();
                    int partIndex = (currentPosition * page.translationParts.length) / totalDuration;
                    int sec = page.somaliPlayer.getCurrentPosition() / 1000;
                    page.somaliSeekBar.setProgress(sec);

                    if (!page.somaliPlayer.isPlaying()) {
                        page.somaliIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.translationView.setText(AudioUtils.highlight(page.requireContext(), page.translationView.getText().toString(), page.translationParts[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                page.handler.postDelayed(this, 100);
            } break;


            case 3: {
                // For Hadith39Fragment the segment index is held in a variable named progress. It
                // indexes xadith or translation, while the bar gets sec.
                Hadith39Fragment page = (Hadith39Fragment) target;

                if (page.arPlayer != null) {
                    int totalDuration   = page.arPlayer.getDuration();
                    int currentPosition = page.arPlayer.getCurrentPosition();
                    // Same even split, over xadith.
                    int progress        = (currentPosition * page.xadith.length) / totalDuration;
                    int sec             = page.arPlayer.getCurrentPosition() / 1000;
                    page.seekBarAr.setProgress(sec);

                    if (!page.arPlayer.isPlaying()) {
                        page.arPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.tvXadith.setText(AudioUtils.highlight(page.requireContext(), page.tvXadith.getText().toString(), page.xadith[progress]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (page.somPlayer != null) {
                    int totalDuration   = page.somPlayer.getDuration();
                    int currentPosition = page.somPlayer.getCurrentPosition();
                    // translation and xadith are indexed separately, so at the same elapsed
                    // fraction the two indices differ when the arrays differ in length.
                    int progress        = (currentPosition * page.translation.length) / totalDuration;
                    int sec             = page.somPlayer.getCurrentPosition() / 1000;
                    page.seekBarSom.setProgress(sec);

                    if (!page.somPlayer.isPlaying()) {
                        page.somPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.tvTranslation.setText(AudioUtils.highlight(page.requireContext(), page.tvTranslation.getText().toString(), page.translation[progress]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                page.handler.postDelayed(this, 100);
            } break;


            case 4: {
                // Hadith40Fragment keeps its segments in hadithLines and translationLines.
                Hadith40Fragment page = (Hadith40Fragment) target;

                if (page.arabicPlayer != null) {
                    int totalDuration   = page.arabicPlayer.getDuration();
                    int currentPosition = page.arabicPlayer.getCurrentPosition();
                    // For example, 5 lines at 12,000 ms of 50,000 ms gives 60,000 / 50,000 = 1,
                    // the second line.
                    int progress        = (currentPosition * page.hadithLines.length) / totalDuration;
                    int sec             = page.arabicPlayer.getCurrentPosition() / 1000;
                    page.arabicSeekBar.setProgress(sec);

                    if (!page.arabicPlayer.isPlaying()) {
                        page.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.hadithView.setText(AudioUtils.highlight(page.requireContext(), page.hadithView.getText().toString(), page.hadithLines[progress]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (page.somaliPlayer != null) {
                    int totalDuration   = page.somaliPlayer.getDuration();
                    int currentPosition = page.somaliPlayer.getCurrentPosition();
                    int progress        = (currentPosition * page.translationLines.length) / totalDuration;
                    int sec             = page.somaliPlayer.getCurrentPosition() / 1000;
                    page.somaliSeekBar.setProgress(sec);

                    if (!page.somaliPlayer.isPlaying()) {
                        page.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.translationView.setText(AudioUtils.highlight(page.requireContext(), page.translationView.getText().toString(), page.translationLines[progress]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                page.handler.postDelayed(this, 100);
            } break;


            case 5: {
                // Case 5 expects a Hadith41Fragment.
                Hadith41Fragment page = (Hadith41Fragment) target;

                if (page.arabicPlayer != null) {
                    int totalDuration = page.arabicPlayer.getDuration();
                    int currentPosition = page.arabicPlayer.getCurrentPosition();
                    // Only the element count of arabicWords matters to the index math, not what
                    // each element holds.
                    int partIndex = (currentPosition * page.arabicWords.length) / totalDuration;
                    int sec = page.arabicPlayer.getCurrentPosition() / 1000;
                    page.arabicSeekBar.setProgress(sec);

                    if (!page.arabicPlayer.isPlaying()) {
                        page.arabicPlayIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.hadithText.setText(AudioUtils.highlight(page.requireContext(), page.hadithText.getText().toString(), page.arabicWords[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (page.somaliPlayer != null) {
                    int totalDuration = page.somaliPlayer.getDuration();
                    int currentPosition = page.somaliPlayer.getCurrentPosition();
                    int partIndex = (currentPosition * page.translationWords.length) / totalDuration;
                    int sec = page.somaliPlayer.getCurrentPosition() / 1000;
                    page.somaliSeekBar.setProgress(sec);

                    if (!page.somaliPlayer.isPlaying()) {
                        page.somaliPlayIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.translationText.setText(AudioUtils.highlight(page.requireContext(), page.translationText.getText().toString(), page.translationWords[partIndex]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                page.handler.postDelayed(this, 100);
            } break;


            default: {
                // Any mode other than 0 to 5 lands here, so an unknown mode casts target to
                // HadithPlayerFragment42.
                HadithPlayerFragment42 page = (HadithPlayerFragment42) target;

                if (page.arabicPlayer != null) {
                    int totalDuration   = page.arabicPlayer.getDuration();
                    int currentPosition = page.arabicPlayer.getCurrentPosition();
                    int progress        = (currentPosition * page.hadithWords.length) / totalDuration;
                    int sec             = page.arabicPlayer.getCurrentPosition() / 1000;
                    page.arabicSeekBar.setProgress(sec);

                    if (!page.arabicPlayer.isPlaying()) {
                        page.arabicPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.hadithView.setText(AudioUtils.highlight(page.requireContext(), page.hadithView.getText().toString(), page.hadithWords[progress]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (page.somaliPlayer != null) {
                    int totalDuration   = page.somaliPlayer.getDuration();
                    int currentPosition = page.somaliPlayer.getCurrentPosition();
                    // The translation index uses the Somali player's own position and duration,
                    // not the Arabic ones.
                    int progress        = (currentPosition * page.translationWords.length) / totalDuration;
                    int sec             = page.somaliPlayer.getCurrentPosition() / 1000;
                    page.somaliSeekBar.setProgress(sec);

                    if (!page.somaliPlayer.isPlaying()) {
                        page.somaliPlayButton.setImageResource(R.drawable.ic_play);
                    } else {
                        try {
                            page.translationView.setText(AudioUtils.highlight(page.requireContext(), page.translationView.getText().toString(), page.translationWords[progress]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                page.handler.postDelayed(this, 100);
            } break;
        }
    }
}
