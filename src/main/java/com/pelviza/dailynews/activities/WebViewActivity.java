/*
 * Shows a web page in a WebView. The action-bar title and the address come from the launching
 * intent's "title" and "url" extras, and the up arrow acts as back.
 */
package com.pelviza.dailynews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviza.dailynews.R;

public class WebViewActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webview);
        Intent intent = getIntent();
        // A missing extra comes back as null, so the title is cleared and loadUrl receives null.
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            webView.loadUrl(url);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
