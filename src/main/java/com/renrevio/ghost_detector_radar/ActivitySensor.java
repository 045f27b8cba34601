/*
 * Runs a timed fake sensor reading for one of four display modes chosen by the launching intent.
 * onCreate sets the background from the mode, then starts a 3-second timer; when it ends, the
 * Lottie animation is hidden, a beep plays, two more beeps are scheduled through startTime, and
 * the mode's gauge is shown and swept to its value. Every timer is kept in the shared timers list,
 * and one MediaPlayer is shared by all of them. That lets onDestroy cancel whatever is still
 * pending and release the player.
 */
package com.renrevio.ghost_detector_radar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.github.anastr.speedviewlib.AwesomeSpeedometer;
import com.github.anastr.speedviewlib.DeluxeSpeedView;
import com.github.anastr.speedviewlib.SpeedView;

import java.util.ArrayList;
import java.util.List;

public class ActivitySensor extends AppCompatActivity {
    /**
     * Mode from the intent extra; read in onCreate and again when the first timer finishes, to
     * pick the gauge.
     */
    int intValue;
    Intent mIntent;
    MediaPlayer mPlayer;
    RelativeLayout rlMainbg;
    DialogLoadingAd dialogLoadingAd = new DialogLoadingAd(ActivitySensor.this);
    private Handler mHandler = new Handler();
    /**
     * Every CountDownTimer started here, so onDestroy can cancel the ones that have not yet fired.
     */
    List<CountDownTimer> timers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kashisensor);

        rlMainbg = findViewById(R.id.rlmainbg);
        mPlayer = MediaPlayer.create(this, R.raw.beep);

        mIntent = getIntent();
        // A missing extra gives 0, which matches no branch below, so the layout's own background
        // and gauges stay as they are.
        intValue = mIntent.getIntExtra("intVariableName", 0);

        // Modes 1, 3 and 4 get a black background and mode 2 white; the same colour is set again
        // when the gauge appears.
        if (intValue == 1) {
            rlMainbg.setBackgroundColor(getResources().getColor(R.color.fullblack));
        } else if (intValue == 2) {
            rlMainbg.setBackgroundColor(getResources().getColor(R.color.fullwhite));
        } else if (intValue == 3) {
            rlMainbg.setBackgroundColor(getResources().getColor(R.color.fullblack));
        } else if (intValue == 4) {
            rlMainbg.setBackgroundColor(getResources().getColor(R.color.fullblack));
        }


        AwesomeSpeedometer awesomeSpeedometerblue = findViewById(R.id.awesomeSpeedometerblue);
        AwesomeSpeedometer awesomeSpeedometerred = findViewById(R.id.awesomeSpeedometerred);
        SpeedView speedView = findViewById(R.id.speedView);
        DeluxeSpeedView deluxeSpeedView = findViewById(R.id.deluxeSpeedView);
        LottieAnimationView lottieAnimationView = findViewById(R.id.animation_view);


        // onTick does nothing, so only the finish at 3000 ms matters.
        timers.add(new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                lottieAnimationView.setVisibility(View.GONE);

                mPlayer.start();
                // Both delays count from this moment, not from onCreate: with the 3000 ms lead-in,
                // the extra beeps come about 15 s and 27 s after the screen opens.
                startTime(12000);
                startTime(24000);

                // Each branch shows one gauge, hides the other three, and moves its needle over
                // 4000 ms: 1 to red at 40, 2 to speedView at 50, 4 to deluxe at 70, 3 to blue at 20.
                // Any other value leaves the gauges as the layout has them.
                if (intValue == 1) {
                    awesomeSpeedometerred.setVisibility(View.VISIBLE);
                    awesomeSpeedometerred.speedTo(40, 4000);
                    rlMainbg.setBackgroundColor(getResources().getColor(R.color.fullblack));
                    speedView.setVisibility(View.GONE);
                    deluxeSpeedView.setVisibility(View.GONE);
                    awesomeSpeedometerblue.setVisibility(View.GONE);
                } else if (intValue == 2) {
                    speedView.setVisibility(View.VISIBLE);
                    rlMainbg.setBackgroundColor(getResources().getColor(R.color.fullwhite));
                    speedView.speedTo(50, 4000);
                    awesomeSpeedometerred.setVisibility(View.GONE);
                    awesomeSpeedometerblue.setVisibility(View.GONE);
                    deluxeSpeedView.setVisibility(View.GONE);
                } else if (intValue == 4) {
                    deluxeSpeedView.setVisibility(View.VISIBLE);
                    deluxeSpeedView.speedTo(70, 4000);
                    rlMainbg.setBackgroundColor(getResources().getColor(R.color.fullblack));
                    speedView.setVisibility(View.GONE);
                    awesomeSpeedometerred.setVisibility(View.GONE);
                    awesomeSpeedometerblue.setVisibility(View.GONE);
                } else if (intValue == 3) {
                    awesomeSpeedometerblue.setVisibility(View.VISIBLE);
                    rlMainbg.setBackgroundColor(getResources().getColor(R.color.fullblack));
                    awesomeSpeedometerblue.speedTo(20, 4000);
                    speedView.setVisibility(View.GONE);
                    awesomeSpeedometerred.setVisibility(View.GONE);
                    deluxeSpeedView.setVisibility(View.GONE);
                }
            }
        }.start());
    }

    /**
     * Schedules a single beep after time milliseconds through the shared player, and records the
     * timer so onDestroy can cancel it.
     */
    public void startTime(int time) {

        timers.add(new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Reuses the one player created in onCreate, so each beep plays the same raw
                // resource.
                mPlayer.start();
            }
        }.start());
    }



    @Override
    public void onDestroy() {
        // Cancels the pending timers and stops and frees the player before the activity is torn
        // down.
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        mPlayer.stop();
        mPlayer.release();
        super.onDestroy();
    }


}
