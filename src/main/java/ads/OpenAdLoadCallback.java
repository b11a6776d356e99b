package ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.za;
import com.velrito.arbaciin.classes.AppOpenManager;

/**
 * Keeps the app-open ad that has loaded, to show at the next foregrounding.
 */
public class OpenAdLoadCallback extends AdLoadCallback<za> {
    public final AppOpenManager manager;

    public OpenAdLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(za ad) {
        // Overwrites any earlier ad; only a dismissal in OpenAdContentCallback clears the slot
        // again.
        manager.appOpenAd = ad;
    }
}
