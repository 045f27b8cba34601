/*
 * Keeps at most one loaded app-open ad and shows it whenever the process comes to the foreground.
 * The constructor registers the object twice. As activity-lifecycle callbacks, it keeps
 * currentActivity pointing at the most recently started activity. As a process-lifecycle observer,
 * it has onStart run on each foreground entry. showAdIfAvailable either shows the held ad over
 * currentActivity or, when none is held, starts a load whose callback fills appOpenAd for a later
 * start. Dismissal clears the field and requests a replacement, so a dismissed ad is never shown
 * again.
 */
package com.renrevio.ghost_detector_radar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ads. Each time the app comes to the foreground, the process lifecycle's ON_START arrives
 * here through AppOpenManager_LifecycleAdapter: a loaded ad is shown over the current activity,
 * otherwise one is requested for next time.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    private final Application myApplication;
    /**
     * Package-private, and StartTest reads it directly. Null means no ad is held: none has loaded
     * yet, the last load failed, or the last ad was dismissed.
     */
    AppOpenAd appOpenAd = null;
    /**
     * Set on every activity start and cleared only when that same activity is destroyed; it is the
     * activity the ad is shown over.
     */
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner dispatches ON_START when the first activity of the process starts
        // and again each time the app returns from the background, not on every switch between
        // activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    public void fetchAd() {
        AdRequest request = new AdRequest.Builder().build();
        // Loading is asynchronous: fetchAd returns at once and appOpenAd is filled only later by
        // onAdLoaded, so an ad fetched on one start is shown on a later start, not the current
        // one.
        AppOpenAd.load(myApplication, myApplication.getString(R.string.admob_app_open_id), request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd null, so the next ON_START simply
                        // requests again.
                        Log.i(TAG, loadAdError.getMessage());
                    }
                });
    }

    public void showAdIfAvailable() {
        // With no ad held, this start shows nothing; the request made here serves a later start.
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        // The callback is attached before show so that this ad's dismissal is caught and the field
        // is reset.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // One ad is shown once; the next one is requested as this one closes.
                appOpenAd = null;
                fetchAd();
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the tracked activity clears the field; destroying any other activity, such as an
        // older one in the back stack, keeps the current reference.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
