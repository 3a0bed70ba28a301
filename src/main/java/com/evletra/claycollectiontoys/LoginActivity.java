package com.evletra.claycollectiontoys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.claycollectiontoys.Advertisement.Admob;
import com.evletra.claycollectiontoys.Device.HardWare;

/**
 * Splash screen. About 2.5 s after each resume it opens MainActivity, or WifiActivity when
 * offline, unless the privacy policy link was tapped first.
 */
public class LoginActivity extends AppCompatActivity
{
    public TextView PrivacyPolicyTextView;

    public Context context;

    //boolean because if user clicked on PrivacyPolicyTextView we don't want launch mainActivity
    //also when going to next activity, we must dismiss handller too
    public boolean shouldNavigate;

    //the handler that runs the delayed navigation; its runnable is removed on stop
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //here we hide Action Bar
        getSupportActionBar().hide();
        //here we make activity full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        com.evletra.claycollectiontoys.Device.System.initialization(this);
        // Reset on every resume, so coming back from the privacy page starts a new countdown and
        // allows navigation again.
        shouldNavigate = true;

        //findView of TextView
        PrivacyPolicyTextView = findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //here we must dismiss handler
                shouldNavigate = false;
                //then check if phone is connected to internet
                //if it is connected then open the privacy policy page in the browser
                //if it's not connected then go to wifi activity
                if (HardWare.isDeviceConnectedToInternet(context))
                {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/privacypolicy.html"));
                    startActivity(browserIntent);
                }
                else
                {
                    Intent intent = new Intent(context,WifiActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The click listener reads context only when clicked, which is after this assignment, so
        // setting it here is early enough for both the listener and the delayed runnable.
        context = this;
        // A new runnable is posted on every resume and removed on stop. The flag stops it from
        // navigating once the privacy page has been opened.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                //here we check if user didn't click on PrivacyPolicyTextView then ...
                if (shouldNavigate)
                {
                    //check if device is connected to internet or not
                    if (HardWare.isDeviceConnectedToInternet(context))
                    {
                        //here we must init Admob Ads for show those ads in main activity
                        Admob.init(context);

                        //then go to MainActivity
                        Intent intent = new Intent(context,MainActivity.class);
                        startActivity(intent);
                    }
                    else
                    {
                        //if it's not connected then go to wifi activity
                        Intent intent = new Intent(context,WifiActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, 2500);
    }

    /**
     * Finishing here keeps back navigation from MainActivity or WifiActivity from returning to
     * this screen.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        //a pending navigation must not open another screen while this one is stopped
        handler.removeCallbacksAndMessages(null);
        //when the user opened the privacy policy, this activity must stay
        //so it can be shown again when the user comes back
        //otherwise it is finished when stopped
        if(shouldNavigate)
            //here we must finish this activity
            finish();
    }
}
