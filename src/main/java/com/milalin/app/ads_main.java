/*
 * Shows a list of listings in a WebView, filtered by a section code taken from the "ads" extra,
 * with a slide-in menu, a banner ad and optional full-screen ads. onCreate stores the code in
 * waelSection, sets up the WebView, registers WebAppInterface under the name "wael" and loads the
 * page from the base address string. Page scripts use that interface to open a listing, show a
 * toast, open the category list or reload this screen with the same section. Menu handlers close
 * the menu and then start another screen, often this same activity with a new section code.
 * Several of them also call waelAds, which requests an interstitial ad and shows it once it has
 * loaded.
 */
package com.milalin.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ads_main extends AppCompatActivity {
    /**
     * Section code sent to the page as the ads query parameter. It is set once in onCreate and
     * read again by waelRetry, so a reload keeps the same filter.
     */
    String waelSection;
    private WebView webView;
    private InterstitialAd mInterstitialAd;
    /**
     * The menu panel and its overlay are always animated and shown or hidden together by menuOpen
     * and menuClose.
     */
    private LinearLayout menuMAIN;
    private LinearLayout menuOVER;
    private AdView ax_banner1;
    private RelativeLayout waelMNU;
    private LinearLayout waelCMN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_main);

        //Change Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(ads_main.this, R.color.colorPrimary));
        }
        menuMAIN = findViewById(R.id.menuMAIN);
        menuOVER = findViewById(R.id.menuOVER);

        //=================================>
        this.waelMNU = findViewById(R.id.wael_main_menu);
        this.waelCMN = findViewById(R.id.waelCMN);

        this.webView = findViewById(R.id.view_main);
        // The interface is added before loadUrl so the first page load already exposes the wael
        // object to scripts. Calls from the page arrive on a WebView background thread, not the UI
        // thread.
        this.webView.addJavascriptInterface(new WebAppInterface(ads_main.this), "wael");

        // Any non-null extra is used as it is, including an empty one. Only a missing extra
        // becomes "all". For example, an extra of "2" makes the page URL end in ads?alx=yes&ads=2.
        if (getIntent().getStringExtra("ads") != null) {
            waelSection = getIntent().getStringExtra("ads");
        } else {
            waelSection = "all";
        }

        // JavaScript must be on for the page to call the wael interface, and DOM storage lets the
        // page keep local state.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHapticFeedbackEnabled(false);
        this.webView.setLongClickable(true);
        //===========================================================================

        this.webView.setOnLongClickListener(null);

        // Returning true consumes every long press, so the WebView shows no text selection or
        // context menu. This replaces the null listener set just above.
        this.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //============================>>
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //عند الضغط على اي مكان جديد يفتح خارجيا
        this.webView.setWebChromeClient(new WebChromeClient() {
            // When the page asks for a new window, the link under the last touch is opened in an
            // outside app with ACTION_VIEW instead. Returning false tells the WebView that no
            // window was created, so resultMsg is never sent.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                Context context = view.getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                context.startActivity(browserIntent);

                return false;
            }
        });

        //=================================>>
        this.webView.loadUrl(getString(R.string.app_wael)
                + "ads?alx=yes"
                + "&ads=" + waelSection);

        // The banner loads independently of the page, after the page load has been started.
        this.ax_banner1 = findViewById(R.id.ax_banner1);
        ax_banner1.loadAd(new AdRequest.Builder().build());
    }

    //================>>
    public void menuOpen(View view) {
        // Each panel slides in from its own side. Visibility is set right after the animation
        // starts, so the panel shows while it slides.
        menuMAIN.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right));
        menuMAIN.setVisibility(View.VISIBLE);

        menuOVER.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left));
        menuOVER.setVisibility(View.VISIBLE);
    }

    //================>> Open and Close Menu
    public void menuClose(View view) {
        // Called by views and, with a null view, by mnuClose. The view argument is not read, and
        // both panels are hidden even if the menu is already closed.
        menuMAIN.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right));
        menuMAIN.setVisibility(View.GONE);

        menuOVER.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left));
        menuOVER.setVisibility(View.GONE);
    }

    //================>>
    public void add_new(View view) {
        // finish removes this list, so going back from the new-listing screen does not return
        // here.
        startActivity(new Intent(this, add_new.class));
        finish();
    }

    //================>>
    public void g_home(View view) {
        mnuClose();
        // This screen is not finished, so going back from the home screen returns here.
        startActivity(new Intent(ads_main.this, alex_home.class).putExtra("ads", '1'));
    }

    //================>>
    public void g_ads_all(View view) {
        // Section handlers close the menu and then stack a new copy of this activity with a code
        // rather than reloading this WebView. The codes are: g_cars "1", g_property "2",
        // g_computer "3", g_mobile "4", g_sooq "5", g_daleel "6".
        mnuClose();
        startActivity(new Intent(this, ads_main.class).putExtra("ads", "All"));
    }

    //================>>
    public void g_cars(View view) {
        mnuClose();
        startActivity(new Intent(this, ads_main.class).putExtra("ads", "1"));
        // waelAds runs on this instance after the new screen has been started, so the interstitial
        // is requested from the activity underneath.
        waelAds();
    }

    //================>>
    public void g_property(View view) {
        mnuClose();
        startActivity(new Intent(this, ads_main.class).putExtra("ads", "2"));
        waelAds();
    }

    //================>>
    public void g_computer(View view) {
        mnuClose();
        startActivity(new Intent(this, ads_main.class).putExtra("ads", "3"));
    }

    //================>>
    public void g_sooq(View view) {
        mnuClose();
        startActivity(new Intent(this, ads_main.class).putExtra("ads", "5"));
        waelAds();
    }

    //================>>
    public void g_daleel(View view) {
        mnuClose();
        startActivity(new Intent(this, ads_main.class).putExtra("ads", "6"));
    }

    //================>>
    public void g_mobile(View view) {
        mnuClose();
        startActivity(new Intent(this, ads_main.class).putExtra("ads", "4"));
    }

    //================>>
    public void g_search(View view) {
        mnuClose();
        // The search screen is opened without a section extra.
        startActivity(new Intent(this, search_main.class));
        waelAds();
    }

    //================>>
    public void g_contact(View view) {
        mnuClose();
        startActivity(new Intent(this, alex_contact.class));
    }

    //================>>
    public void g_sections(View view) {
        mnuClose();
        startActivity(new Intent(this, cats_all.class));
        waelAds();
    }

    //================>>
    public void g_cities(View view) {
        mnuClose();
        startActivity(new Intent(this, city_all.class));
        waelAds();
    }

    //================>>
    public void g_about(View view) {
        mnuClose();
        startActivity(new Intent(this, alex_about.class));
    }

    //================>>
    public void g_help(View view) {
        mnuClose();
        startActivity(new Intent(this, alex_help.class));
    }

    //================>> Show Advertises
    public void waelAds() {
        // Each call builds a new ad and replaces the field. The listener below reads the field, so
        // it checks the most recently created ad.
        this.mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_inter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The ad is shown as soon as it loads, with no user step in between. isLoaded guards the
        // show call.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Passes null because menuClose does not use its view.
     */
    private void mnuClose() {
        menuClose(null);
    }

    private void mnuOpen() {
        menuOpen(null);
    }
    //============================>>>

    public class WebAppInterface {
        /**
         * Used only for toasts. The other methods start activities through the enclosing ads_main
         * instance.
         */
        Context mContext;

        WebAppInterface(Context context) {
            this.mContext = context;
        }

        /**
         * Opens the detail screen with the listing id in "ads" and its title in "title". This list
         * stays on the back stack.
         */
        @JavascriptInterface
        public void showViewAds(String id, String title) {
            Intent intent = new Intent(ads_main.this, ads_view.class);
            intent.putExtra("ads", id);
            intent.putExtra("title", title);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(this.mContext, toast, Toast.LENGTH_SHORT).show();
        }

        /**
         * Lets the page open the category list on top of this screen.
         */
        @JavascriptInterface
        public void homeCats() {
            startActivity(new Intent(ads_main.this, cats_all.class));
        }

        /**
         * Reloads by starting a fresh copy with the same waelSection and then finishing this one,
         * so the back stack does not grow.
         */
        @JavascriptInterface
        public void waelRetry() {
            startActivity(new Intent(ads_main.this, ads_main.class).putExtra("ads", waelSection));
            finish();
        }

    }
}
