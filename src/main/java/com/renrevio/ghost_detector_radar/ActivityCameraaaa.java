/*
 * Shows a full-screen live camera preview with ghost images that appear on a timer and fill the
 * screen when tapped, while a ghost sound loops. onCreate starts the looping sound, wires the
 * three ghost views, the seek bar and the TextureView listener, and posts run after 5 s. run calls
 * loop, which schedules showGhost1, showGhost2 and showGhost3 and reposts itself every 11 s. The
 * camera is opened only once the TextureView's surface exists and is released when that surface is
 * destroyed, and the seek bar enlarges the centered TextureView to give a zoom effect.
 */
package com.renrevio.ghost_detector_radar;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * Acts as the TextureView's surface listener itself, so the camera is opened and released with the
 * preview surface, not in onCreate or onDestroy.
 */
public class ActivityCameraaaa extends AppCompatActivity implements TextureView.SurfaceTextureListener {
    TextureView tex_v;
    /**
     * Assigned in onSurfaceTextureAvailable and used again in onSurfaceTextureDestroyed; it stays
     * null until the surface first becomes available.
     */
    Camera mCamera;
    SeekBar s_bar;
    /**
     * Last size chosen by the seek bar, kept between events, so a progress other than 0 to 4
     * reapplies the previous size (0 by 0 before any valid step).
     */
    int w;
    int h;
    View mainView;
    ImageView ghost1, ghost2, ghost3;
    /**
     * Looping background sound, created and started in onCreate and stopped and released in
     * onDestroy.
     */
    MediaPlayer mPlayer;
    LottieAnimationView lottieAnimationView;

