package c2;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to the notification permission request; the app goes on either way.
 */
public final class p_2 implements ActivityResultCallback<Boolean> {
    public final int mode;

    public p_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
