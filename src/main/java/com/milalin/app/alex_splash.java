package com.milalin.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Splash screen that opens the home screen after 1750 ms and removes itself from the back stack.
 */
public class alex_splash extends AppCompatActivity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alex_splash);

        // Start the home screen and close this splash screen after a short delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(alex_splash.this, alex_home.class);
                startActivity(mainIntent);
                finish();
            }
        }, 1750);

        // Hides the status and navigation bars; any touch brings the navigation bar back, since no
        // immersive flag is set.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onDestroy() {
        // A splash that is left or recreated before the delay ends opens no home screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
