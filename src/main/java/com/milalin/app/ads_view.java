/*
 * Shows one listing. A title bar comes from the "title" extra, and two WebViews are keyed by the
 * "ads" extra: the listing page and its related listings. A banner ad and a rectangle ad are also
 * shown. Each WebView gets its own WebAppInterface under the name "wael". Through it, page scripts
 * open another listing, its images, the dialer, or the abuse, delete or edit screens, or reload
 * this one. waelAds is set once in onCreate and read later by goToAbuse and waelRetry.
 */
package com.milalin.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

public class ads_view extends AppCompatActivity {

    private WebView webView;
    private WebView webView1;
    private AdView ax_banner2;
    private AdView ax_rectangle;
    /**
     * Listing id, "0" when the extra is missing. goToAbuse and waelRetry send this stored id, not
     * one passed from the page.
     */
    private String waelAds;
    private String waelTitle;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_view);

        //Change Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(ads_view.this, R.color.colorPrimary));
        }
        //Get Data
        waelAds = getIntent().getStringExtra("ads") != null ? getIntent().getStringExtra("ads") : "0";
        // As with the id above, the title falls back to a fixed default only when the extra is
        // absent. An empty title is kept and shown as it is.
        waelTitle = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "تفاصيل الإعلان";

        this.textView = findViewById(R.id.waelTitle);
        this.textView.setText(this.waelTitle);
        //=================================>>

        this.webView = findViewById(R.id.view_ads_main);
        // Added before loadUrl so scripts on the first page can already call wael. For id 42 the
        // main URL ends in v_main?ads=42&alx=yes.
        this.webView.addJavascriptInterface(new WebAppInterface(this), "wael");

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHapticFeedbackEnabled(false);
        this.webView.setLongClickable(true);
        //===========================================================================

        this.webView.setOnLongClickListener(null);

        // Consumes long presses, so no selection or context menu appears.
        this.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        //=================================>>
        this.webView.loadUrl(getString(R.string.app_wael)
                + "v_main"
                + "?ads=" + waelAds
                + "&alx=yes");

        //Related
        this.webView1 = findViewById(R.id.view_ads_rela);
        // The related view uses the same id, so for id 42 its URL ends in
        // v_related?ads=42&alx=yes. Unlike the main view, it does not enable DOM storage.
        this.webView1.addJavascriptInterface(new WebAppInterface(this), "wael");

        this.webView1.getSettings().setJavaScriptEnabled(true);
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

        //=================================>>
        this.webView1.loadUrl(getString(R.string.app_wael)
                + "v_related"
                + "?ads=" + waelAds
                + "&alx=yes");

        //=====================>> Word Advi
        this.ax_banner2 = findViewById(R.id.ax_banner2);
        // Both ad views load independently of the pages.
        ax_banner2.loadAd(new AdRequest.Builder().build());

        //=====================>> Rectangle Advi
        this.ax_rectangle = findViewById(R.id.ax_rectangle);
        ax_rectangle.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs the standard back handling, then finish closes the screen even if that handling
     * consumed the press, for example by popping a fragment.
     */
    public void goBack(View view) {
        super.onBackPressed();
        finish();
    }
    
    //============================>>>

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(this.mContext, toast, Toast.LENGTH_SHORT).show();
        }

        /**
         * Opens a related listing as a new copy of this activity on top, so back returns to the
         * current listing.
         */
        @JavascriptInterface
        public void showViewAds(String id, String title) {
            Intent intent = new Intent(ads_view.this, ads_view.class);
            intent.putExtra("ads", id);
            intent.putExtra("title", title);
            startActivity(intent);
        }

        /**
         * The second argument is passed to the images screen in its "title" extra.
         */
        @JavascriptInterface
        public void getImages(String id, String code) {
            Intent intent = new Intent(ads_view.this, ads_images.class);
            intent.putExtra("ads", id);
            intent.putExtra("title", code);
            startActivity(intent);
        }

        /**
         * ACTION_DIAL only fills in the number in the dialer, so the user still places the call
         * and no call permission is needed.
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Intent phone_intent = new Intent(Intent.ACTION_DIAL);
            phone_intent.setData(Uri.parse("tel:" + phone));
            startActivity(phone_intent);
        }

        /**
         * Sends the stored id and finishes this screen, so back from the abuse form skips this
         * listing.
         */
        @JavascriptInterface
        public void goToAbuse() {
            startActivity(new Intent(ads_view.this, ads_abuse.class).putExtra("ads",waelAds));
            finish();
        }

        /**
         * Only the id is passed, so the reloaded screen shows the default title.
         */
        @JavascriptInterface
        public void waelRetry(){
            startActivity(new Intent(ads_view.this, ads_view.class).putExtra("ads", waelAds));
            finish();
        }

        /**
         * Unlike goToAbuse, this keeps the listing open under the delete screen.
         */
        @JavascriptInterface
        public void goToDelete(String id,String ads) {
            Intent intent = new Intent(ads_view.this, ads_delete.class);
            intent.putExtra("ads", id);
            intent.putExtra("title", ads);
            startActivity(intent);
        }

        /**
         * Editing goes through ads_edit_login with the same two extras.
         */
        @JavascriptInterface
        public void goToEdit(String id,String ads) {
            Intent intent = new Intent(ads_view.this, ads_edit_login.class);
            intent.putExtra("ads", id);
            intent.putExtra("title", ads);
            startActivity(intent);
        }

    }
}
