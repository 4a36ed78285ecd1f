package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for KProgressHUD (not served by Maven Central): a small dialog with a label and a
 * determinate progress bar, which closes itself once the progress reaches its maximum.
 */
public class KProgressHUD {
    public final Dialog dialog;
    public final TextView labelView;
    public final ProgressBar progressBar;

    public KProgressHUD(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        labelView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(labelView);
        layout.addView(progressBar);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setLabel(String label) {
        labelView.setText(label);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        progressBar.setMax(maxProgress);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    /**
     * Closes the dialog once progress reaches the maximum (100 unless setMaxProgress changed it).
     * The real KProgressHUD only updates the indicator and stays open until dismissed.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        if (progress >= progressBar.getMax()) {
            dismiss();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
