/*
 * Shows a web posting form in a WebView for the section named by the "posting" extra. The page's
 * script calls back into the app through a bridge registered as "appbridge". onCreate reads the
 * extra once into a field, and the bridge's retry call reuses that field to rebuild the same
 * screen.
 */
package com.milalin.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Posting form for the subsection that add_cat passes in.
 */
public class add_post extends AppCompatActivity {

    private WebView webView;

    String waelPosting;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_post);

        // setNavigationBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        waelPosting = getIntent().getStringExtra("posting");

        webView = findViewById(R.id.view_add_post);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHapticFeedbackEnabled(false);
        webView.setLongClickable(true);
        // Returning true consumes every long press, so the WebView shows no text selection or
        // context menu even though it stays long-clickable.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The page script must call this bridge as "appbridge", not "wael", the name the other
        // screens register.
        webView.addJavascriptInterface(new WebAppInterface(this), "appbridge");
        // If the extra is missing the field is null, and string concatenation turns it into the
        // text "null", giving ...p_post?alx=yes&posting=null.
        webView.loadUrl(getString(R.string.app_wael) + "p_post?alx=yes&posting=" + waelPosting);
    }

    public void goBack(View v) {
        super.onBackPressed();
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void waelRetry() {
            // Starts a fresh copy of this screen with the same extra and finishes this one, so the
            // back stack keeps a single copy and the page loads again from scratch.
            startActivity(new Intent(add_post.this, add_post.class).putExtra("posting", waelPosting));
            finish();
        }
    }
}
