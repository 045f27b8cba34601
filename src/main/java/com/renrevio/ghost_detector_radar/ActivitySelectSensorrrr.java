/*
 * Shows four sensor thumbnails in a two-column grid and opens ActivitySensor for the tapped card,
 * passing which card was tapped in the "intVariableName" extra. onCreate fills the card list with
 * prepareCards before it builds the adapter. Taps are read by a RecyclerTouchListener on the grid,
 * not through the adapter's own item listener, which is given an empty body.
 */
package com.renrevio.ghost_detector_radar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActivitySelectSensorrrr extends AppCompatActivity {
    private List<ModelClass> imageListCard;
    private static final String TAG = "ActivitySelectSensorrrr";
    RecyclerViewAdapterCards recyclerViewAdapterCards;
    /**
     * Last tapped position, 0 to 3; it is written on each tap but not read in this class.
     */
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kashithumb);
        imageListCard = new ArrayList<>();
        prepareCards();
        RecyclerView mrecyclerView = findViewById(R.id.recyclerViewCardbg);
        recyclerViewAdapterCards = new RecyclerViewAdapterCards(imageListCard);
        // Two columns, so the four cards form a 2x2 grid with positions 0 and 1 on the first row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,2);
        mrecyclerView.setLayoutManager(mLayoutManager);
        recyclerViewAdapterCards.setOnItemClickListener(mc -> {

        });
        mrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mrecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The extra is position+1: tapping the third card (position 2) starts
                // ActivitySensor with intVariableName 3. Positions outside 0 to 3 do nothing.
                if (position == 0) {
                    pos = position; //0
                    Intent i = new Intent(ActivitySelectSensorrrr.this, ActivitySensor.class);
                    i.putExtra("intVariableName", 1);
                    startActivity(i);
                } else if (position == 1) {
                    pos = position; //1
                    Intent i = new Intent(ActivitySelectSensorrrr.this, ActivitySensor.class);
                    i.putExtra("intVariableName", 2);
                    startActivity(i);
                } else if (position == 2){
                    pos = position; //2
                    Intent i = new Intent(ActivitySelectSensorrrr.this, ActivitySensor.class);
                    i.putExtra("intVariableName", 3);
                    startActivity(i);

                } else if (position == 3){
                    pos = position; //3
                    Intent i = new Intent(ActivitySelectSensorrrr.this, ActivitySensor.class);
                    i.putExtra("intVariableName", 4);
                    startActivity(i);

                }
            }
            @Override
            public void onLongClick(View view, int position) { }
        }));
        mrecyclerView.setAdapter(recyclerViewAdapterCards);
    }
    /**
     * The order of the adds sets each card's grid position and so the extra it sends:
     * thumb_ind_red sends 1, thumb_speedview 2, thumb_ind_blue 3 and thumb_deluxe 4.
     */
    private void prepareCards() {

        ModelClass mc = new ModelClass(R.drawable.thumb_ind_red);
        imageListCard.add(mc);

        mc = new ModelClass(R.drawable.thumb_speedview);
        imageListCard.add(mc);

        mc = new ModelClass(R.drawable.thumb_ind_blue);
        imageListCard.add(mc);

        mc = new ModelClass(R.drawable.thumb_deluxe);
        imageListCard.add(mc);
    }
}
