/*
 * Builds and shows, entirely in code, a cancelable dialog with an indeterminate spinner and a
 * white "Loading Ad ..." label, then hides it on request. setProgressDialog creates a new dialog
 * on each call and keeps only the latest in dialog, and dismissDialog closes that one.
 * dismissDialog therefore needs a prior setProgressDialog, since dialog starts out null. A second
 * setProgressDialog before dismissal leaves the earlier dialog unreachable from here.
 */
package com.renrevio.ghost_detector_radar;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogLoadingAd {
    Context context;
    AlertDialog dialog;

    public DialogLoadingAd(Context context) {
        this.context = context;
    }


    public void setProgressDialog() {
        LinearLayout llPadding = new LinearLayout(this.context);
        llPadding.setOrientation(LinearLayout.HORIZONTAL);
        llPadding.setPadding(30, 30, 30, 30);
        llPadding.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        llPadding.setLayoutParams(llParam);

        ProgressBar progressBar = new ProgressBar(this.context);
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(llParam);

        // A new params object for the label, since the first one is already attached to both the
        // row and the spinner.
        llParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        TextView tvText = new TextView(this.context);
        tvText.setText("Loading Ad ...");
        tvText.setTextColor(Color.parseColor("#ffffff"));
        tvText.setTextSize(20);
        tvText.setLayoutParams(llParam);

        llPadding.addView(progressBar);
        llPadding.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setCancelable(true);
        builder.setView(llPadding);

        dialog = builder.create();
        dialog.show();
        // Window attributes are changed after show, shrinking the dialog's window to wrap the row
        // instead of using the default width.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

}
