package com.quarinia.obscura.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.Id;
import app.databinding.Layout;

public class ObscuraInfoActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Id.privacyPolicy in this layout must be a WebView, or the cast below throws.
        setContentView(Layout.activity_obscura_info);
        this.webView = (WebView) findViewById(Id.privacyPolicy);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // This page is bundled in the app's assets folder, not fetched over the network.
        this.webView.loadUrl("file:///android_asset/privacy_policy_mural.html");
    }
}
