/*
 * Shows a list of paired Arabic and English text entries read from two string-array resources,
 * with copy, share, messaging-app and SMS buttons for each language, plus a native banner ad.
 * onCreate builds the liste_main items, attaches MyAdapter3 to the ListView and starts the native
 * banner load; the ad's listener adds the rendered banner to its container once it arrives. For
 * each row, the adapter wires the buttons to read the text the row's TextViews currently show.
 * Copy and share clicks in either language advance the shared fb_nemaroshow counter, which
 * requests an interstitial through FbAds a single time. The options menu opens rating and store
 * links from string resources or shares an app message.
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

public class part3 extends AppCompatActivity {

    /**
     * Only read in onDestroy, where it is destroyed if something has assigned it.
     */
    public AdView adView;

    /**
     * Click counter shared by all copy and share buttons of every row. It starts at 0, and the
     * click that makes it 2 requests an interstitial and jumps it to 3. Later clicks go 4, 5 and
     * so on, so within one activity instance the interstitial is requested only on the second
     * counted click.
     */
    int fb_nemaroshow = 0;
    /**
     * Obtained once in onCreate; every copy button writes through it.
     */
    private  ClipboardManager myClipboard;
    private  ClipData myClip;
    ListView listView;
    List<liste_main> liste_mains;
    String[] text_array_arabe;
    String[] text_array_english;

    /**
     * Created in onCreate with this activity, so loadInterstitialAd must not run before onCreate.
     */
    public FbAds fbAds;
    private NativeBannerAd nativeBannerAd;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The activity_part1 layout must provide both the listView and the
        // native_banner_ad_container ids used below.
        setContentView (R.layout.activity_part1);
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);



        fbAds = new FbAds(part3.this);
        // The placement id string is passed unchanged to the ad request.
        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render and inflate Native Banner Ad into the container
                View adView = NativeBannerAdView.render(part3.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                RelativeLayout nativeAdContainer = findViewById(R.id.native_banner_ad_container);
                // Add the Native Banner ad to the container
                nativeAdContainer.addView(adView);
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

        // Request an ad
        nativeBannerAd.loadAd();



        // getSupportActionBar is dereferenced directly, so the activity theme must supply an
        // action bar.
        getSupportActionBar().setTitle(getString(R.string.main_text3));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.listView);
        liste_mains = new ArrayList<>();
        text_array_arabe = getResources().getStringArray(R.array.text_array_arabe3);
        text_array_english = getResources().getStringArray(R.array.text_array_english3);



        // The row count comes from the Arabic array, so the English array needs at least as many
        // entries, or the loop throws ArrayIndexOutOfBoundsException. With 5 Arabic and 6 English
        // strings, 5 rows are built and the sixth English string is ignored.
        for (int i=0 ; i< text_array_arabe.length; i++)
        {
            liste_main mObject = new liste_main(text_array_arabe[i],text_array_english[i]);
            liste_mains.add(mObject);
        }

        // The adapter holds the same list object, so rows reflect liste_mains as built above.
        MyAdapter3 adapter = new MyAdapter3(getApplicationContext(), liste_mains);

        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.example_menu, menu);

        return true;
    }

    /**
     * The three item ids are tested independently, and the result of super.onOptionsItemSelected
     * is returned even when one of them has already started an activity.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.star) {
            // Opens whatever URI the text_star_app string resource holds with ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.text_star_app)));
            startActivity(intent);
        }

        if (menuItem.getItemId() == R.id.share_store) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.text_app_store)));
            startActivity(intent);
        }
        if (menuItem.getItemId() == R.id.share_app) {
            // Plain-text ACTION_SEND shown through a chooser, so the user picks the target app
            // each time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_app));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "The title");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share..."));
        }

        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    protected void onDestroy() {
        // Releases the ad objects when the activity ends.
        if (adView != null) {
            adView.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
            super.onDestroy();

        }
    }

    /**
     * Delegates to FbAds; called from the click listeners when fb_nemaroshow reaches 2.
     */
    public void loadInterstitialAd(){
        fbAds.loadInterstitialAd();
    }

    /**
     * Adapter over the liste_main list built in onCreate. Item ids are simply row positions, and
     * each view shows one entry's Arabic and English text.
     */
    public class MyAdapter3 extends BaseAdapter {

        private Context applicationContext;
        private List<liste_main> iData;

        public MyAdapter3(Context applicationContext, List<liste_main> iData) {
            this.applicationContext = applicationContext;
            this.iData = iData;
        }

        @Override
        public int getCount() {
            return iData.size();
        }

        @Override
        public Object getItem(int i) {
            return iData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled views keep their MyViewHolder in the view tag, so the two title TextViews
            // are looked up once per inflated view.
            MyViewHolder holder = null;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated through the application context with no parent, so layout params from a
                // parent are not applied.
                view = inflater.inflate(R.layout.liste_main, null);
                holder = new MyViewHolder();
                holder.textView3_1 = view.findViewById(R.id.title1);
                holder.textView3_2 = view.findViewById(R.id.title2);

                liste_main MyListItem = iData.get(i);
                holder.textView3_1.setText(MyListItem.getText_array_arabe3());  // set names
                holder.textView3_2.setText(MyListItem.getText_array_english3());

                view.setTag(holder);
            } else {
                holder = (MyViewHolder) view.getTag();
            }

            // A recycled view may still show another position's texts, so the current entry is
            // bound on every call, not only after inflation.
            liste_main MyListItem = iData.get(i);
            holder.textView3_1.setText(MyListItem.getText_array_arabe3());  // set names
            holder.textView3_2.setText(MyListItem.getText_array_english3());

            //***********arabe********
            // get the reference of the TextView and the buttons
            TextView title1 = view.findViewById(R.id.title1);
            ImageView btn_copy_arabe = view.findViewById(R.id.btn_copy_arabe);
            ImageView btn_share_arabe = view.findViewById(R.id.btn_share_arabe);
            ImageView btn_wtsp_arabe = view.findViewById(R.id.btn_wtsp_arabe);
            ImageView btn_sms_arabe = view.findViewById(R.id.btn_sms_arabe);

            // add a click listener to the button
            btn_copy_arabe.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    fb_nemaroshow++;
                    // The check is on exactly 2, so the interstitial request happens once; see
                    // fb_nemaroshow.
                    if (fb_nemaroshow==2){

                        loadInterstitialAd();
                        fb_nemaroshow=3;

                    }
                    // get the text from the TextView
                    String str = title1.getText().toString();
                    // save the text to the ClipBoard
                    myClip = ClipData.newPlainText("text", str);
                    // Replaces the system clipboard's primary clip with the row's Arabic text,
                    // then confirms with a short toast.
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(getApplicationContext(),"تم نسخ بنجاح", Toast.LENGTH_SHORT).show();

                }
            });

            btn_share_arabe.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                      fb_nemaroshow++;
                    if (fb_nemaroshow==2){

                        loadInterstitialAd();
                        fb_nemaroshow=3;

                    }
                    String str = title1.getText().toString();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The subject and chooser title are fixed literals; only EXTRA_TEXT carries
                    // the row's text.
                    String shareSub = "Your Subject here";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, str);
                    startActivity(Intent.createChooser(shareIntent, "share using"));

                }
            });

            btn_wtsp_arabe.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // These clicks do not touch fb_nemaroshow, so they never trigger the
                    // interstitial.
                    PackageManager pm=getPackageManager();
                    try {

                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        waIntent.setType("text/plain");
                        String str = title1.getText().toString();

                        // getPackageInfo throws NameNotFoundException when the package is absent.
                        // That jumps to the toast before setPackage or startActivity run, so the
                        // intent is only sent when the package exists.
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        //Check if package exists or not. If not then code
                        //in catch block will be called
                        waIntent.setPackage("com.whatsapp");
                        waIntent.putExtra(Intent.EXTRA_TEXT, str);
                        startActivity(Intent.createChooser(waIntent, "Share with"));

                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(part3.this, "الواتساب ليس محمل فى هاتفك", Toast.LENGTH_SHORT).show();

                    }
                }
            });


            btn_sms_arabe.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    String str = title1.getText().toString();
                    // ACTION_VIEW with the legacy mms-sms type and an sms_body extra asks a
                    // messaging app to open a draft with the text. If no activity matches, the
                    // ActivityNotFoundException is caught and a toast is shown instead.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.putExtra("sms_body", str);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(part3.this, "SMS app not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //***********english********
            // get the reference of the TextView and the buttons
            TextView title2 = view.findViewById(R.id.title2);
            ImageView btn_copy_english = view.findViewById(R.id.btn_copy_english);
            ImageView btn_share_english = view.findViewById(R.id.btn_share_english);
            ImageView btn_wtsp_english = view.findViewById(R.id.btn_wtsp_english);
            ImageView btn_sms_english = view.findViewById(R.id.btn_sms_english);

            // add a click listener to the button
            btn_copy_english.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    fb_nemaroshow++;
                    // Same shared counter as the Arabic copy and share buttons, so clicks in
                    // either language count toward the single interstitial.
                    if (fb_nemaroshow==2){

                        loadInterstitialAd();
                        fb_nemaroshow=3;

                    }
                    // get the text from the TextView
                    String str = title2.getText().toString();
                    // save the text to the ClipBoard
                    myClip = ClipData.newPlainText("text", str);
                    // Replaces the clipboard contents with the row's English text.
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(getApplicationContext(),"copied", Toast.LENGTH_SHORT).show();

                }
            });

            btn_share_english.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow==2){

                        loadInterstitialAd();
                        fb_nemaroshow=3;

                    }

                    String str = title2.getText().toString();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareSub = "Your Subject here";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, str);
                    startActivity(Intent.createChooser(shareIntent, "share using"));

                }
            });

            btn_wtsp_english.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    PackageManager pm=getPackageManager();
                    try {

                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        waIntent.setType("text/plain");
                        String str = title2.getText().toString();

                        // Same installed-package check as the Arabic button; a missing package
                        // leads straight to the toast.
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        //Check if package exists or not. If not then code
                        //in catch block will be called
                        waIntent.setPackage("com.whatsapp");
                        waIntent.putExtra(Intent.EXTRA_TEXT, str);
                        startActivity(Intent.createChooser(waIntent, "Share with"));

                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(part3.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

                    }
                }
            });


            btn_sms_english.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    String str = title2.getText().toString();
                    // Same SMS draft intent as the Arabic button, filled with the English text.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.putExtra("sms_body", str);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(part3.this, "SMS app not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            return view;
        }

        /**
         * Holds the two title TextViews of one inflated row view; stored as the view's tag.
         */
        private class MyViewHolder {
            TextView textView3_1, textView3_2;

        }
    }
}
