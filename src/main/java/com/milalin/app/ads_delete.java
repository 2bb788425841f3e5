/*
 * Shows the delete page for one ad in a WebView. The ad id comes from the "ads" extra and the
 * heading text from the "title" extra. Both are kept in fields because the page's retry call
 * rebuilds this screen and must hand both over again.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Deletes one ad, opened from ads_view.
 */
public class ads_delete extends AppCompatActivity {

    private WebView webView;

    String waelAds;

    String waelTitle;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_delete);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Guarded because setNavigationBarColor only exists from API 21.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        waelAds = getIntent().getStringExtra("ads");
        // A missing "title" extra gives null, which the TextView shows as an empty heading.
        waelTitle = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.waelTitle)).setText(waelTitle);

        webView = findViewById(R.id.view_ads_delete);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHapticFeedbackEnabled(false);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true swallows the long press, so the page gets no selection or context
            // menu.
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.addJavascriptInterface(new WebAppInterface(this), "wael");
        // For ad 7 this requests v_delete?ads=7&alx=yes under the site root; a missing id becomes
        // the text "null".
        webView.loadUrl(getString(R.string.app_wael) + "v_delete?ads=" + waelAds + "&alx=yes");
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
            // Both extras are copied onto the new intent. Dropping "title" would leave the
            // restarted screen's heading blank. The old instance is then finished so only one copy
            // stays on the stack.
            startActivity(new Intent(ads_delete.this, ads_delete.class).putExtra("ads", waelAds).putExtra("title", waelTitle));
            finish();
        }
    }
}
