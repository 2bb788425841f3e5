/*
 * Displays the site's help page in a WebView and registers a "wael" bridge for toasts and reloads.
 * The screen reads no intent extras, so a retry only has to start this class again and finish the
 * current instance.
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
 * Help page.
 */
public class alex_help extends AppCompatActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alex_help);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The version check keeps this call off devices below API 21, where it does not exist.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        webView = findViewById(R.id.view_alex_help);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHapticFeedbackEnabled(false);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press, so the page offers no selection or context
            // menu.
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.addJavascriptInterface(new WebAppInterface(this), "wael");
        // The only query parameter is the alx=yes flag shared by all these page URLs.
        webView.loadUrl(getString(R.string.app_wael) + "v_help?alx=yes");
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
            // Shows whatever message the page passes in, for the short toast duration.
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void waelRetry() {
            // Restarts this screen with an empty intent, then finishes it so the back stack keeps
            // one copy.
            startActivity(new Intent(alex_help.this, alex_help.class));
            finish();
        }
    }
}
