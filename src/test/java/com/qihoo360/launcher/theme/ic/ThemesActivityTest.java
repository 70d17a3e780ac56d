/*
 * Robolectric tests that drive ThemesActivity through button clicks and check the preview
 * indicator, toasts, the view intent and saved preferences. Downloads use file: URLs, so no
 * network is needed.
 */
package com.qihoo360.launcher.theme.ic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.qihoo360.launcher.theme.net.qihoo.launcher.theme.resources.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {
    private ThemesActivity start(String url) {
        // Two null preview paths still add two image views, so the indicator counts 2.
        Intent intent = new Intent().putExtra("url", url).putExtra("previews", new String[2]);
        return Robolectric.buildActivity(ThemesActivity.class, intent).setup().get();
    }

    private void click(ThemesActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Polls up to 99 times, running main-looper tasks and sleeping, until the apply button is
        // enabled again. That lets the background download finish, and it returns at once when the
        // button was never disabled.
        for (int i = 0; i < 99 && !activity.findViewById(R.id.theme_apply_single).isEnabled(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(99);
        }
    }

    @Test
    public void tapOnSliderShowsNextPreview() throws Exception {
        ThemesActivity activity = start(null);
        assertEquals("1 / 2", activity.page.indicator.getText().toString());
        click(activity, R.id.theme_slider_container);
        assertEquals("2 / 2", activity.page.indicator.getText().toString());
        click(activity, R.id.theme_slider_container);
        // A third preview request wraps back to the first.
        assertEquals("1 / 2", activity.page.indicator.getText().toString());
    }

    @Test
    public void applyOpensTheDownloadedFileOrSaysWhy() throws Exception {
        File theme = File.createTempFile("theme", ".zip");
        ThemesActivity activity = start("file:" + theme);
        click(activity, R.id.theme_apply_single);
        assertEquals("Download finished", ShadowToast.getTextOfLatestToast());
        String path = activity.getFilesDir() + "/" + theme.getName();
        // The file is copied into the activity's files directory under the last segment of its
        // URL.
        assertEquals(path, shadowOf(activity).getNextStartedActivity().getData().getPath());
        click(start("file:/missing"), R.id.theme_apply_single);
        // A missing file fails on opening, so the test expects the "Cannot connect" toast.
        assertEquals("Cannot connect", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeCancelsTheDownload() throws Exception {
        ThemesActivity activity = start("file:/dev/zero");
        // Clicked without waiting, since reading /dev/zero never ends on its own.
        activity.findViewById(R.id.theme_apply_single).performClick();
        click(activity, R.id.theme_remove);
        // Expects the file name "zero", taken from the last segment of the URL, to be stored under
        // "last_downloading_filename".
        assertEquals("zero", activity.getSharedPreferences("theme", Context.MODE_PRIVATE).getString("last_downloading_filename", null));
    }
}
