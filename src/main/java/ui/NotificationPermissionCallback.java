package ui;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to the notification permission request; the app goes on either way.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    /**
     * A refusal changes nothing, and the result is not stored.
     */
    @Override
    public void onActivityResult(Boolean granted) {
    }
}
