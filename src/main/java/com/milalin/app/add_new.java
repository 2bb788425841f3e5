/*
 * Shows the top-level section picker: a transparent WebView with JavaScript and DOM storage loads
 * the p_new page from the app_wael base string, long presses are swallowed, and two ad views are
 * loaded. When the page calls appbridge.addCat with a section code, add_cat opens with that value
 * as its "section" extra, which add_cat uses to build its page URL and header title.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class add_new extends AppCompatActivity {

    private WebView webView;

    private AdView ax_banner2;

    private AdView ax_rectangle;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        webView = findViewById(R.id.view_add_new);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHapticFeedbackEnabled(false);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(null);
        // Returning true consumes each long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Registered before loadUrl so the first load of the page can call "appbridge".
        webView.addJavascriptInterface(new WebAppInterface(this), "appbridge");
        // Unlike add_cat, no section parameter is sent; the page itself lists the sections.
        webView.loadUrl(getString(R.string.app_wael) + "p_new?alx=yes");

        ax_banner2 = findViewById(R.id.ax_banner2);
        ax_banner2.loadAd(new AdRequest.Builder().build());
        ax_rectangle = findViewById(R.id.ax_rectangle);
        ax_rectangle.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Takes a View so it can serve as a click handler, and performs the default back behaviour.
     */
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
        public void addCat(String section) {
            startActivity(new Intent(add_new.this, add_cat.class).putExtra("section", section));
        }
    }
}
