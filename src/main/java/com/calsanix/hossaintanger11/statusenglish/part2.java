/*
 * Shows a scrolling list of paired text entries, each row holding one string from each of two
 * parallel string-array resources, with buttons to copy, share, send through a messaging app or
 * send by SMS either text. onCreate builds the item list, attaches MyAdapter2 and starts an
 * asynchronous native banner ad load whose callback inserts the rendered banner into the layout.
 * Every row button reads the text currently shown in its row's TextView at click time. The copy
 * and share buttons share one activity-wide click counter that asks FbAds for an interstitial
 * once. The options menu opens store links or a share chooser for the app.
 */
package com.calsanix.hossaintanger11.statusenglish;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calsanix.hossaintanger11.statusenglish.model.liste_main;
import com.calsanix.hossaintanger11.statusenglish.utils.FbAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

public class part2 extends AppCompatActivity {
    /**
     * Parallel arrays: entry i of each forms row i, so the second must be at least as long as the
     * first.
     */
    String[]text_array_arabe;
    String[]text_array_english;
    List<liste_main> liste_mains;
    ListView listView;

    /**
     * Set once in onCreate and used by both copy buttons of every row.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;

    /**
     * Click counter shared by all copy and share buttons of all rows. Starting at 0, the second
     * such click makes it 2, triggers one interstitial load and jumps it to 3, so later increments
     * (4, 5, ...) never hit 2 again in this activity instance. The messaging-app and SMS buttons
     * do not touch it.
     */
    int fb_nemaroshow = 0;
    public FbAds fbAds;
    private NativeBannerAd nativeBannerAd;
    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_part1 layout, which must contain both listView and
        // native_banner_ad_container.
        setContentView(R.layout.activity_part1);

        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // Created before any row exists, because the copy and share click handlers call
        // loadInterstitialAd, which goes through this object.
        fbAds = new FbAds(this);

        // Held in a field so the listener below can render it and onDestroy can release it.
        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            // Native ad failed to load
            public void onError(Ad ad, AdError error) {

            }

