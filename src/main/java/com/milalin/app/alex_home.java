/*
 * Shows the home screen. Three WebViews load the market, section and city pages from the base
 * address string, and a banner and a rectangle ad are shown. onCreate first lets the layout draw
 * behind a transparent status bar, then sets up each WebView the same way. It registers a separate
 * WebAppInterface as "wael" on each, through which page scripts open a listing, a category or a
 * city, show a toast or reload this screen. Button handlers open the full list, the new-listing
 * form, and the category and city lists.
 */
package com.milalin.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class alex_home extends AppCompatActivity {

    WebView webView;
    WebView webView0;
    WebView webView1;
    WebView webView2;
    WebView webView3;
    private AdView ax_banner1;
    private AdView ax_rectangle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alex_home);

        //Change Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(alex_home.this, R.color.colorPrimary));
        }

        //Change Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19, these layout flags place content under the status bar while keeping the
            // layout stable as bars show or hide.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
        // cleared first. On API 21, for example, the KitKat branch is skipped, the layout flags
        // are set, and then this branch clears the flag and makes the bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        //===========================>>
        webView0 = findViewById(R.id.we_home_all);
        webView1 = findViewById(R.id.we_home_section);
        webView3 = findViewById(R.id.we_home_city);

        // Each view gets its own interface instance, and all three call into this one activity.
        webView0.addJavascriptInterface(new WebAppInterface(this), "wael");
        webView1.addJavascriptInterface(new WebAppInterface(this), "wael");
        webView3.addJavascriptInterface(new WebAppInterface(this), "wael");

        // 1
        this.webView0.getSettings().setJavaScriptEnabled(true);
        this.webView0.getSettings().setDomStorageEnabled(true);
        this.webView0.setBackgroundColor(Color.TRANSPARENT);
        webView0.setHapticFeedbackEnabled(false);
        this.webView0.setLongClickable(true);
        //===========================================================================

        this.webView0.setOnLongClickListener(null);

        this.webView0.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Lets page script open windows without a user gesture.
        this.webView0.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //=================================>>
        this.webView0.loadUrl(getString(R.string.app_wael)+"h_sooq?alx=yes");

        // 2
        this.webView1.getSettings().setJavaScriptEnabled(true);
        // Same setup as the market view, but this one loads h_section?alx=yes.
        this.webView1.getSettings().setDomStorageEnabled(true);
        this.webView1.setBackgroundColor(Color.TRANSPARENT);
        webView1.setHapticFeedbackEnabled(false);
        this.webView1.setLongClickable(true);
        //===========================================================================

        this.webView1.setOnLongClickListener(null);

        this.webView1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        this.webView1.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //=================================>>
        this.webView1.loadUrl(getString(R.string.app_wael)+"h_section?alx=yes");

        // 3
        this.webView3.getSettings().setJavaScriptEnabled(true);
        // Same setup again, for the cities page h_cities?alx=yes.
        this.webView3.getSettings().setDomStorageEnabled(true);
        this.webView3.setBackgroundColor(Color.TRANSPARENT);
        webView3.setHapticFeedbackEnabled(false);
        this.webView3.setLongClickable(true);
        //===========================================================================

        this.webView3.setOnLongClickListener(null);

        this.webView3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        this.webView3.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //=================================>>
        this.webView3.loadUrl(getString(R.string.app_wael)+"h_cities?alx=yes");

        //=====================>> Word Advi
        this.ax_banner1 = findViewById(R.id.ax_banner1);
        ax_banner1.loadAd(new AdRequest.Builder().build());

        //=====================>> Rectangle Advi
        this.ax_rectangle = findViewById(R.id.ax_rectangle);
        ax_rectangle.loadAd(new AdRequest.Builder().build());
    }

    /**
     * ORs the bits in when on is true and masks them out when it is false. For example, flags A|B
     * with bits B and on false leave only A. Changes to the params object take effect only when
     * setAttributes writes them back.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void h_all(View view) {
        // Opens the listing list with section code "0".
        startActivity(new Intent(this, ads_main.class).putExtra("ads","0"));
    }

    /**
     * Unlike add_new in ads_main, this does not finish the home screen.
     */
    public void h_add(View view) {
        startActivity(new Intent(this, add_new.class));
    }

    public void h_cats(View view) {
        startActivity(new Intent(this, cats_all.class));
    }
    public void h_city(View view) {
        startActivity(new Intent(this, city_all.class));
    }

    //============================>>>

    public class WebAppInterface {
        /**
         * Used only for toasts. Navigation goes through the enclosing alex_home instance.
         */
        Context mContext;

        WebAppInterface(Context context) {
            this.mContext = context;
        }

        /**
         * Opens the detail screen with the id in "ads" and the title in "title", keeping home
         * underneath.
         */
        @JavascriptInterface
        public void showViewAds(String id, String title) {
            Intent intent = new Intent(alex_home.this, ads_view.class);
            intent.putExtra("ads", id);
            intent.putExtra("title", title);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(this.mContext, toast, Toast.LENGTH_SHORT).show();
        }

        /**
         * Starts a fresh home screen and finishes this one, so the back stack does not grow.
         */
        @JavascriptInterface
        public void waelRetry(){
            startActivity(new Intent(alex_home.this, alex_home.class));
            finish();
        }

        /**
         * Passes the page's id in the "cat" extra to cat_all, which is a different screen from the
         * cats_all list that h_cats opens.
         */
        @JavascriptInterface
        public void waelCats(String id){
            startActivity( new Intent(alex_home.this, cat_all.class).putExtra("cat",id) );
        }

        /**
         * Passes the page's id in the "city" extra to city_ads.
         */
        @JavascriptInterface
        public void waelCity(String id){
            startActivity( new Intent(alex_home.this, city_ads.class).putExtra("city",id) );
        }

    }
}
