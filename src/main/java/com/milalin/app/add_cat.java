/*
 * Shows a sub-category picker for one section: it reads the "section" extra, loads the p_cat page
 * from the app_wael base string with that section, titles the header from the section code, and
 * loads two ad views. The page calls back through the "appbridge" object to show toasts, reopen
 * this screen, or open add_post. The bridge's retry reads waelData, which is only set in onCreate.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class add_cat extends AppCompatActivity {

    private WebView webView;

    private AdView ax_banner2;

    private AdView ax_rectangle;

    /**
     * Section code from the launching intent, or "all" when none was passed; the bridge reuses it
     * when reopening this screen.
     */
    String waelData;

    private TextView add_cat_name;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_cat);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        add_cat_name = findViewById(R.id.add_cat_name);

        // Falling back to "all" keeps null out of the URL and out of the switch below, which would
        // throw NullPointerException on a null string.
        waelData = getIntent().getStringExtra("section") != null ? getIntent().getStringExtra("section") : "all";

        webView = findViewById(R.id.view_add_cat);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHapticFeedbackEnabled(false);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(null);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs; this replaces the null listener set just before.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Page scripts reach WebAppInterface as "appbridge"; it is added before loadUrl so the
        // first page load can see it.
        webView.addJavascriptInterface(new WebAppInterface(this), "appbridge");
        // For section "3" the request is the base string followed by "p_cat?alx=yes&section=3";
        // the value is appended as is, without URL encoding.
        webView.loadUrl(getString(R.string.app_wael) + "p_cat?alx=yes&section=" + waelData);

        // Codes "1" to "6" pick fixed titles; any other value, including the default "all", shows
        // the generic choose-a-subsection prompt.
        add_cat_name.setText(
                switch (waelData) {
                    case "1" -> "سيارات وقطع غيار";
                    case "2" -> "عقارات وأراضي";
                    case "3" -> "كمبيوتر وإلكترونيات";
                    case "4" -> "موبايلات واتصالات";
                    case "5" -> "خردوات ومنوعات";
                    case "6" -> "خدمات ودليل الاسكندرية";
                    default -> "أختر القسم الفرعي";
                }
        );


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

        /**
         * Starts a fresh copy of this screen with the same section, then finishes this one so only
         * one copy stays on the back stack.
         */
        @JavascriptInterface
        public void waelRetry() {
            startActivity(new Intent(add_cat.this, add_cat.class).putExtra("section", waelData));
            finish();
        }

        /**
         * Passes the page-supplied string unchanged as the "posting" extra; this screen stays open
         * beneath add_post.
         */
        @JavascriptInterface
        public void addPost(String posting) {
            startActivity(new Intent(add_cat.this, add_post.class).putExtra("posting", posting));
        }
    }
}
