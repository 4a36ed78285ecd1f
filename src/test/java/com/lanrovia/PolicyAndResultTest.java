/*
 * Two separate checks: that the privacy page opens from home and hides its loading view once the
 * page finishes, and that a ResultReceiverParcel rebuilt from a parcel forwards results to the
 * receiver that wrote it. The first needs the same reset, server and permission setup as the home
 * tests because it goes through home; the second works on parcels alone.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.lanrovia.Activity.HomeActivity;
import com.lanrovia.Activity.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.result.ResultReceiverParcel;

@RunWith(RobolectricTestRunner.class)
public class PolicyAndResultTest {
    @Test
    public void privacyOpensFromHomeAndItsLoadingViewGoesOnceThePageFinishes() throws IOException {
        // The setup sits in this test rather than in a Before method because the parcel test needs
        // none of it.
        TestSupport.resetApp();
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = HomeTest.openHome();
        home.privacyLayout.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, opened).setup().get();

        String url = shadowOf(policy.webView).getLastLoadedUrl();
        assertEquals("http://localhost:8089/privacy.html", url);
        // Robolectric's WebView only records the URL, so the page is fetched directly to show the
        // server really serves it.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Privacy policy</h1>"));
        }
        assertEquals(View.VISIBLE, policy.loadingView.getVisibility());
        // the WebView's part: it tells its client that the page has finished
        shadowOf(policy.webView).getWebViewClient().onPageFinished(policy.webView, url);
        assertEquals(View.GONE, policy.loadingView.getVisibility());
    }

    /** A receiver that keeps what is delivered to it. */
    public static class KeepingReceiver extends ResultReceiverParcel {
        public int code;
        public Bundle data;

        public KeepingReceiver(Parcel source) {
            super(source);
        }

        @Override
        public void deliverResult(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
        }
    }

    @Test
    public void aReceiverReadBackFromAParcelForwardsToTheOneThatWroteIt() {
        // The constructor reads from a parcel, so the writer is built from one holding only a null
        // binder, rewound to the start.
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        KeepingReceiver writer = new KeepingReceiver(empty);

        Parcel parcel = Parcel.obtain();
        // The writer goes into a parcel and comes back through CREATOR as another object, whose
        // dispatch must reach the writer's deliverResult with the same code and Bundle.
        writer.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiverParcel readBack = ResultReceiverParcel.CREATOR.createFromParcel(parcel);

        Bundle data = new Bundle();
        data.putString("video", "made.mp4");
        readBack.dispatch(7, data);
        assertEquals(7, writer.code);
        assertSame(data, writer.data);
    }
}
