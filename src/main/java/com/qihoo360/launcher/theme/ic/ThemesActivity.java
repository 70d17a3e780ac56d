/*
 * Shows a theme's name, info and preview images from intent extras, and lets the user page through
 * previews, download the theme or remove it. Preview paging runs through SlideListener: a slider
 * tap calls onScroll, which sets the displayed child, and MySlideView2 calls back onScreenChanged
 * to update the "n / total" indicator. Apply disables its button and starts a DownloadService on a
 * fresh DownloadTask. Remove cancels a running download and deletes the file. A handler message
 * with what 5 enables the button again, and the static accessors let other code reach this
 * activity's fields.
 */
package com.qihoo360.launcher.theme.ic;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.qihoo360.launcher.theme.net.qihoo.launcher.theme.resources.R;

import unnamed.DownloadCallback;
import unnamed.DownloadService;
import unnamed.DownloadTask;
import unnamed.SlideListener;
import unnamed.TaskUtils;
import unnamed.ThemeSliderPage;

public class ThemesActivity extends Activity implements SlideListener, View.OnClickListener {
    /**
     * Consumes every message, but only what 5 changes anything: it enables the apply button that
     * onClick disabled.
     */
    final Handler handler = new Handler(message -> {
        if (message.what == 5) {
            findViewById(R.id.theme_apply_single).setEnabled(true);
        }
        return true;
    });
    ThemeSliderPage page;
    DownloadTask downloadTask;
    DownloadService service;
    boolean downloading;

    /**
     * Static accessors give code in other packages the package-private fields.
     */
    public static Handler getHandler(ThemesActivity activity) {
        return activity.handler;
    }

    public static void setDownloadTask(ThemesActivity activity, DownloadTask task) {
        activity.downloadTask = task;
    }

    public static void setDownloading(ThemesActivity activity, boolean downloading) {
        activity.downloading = downloading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themes);
        page = new ThemeSliderPage(this);
        page.nameView.setText(getIntent().getStringExtra("name"));
        page.infoView.setText(getIntent().getStringExtra("info"));
        for (String path : getIntent().getStringArrayExtra("previews")) {
            ImageView image = new ImageView(this);
            image.setImageBitmap(BitmapFactory.decodeFile(path));
            page.imageContainer.addView(image);
        }
        // Sets the indicator for the first preview, since no child change has fired a callback
        // yet, e.g. "1 / 2" for two previews.
        onScreenChanged(page.imageContainer, 0);
    }

    /**
     * Each call builds a new task from the same extras, so the file name derived from it is always
     * the same.
     */
    private DownloadTask newTask() {
        return new DownloadTask(getIntent().getStringExtra("url"), getIntent().getStringExtra("checksum"), getFilesDir());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.theme_slider_container) {
            // Asks for the next index, and onScroll wraps it back to zero after the last preview.
            onScroll(page.imageContainer, 1, page.imageContainer.getDisplayedChild() + 1);
        } else if (v.getId() == R.id.theme_apply_single) {
            // Disabling the button blocks a second concurrent download until what-5 message
            // arrives.
            v.setEnabled(false);
            downloading = true;
            downloadTask = newTask();
            service = new DownloadService(this, downloadTask, new DownloadCallback(this, downloadTask, this));
            service.start();
        } else if (v.getId() == R.id.theme_remove) {
            if (downloading) {
                downloading = false;
                // Only a started download has a service, so cancel runs only while the flag is
                // set.
                service.cancel();
            }
            // Context.deleteFile works in getFilesDir(), the same directory newTask hands to
            // DownloadTask.
            deleteFile(TaskUtils.getFileName(newTask()));
        }
    }

    @Override
    public void onScreenChanged(MySlideView2 slideView, int indicatorNum) {
        page.indicator.setText((indicatorNum + 1) + " / " + slideView.getChildCount());
    }

    @Override
    public void onScroll(MySlideView2 slideView, int direction, int which) {
        // Wraps by modulo, e.g. two children, shown 1, which 2 gives 2 % 2 = 0.
        slideView.setDisplayedChild(which % slideView.getChildCount());
    }
}
