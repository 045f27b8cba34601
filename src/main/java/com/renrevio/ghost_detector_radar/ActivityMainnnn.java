package com.renrevio.ghost_detector_radar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Main Activity of the application & its interface is as follows
 *                   <_^_>
 *      {o}===[CAMERA]  [SENSOR]===[o}
 *
 * Having 2 buttons to select the diffrent activites.
 *  User can chose it by clickin either one
 * */

public class ActivityMainnnn extends AppCompatActivity {
    /**
     * Entry screen with two buttons, one for the camera view and one for the sensor list.
     */
    Button btnCam,btnSensor;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kashimain);

        btnCam=findViewById(R.id.cam);
        btnSensor=findViewById(R.id.sensor);

        //call this method to acquire the camera permission
        new RequestUserPermission(this).verifyCameraPermissions();

        // Each screen opens on top of this one, so Back returns here.
        btnCam.setOnClickListener(view -> startActivity(new Intent(ActivityMainnnn.this, ActivityCameraaaa.class)));

        btnSensor.setOnClickListener(view -> startActivity(new Intent(ActivityMainnnn.this, ActivitySelectSensorrrr.class)));
    }
}
