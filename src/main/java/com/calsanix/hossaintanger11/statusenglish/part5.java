/*
 * Shows a scrollable list of paired Arabic and English texts from two string-array resources, each
 * row with copy, share, messaging-app and SMS buttons for either text. onCreate builds liste_main
 * items from the arrays by index, passes them to the inner MyAdapter5, and starts loading a native
 * banner ad whose listener adds the rendered view to the layout once it arrives. Row listeners
 * share the activity's clipboard and the fb_nemaroshow counter, so an interstitial load through
 * FbAds is requested on the second copy or share across the whole list. The options menu opens
 * store links or a share chooser.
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

public class part5 extends AppCompatActivity {

    String[] text_array_arabe;
    String[] text_array_english;
    ListView listView;
    List<liste_main> liste_mains;
    private NativeBannerAd nativeBannerAd;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * Counts copy and share taps across every row. Only the step from 1 to 2 calls
     * loadInterstitialAd, after which the value is set to 3 and keeps climbing (4, 5, ...), so
     * later taps never hit 2 again while this activity instance lives.
     */
    int fb_nemaroshow =0 ;
    private FbAds fbAds;
    public AdView adView;
    /**
     * Delegates to FbAds, which onCreate builds before the list exists, so any row button that
     * calls this finds it set.
     */
    public void loadInterstitialAd(){
        fbAds.loadInterstitialAd();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part1);
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        fbAds = new FbAds(this);
        // The listener is attached before loadAd so the load callbacks reach it; only onAdLoaded
        // acts, and the error, click, impression and media callbacks are left empty.
        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // Renders at the 120 height type and appends the view to native_banner_ad_container,
            // which must exist in activity_part1 or the cast call fails.
            @Override
            public void onAdLoaded(Ad ad) {
                // render the native banner ad into its container
                View bannerView = NativeBannerAdView.render(part5.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                ((RelativeLayout) findViewById(R.id.native_banner_ad_container)).addView(bannerView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
        // Assumes the theme supplies an action bar; the up arrow enabled here arrives later as an
        // options item that is passed on to super.
        getSupportActionBar().setTitle(getString(R.string.main_text5));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView=findViewById(R.id.listView);
        liste_mains = new ArrayList<>();
        text_array_arabe = getResources().getStringArray(R.array.text_array_arabe5);
        text_array_english = getResources().getStringArray(R.array.text_array_english5);
        // Pairs entries by index, driven by the Arabic array's length, so the English array needs
        // at least as many entries or indexing throws ArrayIndexOutOfBoundsException. Example:
        // three Arabic and three English strings give three rows.
        for (int i = 0; i < text_array_arabe.length; i++) {
            liste_main l = new liste_main(text_array_arabe[i], text_array_english[i]);
            liste_mains.add(l);
        }
        // The application context is used only to fetch the layout inflater; the row listeners
        // still reach the activity itself through part5.this.
        MyAdapter5 myAdapter =new MyAdapter5(getApplicationContext(),liste_mains);
        myAdapter.notifyDataSetChanged();
        listView.setAdapter(myAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates example_menu; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.example_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three checks are independent ifs and at most one id matches; every path still
        // returns the result of super, so unmatched items are left to the default handling.
        if (item.getItemId() == R.id.star) {
            // Opens the URI held in text_star_app with whatever app claims it.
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
            // Plain-text share through a system chooser, so the user picks the target app each
            // time.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_app));
            i.putExtra(Intent.EXTRA_SUBJECT, "The title");
            startActivity(Intent.createChooser(i, "Share..."));
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        // Releases the ad objects so they do not outlive the activity; adView is never assigned in
        // this class, so its branch runs only if something else sets the public field.
        if (adView != null) {
            adView.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
            super.onDestroy();
        }

    }
    /**
     * Caches the two row TextViews on the row view via setTag so recycled rows can reuse them.
     */
    private class MyViewHolder {
        TextView textView5_1;
        TextView textView5_2;

    }

    /**
     * Adapts the liste_main list to rows built from layout liste_main; the list is kept by
     * reference, so changes to it show after the next notify.
     */
    public class MyAdapter5 extends BaseAdapter {
        private Context applicationContext;
        private List<liste_main> iData;

        public MyAdapter5(Context applicationContext, List<liste_main> iData) {
            this.applicationContext = applicationContext;
            this.iData = iData;
        }

        @Override
        public int getCount() {
            // Row count equals list size; empty arrays give an empty list and no rows.
            return iData.size();
        }

        @Override
        public Object getItem(int i) {
            return iData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MyViewHolder viewHolder;
            // A null view means no recycled row is available, so the layout is inflated without a
            // parent and a new holder is created and tagged; otherwise the holder comes from the
            // tag.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater)
                        applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
                view = inflater.inflate(R.layout.liste_main,null);
                viewHolder = new MyViewHolder();
                viewHolder.textView5_1 = view.findViewById(R.id.title1);
                viewHolder.textView5_2 = view.findViewById(R.id.title2);
                liste_main l = iData.get(i);
                viewHolder.textView5_1.setText(l.getText_array_arabe5());
                viewHolder.textView5_2.setText(l.getText_array_english5());
                view.setTag(viewHolder);
            } else {
                viewHolder = (MyViewHolder) view.getTag();
            }
            // Text is bound on every call because a recycled row still shows the text of its
            // previous position.
            final liste_main l = iData.get(i);
            viewHolder.textView5_1.setText(l.getText_array_arabe5());
            viewHolder.textView5_2.setText(l.getText_array_english5());
//***********************الاكواد للعربى**************************
            final TextView title1 = view.findViewById(R.id.title1);
            ImageView copy_arabe = view.findViewById(R.id.btn_copy_arabe);
            ImageView share_arabe = view.findViewById(R.id.btn_share_arabe);
            ImageView wts_arabe = view.findViewById(R.id.btn_wtsp_arabe);
            ImageView sms_arabe = view.findViewById(R.id.btn_sms_arabe);
            // Copy and share count toward fb_nemaroshow; the messaging-app and SMS buttons do not.
            copy_arabe.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow == 2) {
                        loadInterstitialAd();
                        fb_nemaroshow=3;
                    }
                    String text = title1.getText().toString();
                    // The clip is labelled text; setPrimaryClip replaces whatever the clipboard
                    // held before.
                    myClip = ClipData.newPlainText("text", text);
                    myClipboard.setPrimaryClip(myClip);

                    Toast.makeText(getApplicationContext(), "تم نسخ بنجاح", Toast.LENGTH_SHORT).show();
                }});
            share_arabe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow == 2) {
                        loadInterstitialAd();
                        fb_nemaroshow=3;
                    }
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = title1.getText().toString();
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject here");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent,"share using"));
                }});
            wts_arabe.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PackageManager packageManager = getPackageManager();
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String textToSend = title1.getText().toString();
                        // throws NameNotFoundException when WhatsApp is not installed
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        // setPackage limits the send intent to that one package, so the chooser
                        // offers only that app.
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, textToSend);
                        startActivity(Intent.createChooser(sendIntent,"Share with"));
                    } catch (PackageManager.NameNotFoundException e){
                        Toast.makeText(part5.this,"الواتساب ليس محمل فى هاتفك",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            sms_arabe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String smsBody = title1.getText().toString();

                    // ACTION_VIEW with the mms-sms type and an sms_body extra asks a messaging app
                    // to open a draft holding the text; if nothing resolves, startActivity throws
                    // ActivityNotFoundException and a toast is shown instead.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.putExtra("sms_body",smsBody);
                    i.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(part5.this, "SMS app not Installed", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            //***********************الاكواد للانجليزى**************************

            final TextView title2 = view.findViewById(R.id.title2);
            ImageView copy_english = view.findViewById(R.id.btn_copy_english);
            ImageView share_english = view.findViewById(R.id.btn_share_english);
            ImageView wts_english = view.findViewById(R.id.btn_wtsp_english);
            ImageView sms_english = view.findViewById(R.id.btn_sms_english);
            copy_english.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow == 2) {
                        loadInterstitialAd();
                        fb_nemaroshow=3;
                    }
                    String text2 = title2.getText().toString();
                    myClip = ClipData.newPlainText("text", text2);
                    myClipboard.setPrimaryClip(myClip);

                    Toast.makeText(getApplicationContext(), "copied", Toast.LENGTH_SHORT).show();
                }});
            share_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fb_nemaroshow++;
                    if (fb_nemaroshow == 2) {
                        loadInterstitialAd();
                        fb_nemaroshow=3;
                    }
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = title2.getText().toString();
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject here");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent,"share using"));

                }});
            wts_english.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String textToSend = title2.getText().toString();

                    PackageManager packageManager = getPackageManager();
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // throws NameNotFoundException when WhatsApp is not installed
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, textToSend);
                        startActivity(Intent.createChooser(sendIntent,"Share with"));
                    } catch (PackageManager.NameNotFoundException e){
                        Toast.makeText(part5.this,"WhatsApp not Installed",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            sms_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String smsBody = title2.getText().toString();

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.putExtra("sms_body", smsBody);
                    i.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(part5.this, "SMS app not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Returns the same row view, now with current text and listeners, for the ListView to
            // place.
            return view;
        }
    }

}
