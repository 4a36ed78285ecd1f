/*
 * Opens the privacy URL from the string resources in a WebView whose client gets this activity.
 * loadingView is looked up before the client is attached and the page requested, so it is set by
 * the time any page callback runs.
 */
package com.lanrovia.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrovia.R;

import app.listeners.PolicyWebViewClient;

/**
 * The privacy page in a WebView; the loading view shows until the page has finished.
 */
public class PolicyActivity extends AppCompatActivity {
    public WebView webView;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        webView = findViewById(R.id.webView);
        loadingView = findViewById(R.id.loadingView);
        webView.setWebViewClient(new PolicyWebViewClient(this));
        webView.loadUrl(getString(R.string.privacy_url));
    }
}
