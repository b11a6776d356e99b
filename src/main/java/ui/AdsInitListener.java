package ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the mobile ads SDK has initialised; the app needs nothing then.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * Nothing in the app runs when initialisation ends.
     */
    @Override
    public void onInitializationComplete() {
    }
}
