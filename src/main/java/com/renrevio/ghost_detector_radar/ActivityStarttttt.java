/*
 * Start screen that tries to show one interstitial ad before moving on to ActivityMainnnn.
 * onCreate begins loading the ad. The start button then either shows a loading dialog for 1500 ms
 * and displays the ad, or, when no ad is ready, opens the main screen at once. mInterstitialAd is
 * shared by the load callback, the button path and the full-screen callbacks: it is set on a
 * successful load and cleared when the ad shows or fails to show, so one load yields at most one
 * display. After a shown ad, navigation happens in the dismissal callback rather than in the click
 * handler.
 */
package com.renrevio.ghost_detector_radar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivityStarttttt extends AppCompatActivity {

    ImageButton btnStart;
    private static final String TAG = "ActivityStarttttt";
    /**
     * Null until a load succeeds, and null again after the ad has been shown, failed to show or
     * failed to load.
     */
    InterstitialAd mInterstitialAd;
    DialogLoadingAd loadingAd = new DialogLoadingAd(this);
    private Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kashistart);

        loadInterstitialad();

        btnStart = findViewById(R.id.ib_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();
            }
        });

    }

    /**
     * Loading is asynchronous and is started only from onCreate; a tap before onAdLoaded fires
     * takes the no-ad branch of showInterstitialAd.
     */
    public void loadInterstitialad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // This callback moves on to ActivityMainnnn once the ad is closed or fails to
                        // show.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                startActivity(new Intent(ActivityStarttttt.this, ActivityMainnnn.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                mInterstitialAd = null;
                                startActivity(new Intent(ActivityStarttttt.this, ActivityMainnnn.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so later taps on the start
                                // button go straight to the main screen.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Leaving the field null makes every tap navigate without an ad.
                        mInterstitialAd = null;
                    }
                });


    }

    private void showInterstitialAd() {

        if (mInterstitialAd != null) {

            // The dialog is dismissed inside the delayed runnable, just before the ad is shown.
            loadingAd.setProgressDialog();
            mHandler.postDelayed(() -> {
                loadingAd.dismissDialog();
                // A second tap within the delay finds the ad already shown and cleared.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(ActivityStarttttt.this);
                }
            }, 1500);

        } else {
            Intent intent = new Intent(ActivityStarttttt.this, ActivityMainnnn.class);
            startActivity(intent);
        }


    }




}
