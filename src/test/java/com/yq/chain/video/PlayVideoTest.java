/*
 * Uploads a short video to the backend as another phone would. It then opens PlayVideoActivity on
 * the returned URL and checks that playback starts only from a downloaded copy in the app's video
 * cache. A local path given directly is played without waiting. The upload needs the token that
 * login saves, so login must come first.
 */
package com.yq.chain.video;

import android.content.Intent;
import android.widget.VideoView;

import com.google.gson.JsonParser;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.YqApp;
import com.yq.chain.utils.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O3: PlayVideoActivity downloads a served video before playing it, and plays a local one as it is. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

    /** A video that another phone uploaded (FileType 2) and the stand-in serves; returns its URL. */
    private static String servedVideo(String name) throws Exception {
        // The form fields match those the app sends for its own video uploads; the body is only an
        // MP4 header, which is enough for the download check.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("FileType", "2").addFormDataPart("FileBusinessType", "99")
                .addFormDataPart("File", name, RequestBody.create(MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}))
                .build();
        Request request = new Request.Builder().url(TestBackend.get().baseUrl() + "/api/Resource/Upload")
                .header("Authorization", SharedPreUtils.getInstanse().getToken(RuntimeEnvironment.getApplication()))
                .post(body).build();
        // Runs synchronously on the test thread, before any activity exists.
        String json = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("result")
                .getAsJsonObject("data").get("filePath").getAsString();
    }

    @Test
    public void servedVideoIsDownloadedThenPlayed() throws Exception {
        Host.login("admin");
        // A fresh name on each run keeps a file cached by an earlier run from satisfying the
        // check.
        String url = servedVideo("v_play_" + System.nanoTime() + ".mp4");
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent().putExtra("path", url)).setup().get();
        // The download is expected in the video cache under the URL's last path segment.
        File local = new File(YqApp.getMyApplication().getVideoCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        VideoView video = play.findViewById(R.id.videoview);
        // The VideoView's URI becomes the local path only once the download is done, so this wait
        // covers the download.
        TestBackend.idleUntil(() -> local.getAbsolutePath().equals(shadowOf(video).getVideoURIString()));
        assertTrue(local.length() > 0);

        PlayVideoActivity direct = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent().putExtra("path", local.getAbsolutePath())).setup().get();
        // There is no wait here: a local path is already set on the VideoView when setup finishes.
        assertEquals(local.getAbsolutePath(), shadowOf((VideoView) direct.findViewById(R.id.videoview)).getVideoURIString());
    }
}
