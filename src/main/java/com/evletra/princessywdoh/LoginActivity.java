/*
 * Splash screen that waits 2.5 seconds after each resume. It then opens the main screen if online,
 * starting the ad loader first, or the network screen if offline. A tap on the privacy policy link
 * cancels that navigation through shouldNavigate and opens the policy in a browser, or the network
 * screen if offline. onStop cancels any pending task and finishes the activity unless the link was
 * tapped, so coming back from the policy resumes this screen and restarts the wait.
 */
package com.evletra.princessywdoh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.princessywdoh.Advertisement.Admob;
import com.evletra.princessywdoh.Device.HardWare;

public class LoginActivity extends AppCompatActivity {

    public  Context context;
    public TextView PrivacyPolicyTextView;
    public boolean shouldNavigate;
    /** Runs the delayed navigation. Its pending task is removed on stop. */
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        this.getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onResume() {
        super.onResume();

        com.evletra.princessywdoh.Device.System.initialization(this);
        // Reset on every resume, so returning from the policy page or the network screen starts a
        // fresh wait.
        shouldNavigate = true;

        PrivacyPolicyTextView = findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shouldNavigate = false;
                if (HardWare.isDeviceConnectedToInternet(context)){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://appmaker.example/privacypolicy.html"));
                    startActivity(browserIntent);
                }
                else{
                    Intent intent = new Intent(context, WifiActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Assigned before any click handler or the delayed task can use it, since both run later
        // on the main thread after onResume returns.
        context = this;
        // 2500 ms. A tap on the policy link during this wait clears shouldNavigate, so this task
        // then does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shouldNavigate){
                    if (HardWare.isDeviceConnectedToInternet(context)){
                        Admob.init(context);
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, WifiActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, 2500L);

    }

    @Override
    public void onStop() {
        super.onStop();
        // A pending navigation must not open a screen while this one is stopped.
        handler.removeCallbacksAndMessages(null);

        if (shouldNavigate){
            // Leaving through the timed navigation finishes the splash so Back does not return to
            // it, while leaving through the policy link keeps it.
            finish();
        }

    }

}
