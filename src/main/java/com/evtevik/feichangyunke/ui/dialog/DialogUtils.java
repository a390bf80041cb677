/*
 * Builds a plain, rounded dialog around a RecyclerView that uses the given adapter.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dialogs built around a list.
 */
public class DialogUtils {

    /**
     * A dialog listing adapter's rows, 80% of the screen wide. It is returned unshown: the caller
     * shows it, and the adapter's item clicks decide what a pick does (and dismiss it).
     */
    public static Dialog show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 10 dp in pixels: at density 3 the corners get a 30 px radius.
        background.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);

        Dialog dialog = new Dialog(activity);
        // Drops the title bar so the list fills the dialog; Android needs this before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rv);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(background);
        // Width is 80% of the screen in pixels, so 1080 gives 864; the height follows the list.
        window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8),
                WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
