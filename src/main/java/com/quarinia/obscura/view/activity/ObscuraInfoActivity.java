/*
 * Shows an HTML page bundled in the app's assets inside a WebView, with JavaScript enabled for
 * that page.
 */
package com.quarinia.obscura.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarinia.mural.R;

public class ObscuraInfoActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.id.privacyPolicy in this layout must be a WebView, or the assignment below throws.
        setContentView(R.layout.activity_obscura_info);
        this.webView = findViewById(R.id.privacyPolicy);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl("file:///android_asset/privacy_policy_mural.html");
    }
}