            // Runs after the asynchronous load started by loadAd below succeeds. It renders the
            // banner with the 120-high template and appends it to the container, so nothing is
            // shown if loading fails, because onError does nothing.
            @Override
            public void onAdLoaded(Ad ad) {
                // Inflate Native Banner Ad into Container
                View adView = NativeBannerAdView.render(part2.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                ((RelativeLayout) findViewById(R.id.native_banner_ad_container)).addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        nativeBannerAd.loadAd();


        // getSupportActionBar requires a theme that provides an action bar; the second call shows
        // the up arrow.
        getSupportActionBar().setTitle(getString(R.string.main_text2));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.listView);

        liste_mains = new ArrayList<>();
        text_array_arabe = getResources().getStringArray(R.array.text_array_arabe2);
        text_array_english = getResources().getStringArray(R.array.text_array_english2);

        // The count comes from the first array only. If the second array is shorter, this throws
        // ArrayIndexOutOfBoundsException, and extra entries in the second array are ignored. Two
        // empty arrays give an empty list.
        for (int i = 0 ; i<text_array_arabe.length;i++){
            liste_main s = new liste_main(text_array_arabe[i],text_array_english[i]);
            liste_mains.add(s);
        }

        // The application context is used only for inflating rows; the handlers' activity-scoped
        // calls go through the enclosing part2 instance.
        MyAdapter2 myAdapter2 = new MyAdapter2(getApplicationContext(), liste_mains);
        myAdapter2.notifyDataSetChanged();
        listView.setAdapter(myAdapter2);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the example_menu items visible.
        getMenuInflater().inflate(R.menu.example_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three checks are independent ifs, but an item has one id, so at most one branch
        // runs. Each branch opens a URI or chooser taken from string resources. Every selection,
        // handled or not, then falls through to the superclass result.
        if (item.getItemId() == R.id.star) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.text_star_app)));
            startActivity(i);
        }
        if (item.getItemId() == R.id.share_store) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.text_app_store)));
            startActivity(i);
        }
        if (item.getItemId() == R.id.share_app) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_app));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "The title");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share..."));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapts the liste_main list to rows of the liste_main layout. It keeps a reference to the
     * same list the activity built, not a copy. As an inner class, its handlers can reach the
     * activity's counter, clipboard and startActivity.
     */
    public class MyAdapter2 extends BaseAdapter {

        private List<liste_main> iData;
        private Context applicationContext;

        public MyAdapter2(Context applicationContext, List<liste_main> iData) {
            this.applicationContext = applicationContext;
            this.iData = iData;
        }
        @Override
        public int getCount() {
            return iData.size();
        }

        @Override
        public Object getItem(int position) {
            return iData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids match items only while the list keeps its
            // order.
            return position;
        }

        /**
         * Caches the two text views of a row in the view's tag so recycled rows skip the lookups.
         */
        private class MyViewHolder{
            TextView textView2_1;
            TextView textView2_2;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MyViewHolder myViewHolder;

            // A null convertView means no recycled row is available, so a fresh row is inflated
            // and its holder stored as the tag. Otherwise the holder from an earlier inflation is
            // reused.
            if (convertView == null){
                LayoutInflater layoutInflater = (LayoutInflater) applicationContext.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                );

                // Inflating with a null parent means the row root's XML layout params are not
                // resolved against the ListView.
                convertView = layoutInflater.inflate(R.layout.liste_main,null);
                myViewHolder = new MyViewHolder();
                myViewHolder.textView2_1 = convertView.findViewById(R.id.title1);
                myViewHolder.textView2_2 = convertView.findViewById(R.id.title2);


                liste_main liste_main1 = iData.get(position);

                myViewHolder.textView2_1.setText(liste_main1.getText_array_arabe2());
                myViewHolder.textView2_2.setText(liste_main1.getText_array_english2());


                convertView.setTag(myViewHolder);
            }else{

                myViewHolder = (MyViewHolder) convertView.getTag();
            }

            // Text is set again on every call because a recycled row still shows the item it was
            // last bound to. For example, a row first bound to position 0 and reused for position
            // 12 gets position 12's strings here.
            liste_main liste_main1 = iData.get(position);

            myViewHolder.textView2_1.setText(liste_main1.getText_array_arabe2());
            myViewHolder.textView2_2.setText(liste_main1.getText_array_english2());


            // This is the same view the holder caches; it is captured as final so the click
            // handlers below can read it.
            final TextView title1 = convertView.findViewById(R.id.title1);

            ImageView btn_copy_arabe = convertView.findViewById(R.id.btn_copy_arabe);
            ImageView btn_share_arabe = convertView.findViewById(R.id.btn_share_arabe);
            ImageView btn_wtsp_arabe = convertView.findViewById(R.id.btn_wtsp_arabe);
            ImageView btn_sms_arabe = convertView.findViewById(R.id.btn_sms_arabe);

            // Listeners are set again on every bind, replacing the ones from the row's previous
            // position. Because they read title1 when clicked, they act on the text currently
            // shown.
            btn_copy_arabe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow == 2){
                        loadInterstitialAd();
                        fb_nemaroshow = 3;
                    }
                    String text=title1.getText().toString();
                    // The label "text" is only the clip description; the row's plain text becomes
                    // the primary clip.
                    myClip = ClipData.newPlainText("text",text);
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(getApplicationContext(),"تم نسخ بنجاح",Toast.LENGTH_SHORT).show();
                }
            });
            btn_share_arabe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow == 2){
                        loadInterstitialAd();
                        fb_nemaroshow = 3;
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    String text=title1.getText().toString();
                    String subject="Your Subject here";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);


                    // Wrapping the intent in a chooser lets the user pick the target app each
                    // time.
                    startActivity(Intent.createChooser(shareIntent, "share using"));
                }
            });
            btn_wtsp_arabe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PackageManager pm = getPackageManager();
                    try{
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");

                        String text=title1.getText().toString();
                        // Throws NameNotFoundException when WhatsApp is not installed
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        // Reached only when the package lookup above did not throw. Restricting
                        // the intent to that package sends the text straight to that app, still
                        // through a chooser.
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                        startActivity(Intent.createChooser(shareIntent, "Share with"));
                    }catch (PackageManager.NameNotFoundException e){
                        // Shown when the package lookup throws NameNotFoundException, so no intent
                        // is started.
                        Toast.makeText(part2.this, "الواتساب ليس محمل فى هاتفك", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            btn_sms_arabe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String smsBody = title1.getText().toString();
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    // The sms_body extra together with the vnd.android-dir/mms-sms type asks an
                    // SMS app to prefill a message. If no activity matches, the
                    // ActivityNotFoundException is caught and a toast is shown instead.
                    smsIntent.putExtra("sms_body", smsBody);
                    smsIntent.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(smsIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(part2.this, "SMS app not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // The second language's buttons mirror the first group, reading title2 instead of
            // title1 and showing English toasts. The same shared counter applies, so a click in
            // either group counts toward the single interstitial.
            final TextView title2 = convertView.findViewById(R.id.title2);
            ImageView btn_copy_english = convertView.findViewById(R.id.btn_copy_english);
            ImageView btn_share_english = convertView.findViewById(R.id.btn_share_english);
            ImageView btn_wtsp_english = convertView.findViewById(R.id.btn_wtsp_english);
            ImageView btn_sms_english = convertView.findViewById(R.id.btn_sms_english);

            btn_copy_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow == 2){
                        loadInterstitialAd();
                        fb_nemaroshow = 3;
                    }
                    String text=title2.getText().toString();
                    myClip = ClipData.newPlainText("text",text);
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(getApplicationContext(),"copied",Toast.LENGTH_SHORT).show();
                }
            });
            btn_share_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow == 2){
                        loadInterstitialAd();
                        fb_nemaroshow = 3;
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    String text=title2.getText().toString();
                    String subject="Your Subject here";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);


                    startActivity(Intent.createChooser(shareIntent, "share using"));
                }
            });
            btn_wtsp_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PackageManager pm = getPackageManager();
                    try{
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");

                        String text=title2.getText().toString();
                        // Throws NameNotFoundException when WhatsApp is not installed
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                        startActivity(Intent.createChooser(shareIntent, "Share with"));

                    }catch (PackageManager.NameNotFoundException e){
                        Toast.makeText(part2.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            btn_sms_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String smsBody = title2.getText().toString();
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    smsIntent.putExtra("sms_body", smsBody);
                    smsIntent.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(smsIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(part2.this, "SMS app not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The returned row carries both the holder tag and the freshly bound listeners.
            return convertView;
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the ad objects when the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
            super.onDestroy();
        }
    }


    /**
     * Delegates to FbAds; called from the copy and share handlers when the shared counter reaches
     * 2.
     */
    public void loadInterstitialAd()
    {
        fbAds.loadInterstitialAd();
    }
}
