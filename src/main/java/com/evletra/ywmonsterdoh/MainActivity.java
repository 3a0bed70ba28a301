/*
 * Runs setup and shows the list in one onCreate: it prepares the database and the ads, reads every
 * stored video once into videos, and binds them through an ArrayAdapter whose getView inflates
 * video_row and hands its image and title views to ImageLoader. A tap stores the position in
 * GeneralVariable.videoPosition, calls Admob.Show and opens the video's watch page with
 * ACTION_VIEW. Videos stored after onCreate do not appear until the activity is created again.
 */
package com.evletra.ywmonsterdoh;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evletra.ywmonsterdoh.Advertisement.Admob;
import com.evletra.ywmonsterdoh.Device.DataBaseSystem;
import com.evletra.ywmonsterdoh.Device.GeneralVariable;
import com.evletra.ywmonsterdoh.Device.ImageLoader;
import com.evletra.ywmonsterdoh.Device.videoInfo;

import java.util.ArrayList;

/**
 * The launcher. It prepares the database and the ads, then lists every stored video with its
 * thumbnail and title, highest id first. A tap counts toward the next ad and opens the video.
 */
public class MainActivity extends Activity {
    public ListView videoListView;
    public ArrayList<videoInfo> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This app has no splash, so the first-run and later-run work starts here.
        DataBaseSystem.setAppInfoToDataBase(this);
        // Called before the click listener is set, so no tap can reach Admob.Show ahead of it.
        Admob.init(this);

        int count=DataBaseSystem.videoCount(this);
        for(int i=0;i<count;i++)
            videos.add(DataBaseSystem.video(this,i));

        videoListView=findViewById(R.id.mainListView);
        // The adapter and the click listener share the videos list, so a row's position also picks
        // the video that a tap opens.
        videoListView.setAdapter(new ArrayAdapter<videoInfo>(this,R.layout.video_row,videos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // A new row each time, so a thumbnail still downloading never lands in a reused row.
                View row=getLayoutInflater().inflate(R.layout.video_row,parent,false);
                // getItem returns the entry of videos at this position; its tag is passed on as
                // the title text.
                videoInfo video=getItem(position);
                ImageLoader.load(MainActivity.this,row.findViewById(R.id.videoRowImageView),video,row.findViewById(R.id.videoRowTitleTextView),video.tag);
                return row;
            }
        });
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                GeneralVariable.videoPosition=position;
                // Every tap counts toward the next interstitial.
                Admob.Show();
                // name holds the video's key; path is its thumbnail.
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+videos.get(position).name));
                startActivity(intent);
            }
        });
    }
}
