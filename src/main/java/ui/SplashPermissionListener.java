package ui;

import android.content.Intent;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.velrito.arbaciin.MainActivity;
import com.velrito.arbaciin.SplashActivity;

import java.util.List;

/**
 * The splash screen's answer from the permission screen: granted opens the main screen,
 * denied tells the user which permissions were refused.
 */
public final class SplashPermissionListener implements PermissionListener {
    public final SplashActivity activity;

    public SplashPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish() removes the splash screen, so Back from the main screen does not return here.
        activity.finish();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        // The splash screen stays open and nothing is retried. The list prints through toString,
        // as [a, b].
        Toast.makeText(activity, "Permission Denied\n" + deniedPermissions, Toast.LENGTH_SHORT).show();
    }
}
