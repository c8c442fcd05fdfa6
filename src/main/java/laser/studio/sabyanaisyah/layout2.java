/*
 * Runs a music screen with a banner ad, a song list and one play/pause button. The single
 * MediaPlayer field is shared by the button, the list and onDestroy. Picking a list row swaps in a
 * new player loaded from a raw resource, starts it at once and releases the old player. The button
 * then pauses or resumes whichever player is current.
 */
package laser.studio.sabyanaisyah;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class layout2 extends AppCompatActivity {

    ImageButton imo;
    /**
     * Current player. The list listener reassigns it on each matched pick, so the button and
     * onDestroy always act on the latest one.
     */
    MediaPlayer mp;
    ArrayAdapter<CharSequence> adapter;
    ListView lilis;
    AdView ads;
    TextView textplay;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutkedua);

        // Initializes the ads SDK with the app id, then loads one banner request into the ads
        // view.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        ads = findViewById(R.id.ads);
        AdRequest iklan = new AdRequest.Builder().build();
        ads.loadAd(iklan);


        // Starts with no data source, so a player exists for the button and onDestroy before any
        // song is picked.
        mp = new MediaPlayer();
        imo = findViewById(R.id.imo);
        imo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Toggle: a player that is not playing is started, and a playing one is paused.
                // The icon shows the action that the next tap will do.
                if(!mp.isPlaying()){

                    mp.start();
                    // The icon turns to stop only if start really left the player playing, so the
                    // icon tracks isPlaying.
                    if(mp.isPlaying()){
                        imo.setImageResource(R.drawable.stop);
                    }
                }else {
                    imo.setImageResource(R.drawable.playe);
                    mp.pause();
                }
            }
        });

        textplay = findViewById(R.id.textplay);


        lilis = findViewById(R.id.lilis);
        lilis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Shows the adapter's entry at the tapped position i as the now-playing label.
                textplay.setText(""+adapter.getItem(i));
                // The key is the tapped row's own text. The simple_list_item_1 row view is a
                // TextView, which makes the cast hold.
                String key = String.valueOf(((TextView)view).getText());
                // Only a playing player is reset here. A paused or finished one keeps its state
                // until it is released below.
                if(mp.isPlaying()){
                    mp.reset();
                }
                // Keeps the old reference so the step after the chain can tell whether a new
                // player replaced it.
                MediaPlayer previous = mp;

                // Each if compares the key with one exact row text, number prefix included. The
                // strings all differ, so at most one branch runs. For example, tapping "4.Adfaita"
                // creates a player from R.raw.adfaita, sets the stop icon and starts it. If no
                // text matches, mp stays the same player.
                if(key.equals("1.Al Wabaa")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.alwabaa);
                    // The icon is set to stop before start so it matches the isPlaying state that the
                    // imo toggle reads.
                    showStopImage();
                    mp.start();
                }
                if(key.equals("2.Doa Dan Karya")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.doadankarya);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("3.Bismillah New Version")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.bismillahnew);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("4.Adfaita")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.adfaita);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("5.Ahmad Ya Habibi")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.ahmad);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("6.Alfa Salam")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.alfasalam);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("7.Allahumma Labbaik")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.allahummalabbaik);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("8.Den Assalam")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.den);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("9.El Oum")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.eloum);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("10.Laa Ilaaha Illallah")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.laaillaha);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("11.Man Ana")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.manana);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("12.Syukran Lillah")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.syukran);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("13.Ya Allah Biha")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.yaallahbiha);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("14.Ya Habibal Qolbi")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.yahabibalqolbi);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("15.Ya Jamalu")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.yajamalu);
                    showStopImage();
                    mp.start();
                }
                if(key.equals("16.Ya Maulana")){
                    mp = MediaPlayer.create(getApplicationContext(),R.raw.yamaulana);
                    showStopImage();
                    mp.start();
                }
                if (key.equals("17.Ya Asyiqol")){

                    mp = MediaPlayer.create(getApplicationContext(),R.raw.yasyqol);
                    showStopImage();
                    mp.start();


                }
                // The replaced player is released, whether it was playing, paused or finished.
                if(mp != previous){
                    // Runs only when a branch created a new player. On an unmatched key, mp still
                    // equals previous, so the current player is kept.
                    previous.release();
                }
            }
        });

        // Rows come from the string array resource in its order. The click listener's string
        // comparisons depend on these exact texts.
        adapter = ArrayAdapter.createFromResource(getApplicationContext(),R.array.musik,android.R.layout.simple_list_item_1);
        lilis.setAdapter(adapter);



    }

    /**
     * Shared by every song branch so the button shows stop while the new player runs.
     */
    private void showStopImage(){
        imo.setImageResource(R.drawable.stop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets, then releases whichever player is current when the activity is destroyed.
        mp.reset();
        mp.release();
    }
}