    /**
     * Created with the thread that constructs the activity; in this class it only ever carries
     * run, so removeCallbacks(run) in onDestroy clears its pending work.
     */
    Handler delayhandler = new Handler();
    /**
     * Calls loop; it is posted first from onCreate and then reposted by loop itself.
     */
    Runnable run;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_kashicamera);
        // create returns an already prepared player, so start can follow at once, and setLooping
        // during playback still makes the current sound repeat.
        mPlayer = MediaPlayer.create(ActivityCameraaaa.this, R.raw.ghost);
        mPlayer.start();
        mPlayer.setLooping(true);
        lottieAnimationView = findViewById(R.id.animation_view);
        run = new Runnable() {
            @Override
            public void run() {
                loop();
            }
        };

        // The first cycle starts 5 s after creation: loop at t=5 s schedules ghosts at 10, 16 and
        // 26 s and reposts run for t=16 s.
        delayhandler.postDelayed(run, 5000);



        mainView = findViewById(R.id.mainView);
        ghost1 = findViewById(R.id.ghost1);
        ghost2 = findViewById(R.id.ghost2);
        ghost3 = findViewById(R.id.ghost3);

        // A tap blows the ghost up to fill its parent for one second with a scream, hiding the
        // Lottie animation meanwhile; the listeners for ghost2 and ghost3 repeat this.
        ghost1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams params = ghost1.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ghost1.setLayoutParams(params);

                // 255 is the largest image alpha, so the enlarged ghost is drawn fully opaque.
                ghost1.setImageAlpha(255);
                lottieAnimationView.setVisibility(View.INVISIBLE);

                MediaPlayer scream = MediaPlayer.create(ActivityCameraaaa.this, R.raw.ghostscream);
                // Each tap creates its own player; releasing it on completion frees it without
                // keeping a reference, so overlapping taps each play their own scream.
                scream.setOnCompletionListener(MediaPlayer::release);
                scream.start();

                // Shows the ghost full screen for one second, then shrinks it back.
                new CountDownTimer(1000, 1000) {

                    // The interval equals the 1000 ms total, so all the work is in onFinish and
                    // onTick stays empty.
                    public void onTick(long millisUntilFinished) {

                    }

                    // when the time is completed or the specified
                    // value of time is completed this method is called.
                    public void onFinish() {
                        ViewGroup.LayoutParams params = ghost1.getLayoutParams();
                        // Sets the ghost to 310 by 400 pixels; its image and visibility are left
                        // as they were.
                        params.width = 310;
                        params.height = 400;
                        ghost1.setLayoutParams(params);
                        lottieAnimationView.setVisibility(View.VISIBLE);
                    }

                }.start();
            }
        });
        ghost2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams params = ghost2.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ghost2.setLayoutParams(params);

                ghost2.setImageAlpha(255);
                lottieAnimationView.setVisibility(View.INVISIBLE);

                MediaPlayer scream = MediaPlayer.create(ActivityCameraaaa.this, R.raw.ghostscream);
                scream.setOnCompletionListener(MediaPlayer::release);
                scream.start();

                // Shows the ghost full screen for one second, then shrinks it back.
                new CountDownTimer(1000, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    // when the time is completed or the specified
                    // value of time is completed this method is called.
                    public void onFinish() {
                        ViewGroup.LayoutParams params = ghost2.getLayoutParams();
                        params.width = 310;
                        params.height = 400;
                        ghost2.setLayoutParams(params);

                        lottieAnimationView.setVisibility(View.VISIBLE);
                    }

                }.start();
            }
        });
        ghost3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams params = ghost3.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ghost3.setLayoutParams(params);

                ghost3.setImageAlpha(255);
                lottieAnimationView.setVisibility(View.INVISIBLE);

                MediaPlayer scream = MediaPlayer.create(ActivityCameraaaa.this, R.raw.ghostscream);
                scream.setOnCompletionListener(MediaPlayer::release);
                scream.start();

                // Shows the ghost full screen for one second, then shrinks it back.
                new CountDownTimer(1000, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    // when the time is completed or the specified
                    // value of time is completed this method is called.
                    public void onFinish() {
                        ViewGroup.LayoutParams params = ghost3.getLayoutParams();
                        params.width = 310;
                        params.height = 400;

                        lottieAnimationView.setVisibility(View.VISIBLE);
                        // The order differs from the other two timers, but params is the same
                        // object, so the 310 by 400 size still takes effect when it is set here.
                        ghost3.setLayoutParams(params);
                    }

                }.start();
            }
        });
        mainView.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        tex_v = findViewById(R.id.tex_v);
        s_bar = findViewById(R.id.s_bar);
        // Registering the activity as the listener means camera setup runs only in
        // onSurfaceTextureAvailable.
        tex_v.setSurfaceTextureListener(this);
        s_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Metrics are read on every change, so each step is based on the current display
                // size.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Each step multiplies the screen size by progress+1: on a 1080x1920 screen,
                // progress 2 gives 3240x5760. The parent FrameLayout clips the centered, oversized
                // view to its middle, which reads as a 1x to 5x zoom.
                if(progress == 0){

                    w = metrics.widthPixels;
                    h = metrics.heightPixels;
                }
                else if(progress ==1){
                    w = (metrics.widthPixels)*2;
                    h = (metrics.heightPixels)*2;


                }
                else if(progress ==2){
                    w = (metrics.widthPixels)*3;
                    h = (metrics.heightPixels)*3;


                }
                else if(progress ==3){
                    w = (metrics.widthPixels)*4;
                    h = (metrics.heightPixels)*4;


                }
                else if(progress ==4){
                    w = (metrics.widthPixels)*5;
                    h = (metrics.heightPixels)*5;
                }

                Log.d("dsfdsfdsjkfkewn",String.valueOf(progress));
                // New FrameLayout params replace the old ones, and Gravity.CENTER keeps the
                // enlarged preview centered.
                tex_v.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Shows ghost1 5 s after the call on a fresh Handler; every entry in its array is g1, so the
     * random pick always yields g1.
     */
    public void showGhost1() {
        int delay = 5*1000; //Delay in milliseconds.

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ghost1.setVisibility(View.VISIBLE);
                // The blink animation is attached to the view that was just made visible, so it
                // plays as the ghost appears.
                ghost1.setAnimation(AnimationUtils.loadAnimation(ActivityCameraaaa.this, R.anim.flash_blink_now));
                Random rand = new Random();
                int[] ghostArray = {R.drawable.g1,R.drawable.g1,R.drawable.g1,
                        R.drawable.g1,R.drawable.g1,R.drawable.g1,R.drawable.g1};
                int randomIndex = rand.nextInt(ghostArray.length);
                int randomImage = ghostArray[randomIndex];
                ghost1.setImageResource(randomImage);
            }
        }, delay);

    }

    /**
     * Hides ghost1 and shows ghost2 11 s after the call with a random one of seven drawables;
     * nextInt(7) returns 0 to 6, so every index is valid.
     */
    public void showGhost2() {

        int delay = 11*1000; //Delay in milliseconds.

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ghost1.setVisibility(View.GONE);
                ghost2.setVisibility(View.VISIBLE);
                ghost2.setAnimation(AnimationUtils.loadAnimation(ActivityCameraaaa.this, R.anim.flash_blink_now));
                Random rand = new Random();
                int[] ghostArray = {R.drawable.g1, R.drawable.g2,R.drawable.g3,
                        R.drawable.g4,R.drawable.g5,R.drawable.g6,R.drawable.g7};
                int randomIndex = rand.nextInt(ghostArray.length);
                int randomImage = ghostArray[randomIndex];
                ghost2.setImageResource(randomImage);
            }
        }, delay);

    }

    /**
     * Does the same for ghost3 at 21 s, hiding ghost2, so within one loop the ghosts take turns 5,
     * 11 and 21 s after loop runs.
     */
    public void showGhost3() {
        int delay = 21*1000; //Delay in milliseconds.

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ghost2.setVisibility(View.GONE);
                ghost3.setVisibility(View.VISIBLE);
                ghost3.setAnimation(AnimationUtils.loadAnimation(ActivityCameraaaa.this, R.anim.flash_blink_now));
                Random rand = new Random();
                int[] ghostArray = {R.drawable.g1, R.drawable.g2,R.drawable.g3,
                        R.drawable.g4,R.drawable.g5,R.drawable.g6,R.drawable.g7};
                int randomIndex = rand.nextInt(ghostArray.length);
                int randomImage = ghostArray[randomIndex];
                ghost3.setImageResource(randomImage);
            }
        }, delay);

    }
    @Override
    public void onDestroy() {
        // Removing the pending run keeps the 11 s cycle from restarting after the activity is
        // destroyed; the player is stopped before it is released.
        delayhandler.removeCallbacks(run);
        mPlayer.stop();
        mPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {

            // Camera.open() with no argument opens the first back-facing camera, and 90 degrees
            // turns its landscape output upright for a portrait display.
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);

            DisplayMetrics metrics1 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics1);
            int screenWidth = metrics1.widthPixels;
            int screenHeight = metrics1.heightPixels;

            Camera.Parameters parameters = mCamera.getParameters();
            // Takes the first listed preview size instead of matching it to the screen; the
            // TextureView scales whatever size the camera delivers to its own bounds.
            Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
            parameters.setPreviewSize(size.width, size.height);

            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-video focus is set only when the device lists it, because an unsupported
            // value makes setParameters throw.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

            }
            mCamera.setParameters(parameters);
            // Resets the TextureView to exactly the screen size, the same as seek-bar step 0,
            // whenever the surface becomes available.
            tex_v.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight, Gravity.CENTER));
            // A failure to attach the texture is only logged, and startPreview still runs
            // afterwards.
            try {
                mCamera.setPreviewTexture(surface);
            } catch (IOException t) {
                t.printStackTrace();
            }
            mCamera.startPreview();

        } catch (Error error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

        // Stops and releases the camera opened in onSurfaceTextureAvailable; returning true lets
        // the TextureView release the SurfaceTexture itself.
        mCamera.stopPreview();
        mCamera.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Schedules the three ghosts at +5, +11 and +21 s and reposts run 11 s later, so the cycles
     * overlap: a loop at t=16 s adds ghosts at 21, 27 and 37 s while the previous loop's ghost3 is
     * still due at 26 s.
     */
    void loop(){
        showGhost1();
        showGhost2();
        showGhost3();

        delayhandler.postDelayed(run, 11000);
    }
}
