package ads;

import android.app.Activity;

import com.example.deepak.easycraft.MainActivity2;
import com.example.deepak.easycraft.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

/**
 * The interstitial that the level menus share and show on back. MainActivity2 loads it; it is
 * shown once, over the screen that loaded it, and its dismissal starts MainActivity2's cool-down.
 */
public class AdManager {
    /**
     * Static, so every AdManager instance shows or drops the one ad that load stored.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Weak, so a stored ad does not keep the loading screen alive. It starts empty, so showAd does
     * nothing before the first successful load.
     */
    private static WeakReference<Activity> host = new WeakReference<>(null);

    public static void load(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback is set before the ad is stored, so every show of it reports
                        // its dismissal to the cool-down.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MainActivity2.onInterstitialDismissed();
                            }
                        });
                        interstitialAd = ad;
                        // The ad is shown over this screen. Once that screen has been collected,
                        // showAd skips the ad.
                        host = new WeakReference<>(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load also drops any ad stored earlier.
                        interstitialAd = null;
                    }
                });
    }

    /** Shows the shared interstitial if one is loaded; each loaded ad is shown once. */
    public void showAd() {
        Activity activity = host.get();
        if (interstitialAd != null && activity != null) {
            InterstitialAd ad = interstitialAd;
            // Cleared before show, so a second back press cannot show this ad again.
            interstitialAd = null;
            ad.show(activity);
        }
    }

    /** Drops the loaded interstitial. */
    public void release() {
        interstitialAd = null;
        host.clear();
    }
}
