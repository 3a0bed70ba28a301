/*
 * Builds the list screen from the local database: onCreate reads every stored video once into
 * videos, shows each tag through a plain text adapter and sets a click listener. A tap records its
 * position in GeneralVariable.videoPosition, calls Admob.Show, then opens the video's watch page
 * with ACTION_VIEW. Nothing here reloads the list, so videos stored after onCreate appear only
 * when the activity is created again.
 */
package com.evletra.claycollectiontoys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evletra.claycollectiontoys.Advertisement.Admob;
import com.evletra.claycollectiontoys.Device.DataBaseSystem;
import com.evletra.claycollectiontoys.Device.GeneralVariable;
import com.evletra.claycollectiontoys.Device.videoInfo;

import java.util.ArrayList;

/**
 * Lists every stored video by its title, highest id first. A tap counts toward the next ad and
 * opens the video.
 */
public class MainActivity extends Activity
{
    public ListView videoListView;

    /**
     * Filled in the same order as the titles given to the adapter, so a clicked position indexes
     * straight into it.
     */
    public ArrayList<videoInfo> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //position 0 is the highest id, as DataBaseSystem.video reads them
        ArrayList<String> titles = new ArrayList<>();
        int count = DataBaseSystem.videoCount(this);
        // With a count of 0 the list stays empty and no tap can reach videos.
        for (int i = 0; i < count; i++)
        {
            videos.add(DataBaseSystem.video(this, i));
            titles.add(videos.get(i).tag);
        }

        videoListView = findViewById(R.id.mainListView);
        videoListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                GeneralVariable.videoPosition = position;
                //every tap counts toward the next interstitial
                Admob.Show();
                //name holds the video's key
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videos.get(position).name));
                startActivity(intent);
            }
        });
    }
}
