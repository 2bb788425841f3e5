/*
 * Shows a contact page in a WebView, loaded from the base address string with v_contact?alx=yes,
 * with a rectangle ad below it. WebAppInterface is registered as "wael" before the load, so the
 * page can show toasts, open the dialer with a number or reload this screen.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class alex_contact extends AppCompatActivity {

    WebView webView;
    private AdView ax_rectangle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alex_contact);

        //Change Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(alex_contact.this, R.color.colorPrimary));
        }

        //===========================>>
        webView = findViewById(R.id.view_contact);

        // The flag ends up true a few lines down. Long presses are blocked by the listener below,
        // which consumes them.
        this.webView.setLongClickable(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHapticFeedbackEnabled(false);
        this.webView.setLongClickable(true);
        //===========================================================================

        this.webView.setOnLongClickListener(null);

        this.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        //=================================>>
        webView.addJavascriptInterface(new WebAppInterface(alex_contact.this), "wael");
        webView.loadUrl(getString(R.string.app_wael)+"v_contact?alx=yes");

        //=====================>> Rectangle Advi
        this.ax_rectangle = findViewById(R.id.ax_rectangle);
        ax_rectangle.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs the standard back handling, then finish closes the screen even if that handling
     * consumed the press.
     */
    public void goBack(View view) {
        super.onBackPressed();
        finish();
    }

    /**
     * The about screen opens on top, so this screen stays on the back stack.
     */
    public void gAbout(View view) {
        startActivity(new Intent(this, alex_about.class));
    }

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
         * ACTION_DIAL only fills in the number, so the user places the call and no call permission
         * is needed.
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Intent phone_intent = new Intent(Intent.ACTION_DIAL);
            phone_intent.setData(Uri.parse("tel:" + phone));
            startActivity(phone_intent);
        }

        /**
         * Starts a fresh copy and finishes this one, reloading the page without growing the back
         * stack.
         */
        @JavascriptInterface
        public void waelRetry(){
            startActivity(new Intent(alex_contact.this, alex_contact.class));
            finish();
        }

    }

}
