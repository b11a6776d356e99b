package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.velrito.arbaciin.classes.AppOpenManager;

/**
 * Follows the app-open ad on screen: once dismissed it is dropped and the next one is loaded.
 */
public class OpenAdContentCallback extends FullScreenContentCallback {
    /**
     * Manager whose ad slot is cleared and whose loadAd runs again each time an ad is dismissed.
     */
    public final AppOpenManager manager;

    public OpenAdContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Static flag, so it is shared by every manager; it stays true until a dismissal clears
        // it.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The slot is emptied before loadAd, so it holds only the next ad, once it loads.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
