/*
 * Shows the list of all cities in a WebView. When the page picks one, its "wael" bridge opens
 * city_ads with that id under "city", the key city_ads reads. The other bridge calls show a toast
 * or restart this screen, which needs no extras.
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
 * All cities; the page opens city_ads for the one picked.
 */
public class city_all extends AppCompatActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_all);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The version check avoids calling setNavigationBarColor below API 21.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        webView = findViewById(R.id.view_city_all);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHapticFeedbackEnabled(false);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            // The long press is consumed here, so the WebView shows no selection or context menu.
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.addJavascriptInterface(new WebAppInterface(this), "wael");
        // Only the alx=yes flag is sent; the page itself supplies the city list.
        webView.loadUrl(getString(R.string.app_wael) + "cities?alx=yes");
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
            // A bare intent is enough, since this screen reads no extras; the current instance is
            // finished afterwards.
            startActivity(new Intent(city_all.this, city_all.class));
            finish();
        }

        @JavascriptInterface
        public void waelCity(String id) {
            // The picked id is passed through unchanged, and this screen stays open so Back
            // returns to it.
            startActivity(new Intent(city_all.this, city_ads.class).putExtra("city", id));
        }
    }
}
