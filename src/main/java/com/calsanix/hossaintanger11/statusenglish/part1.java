/*
 * Shows one list of paired Arabic and English texts, loaded from two string-array resources, under
 * a native banner ad and the same options menu as the home screen. onCreate loads the banner, then
 * builds one liste_main per index and hands the list to the inner adapter. The adapter renders
 * each pair and gives each side copy, share, WhatsApp and SMS buttons. Copy and share clicks from
 * every row feed one shared counter that triggers a single interstitial request through FbAds. The
 * clipboard manager is fetched once in onCreate and used by every copy button.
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
import android.view.MenuInflater;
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

public class part1 extends AppCompatActivity {

    ListView listView;
    List<liste_main> liste_mains;

    /**
     * Parallel arrays: entry i of each becomes row i of the list.
     */
    String[] text_array_arabe, text_array_english;
    private ClipboardManager myClipboard;
    /**
     * Holds the most recent clip handed to the clipboard, replaced on every copy.
     */
    private ClipData myClip;
    private AdView adView;
    /**
     * Click counter shared by all copy and share buttons across every row. Exactly one
     * interstitial request fires, on the second such click: 1, then 2 (ad requested, set to 3),
     * then 4, 5 and so on, never 2 again while this activity lives.
     */
    int fb_nemaroshow = 0;

    public FbAds fbAds;
    private NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part1);

        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        fbAds = new FbAds(this);


        nativeBannerAd = new NativeBannerAd(this,  "YOUR_PLACEMENT_ID");
        // The listener is registered before loadAd further down, so success reaches onAdLoaded.
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render the Native Banner Ad and add it to the container
                View nativeAdView = NativeBannerAdView.render(part1.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                // Looks up the container in activity_part1 and appends the rendered ad to it.
                RelativeLayout adContainer = findViewById(R.id.native_banner_ad_container);
                adContainer.addView(nativeAdView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });


        nativeBannerAd.loadAd();



        // Requires a theme that supplies an action bar; otherwise getSupportActionBar returns null
        // and this line throws.
        getSupportActionBar().setTitle(getString(R.string.main_text1));

        // The Up item's id matches none of the checks in onOptionsItemSelected, so it is passed on
        // to super.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // back button

        listView = findViewById(R.id.listView);
        liste_mains = new ArrayList<>();

        text_array_arabe = getResources().getStringArray(R.array.text_array_arabe1);

        text_array_english = getResources().getStringArray(R.array.text_array_english1);

        // The row count follows the Arabic array. The English array needs at least as many
        // entries, or the index throws ArrayIndexOutOfBoundsException. With 10 Arabic and 12
        // English entries, 10 rows are built and the last two English entries are ignored.
        for (int i = 0; i < text_array_arabe.length; i++) {

            liste_main liste_main = new liste_main(text_array_arabe[i], text_array_english[i]);
            liste_mains.add(liste_main);
        }

        MyAdapter1 adapter = new MyAdapter1(getApplicationContext(), liste_mains);

        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.example_menu, menu);
        return true;
    }

    /**
     * Simply handle menu clicks
     */

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {


        // The ifs are independent. Each matching action starts its activity, and super's result is
        // returned in every case.
        if (item.getItemId() == R.id.star) {
            final Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.text_star_app)));
            startActivity(i);

        }

        if (item.getItemId() == R.id.share_store) {
            final Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.text_app_store)));
            startActivity(i);

        }


        if (item.getItemId() == R.id.share_app) {

            final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.text_share_app));
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "The title");
            startActivity(Intent.createChooser(shareIntent, "Share..."));
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Kept as an inner class so its click handlers can reach the activity's counter, clipboard and
     * startActivity.
     */
    public class MyAdapter1 extends BaseAdapter {
        private Context applicationContext;
        private List<liste_main> iData;


        /**
         * Keeps the caller's list reference, so later changes to liste_mains show after a
         * notifyDataSetChanged.
         */
        public MyAdapter1(Context applicationContext, List<liste_main> iData) {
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
            // The position itself serves as the id, so ids move when rows shift.
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {


            MyViewHolder myHolder;
            // A null view means there is no recycled row. A new one is inflated and its holder is
            // stored in the tag for later reuse.
            if (view == null) {
                LayoutInflater li1 = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = li1.inflate(R.layout.liste_main, null);
                myHolder = new MyViewHolder();


                myHolder.textView1_1 = view.findViewById(R.id.title1);
                myHolder.textView1_2 = view.findViewById(R.id.title2);

                liste_main iData1 = iData.get(position);
                myHolder.textView1_1.setText(iData1.getText_array_arabe1());
                myHolder.textView1_2.setText(iData1.getText_array_english1());


                view.setTag(myHolder);
            } else {

                // A recycled row carries the holder that the inflate branch stored with setTag.
                myHolder = (MyViewHolder) view.getTag();
            }

            // Runs for both new and recycled rows, so a reused view never shows the text of its
            // earlier position.
            liste_main iData1 = iData.get(position);

            myHolder.textView1_1.setText(iData1.getText_array_arabe1());
            myHolder.textView1_2.setText(iData1.getText_array_english1());


            ///// arabe

            TextView title1 = view.findViewById(R.id.title1);

            // The buttons are looked up on every call rather than cached in the holder.
            ImageView btn_copy_arabe = view.findViewById(R.id.btn_copy_arabe);
            ImageView btn_share_arabe = view.findViewById(R.id.btn_share_arabe);
            ImageView btn_wtsp_arabe = view.findViewById(R.id.btn_wtsp_arabe);
            ImageView btn_sms_arabe = view.findViewById(R.id.btn_sms_arabe);

////////// btn_copy_arabe

            btn_copy_arabe.setOnClickListener(new View.OnClickListener() {
                // Listeners are set again on every getView, replacing the ones from the view's
                // earlier position. The copied text is therefore whatever this row's title1 shows
                // now.
                @Override
                public void onClick(View view) {

                    // Increments the activity-wide counter. The jump to 3 below keeps this branch
                    // from running a second time.
                    fb_nemaroshow = fb_nemaroshow + 1;
                    if (fb_nemaroshow == 2) {

                        loadInterstitialAd();

                        fb_nemaroshow = 3;
                    }


                    // Reads the displayed TextView, which was filled from iData1 just above, not
                    // from the list directly.
                    String txt1_2 = title1.getText().toString();
                    myClip = ClipData.newPlainText("text", txt1_2);
                    myClipboard.setPrimaryClip(myClip);

                    Toast.makeText(getApplicationContext(), "تم نسخ بنجاح", Toast.LENGTH_SHORT).show();
                }
            });

//////// btn_share_arabe

            btn_share_arabe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    fb_nemaroshow = fb_nemaroshow + 1;
                    if (fb_nemaroshow == 2) {

                        loadInterstitialAd();

                        fb_nemaroshow = 3;
                    }

                    // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target
                    // app.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareBody = title1.getText().toString();
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Your Subject here");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(intent, "share using"));
                }
            });


//////////btn_wtsp_arabe

            btn_wtsp_arabe.setOnClickListener(new View.OnClickListener() {
                // Unlike copy and share, this handler does not touch the ad counter.
                public void onClick(View v) {

                    // wtsp
                    PackageManager packageManager = getPackageManager();
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");


                        String shareBody = title1.getText().toString();

                        // getPackageInfo throws NameNotFoundException when com.whatsapp is not
                        // installed. That exception sends control to the catch below before
                        // setPackage or startActivity is reached.
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

                        i.setPackage("com.whatsapp");


                        i.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // setPackage has already restricted the intent to com.whatsapp, so the
                        // chooser offers only that package's share targets.
                        startActivity(Intent.createChooser(i, "Share with"));
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(part1.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

                    }

                }
            });

//////////btn_sms_arabe

            btn_sms_arabe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String smsText = title1.getText().toString();
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.putExtra("sms_body", smsText);
                    // When no installed activity handles this type, startActivity throws
                    // ActivityNotFoundException, which the catch turns into a toast.
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(part1.this, "SMS app not Installed", Toast.LENGTH_SHORT).show();
                    }


                }
            });


            ////// english
            TextView title2 = view.findViewById(R.id.title2);

            // The English side mirrors the Arabic one but reads title2, and its copy toast text
            // differs.
            ImageView btn_copy_english = view.findViewById(R.id.btn_copy_english);
            ImageView btn_share_english = view.findViewById(R.id.btn_share_english);
            ImageView btn_wtsp_english = view.findViewById(R.id.btn_wtsp_english);
            ImageView btn_sms_english = view.findViewById(R.id.btn_sms_english);


            btn_copy_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the same counter as the Arabic buttons. An Arabic copy followed by an
                    // English share is the second click, so it triggers the interstitial.
                    fb_nemaroshow = fb_nemaroshow + 1;
                    if (fb_nemaroshow == 2) {

                        loadInterstitialAd();

                        fb_nemaroshow = 3;
                    }

                    String txt1_2 = title2.getText().toString();
                    myClip = ClipData.newPlainText("text", txt1_2);
                    myClipboard.setPrimaryClip(myClip);

                    Toast.makeText(getApplicationContext(), "copied", Toast.LENGTH_SHORT).show();
                }
            });

            btn_share_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    fb_nemaroshow = fb_nemaroshow + 1;
                    if (fb_nemaroshow == 2) {

                        loadInterstitialAd();

                        fb_nemaroshow = 3;
                    }


                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareBody = title2.getText().toString();
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Your Subject here");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(intent, "share using"));
                }
            });


            btn_wtsp_english.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // wtsp
                    PackageManager packageManager = getPackageManager();
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");


                        String shareBody = title2.getText().toString();

                        // Same installed-package check as on the Arabic side: a missing package
                        // jumps straight to the catch.
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

                        i.setPackage("com.whatsapp");


                        i.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(i, "Share with"));
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(part1.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

                    }

                }
            });


            btn_sms_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The SMS body is read from title2 when the button is clicked, not when it is
                    // bound.
                    String smsText = title2.getText().toString();
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.putExtra("sms_body", smsText);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(part1.this, "SMS app not Installed", Toast.LENGTH_SHORT).show();
                    }


                }
            });


            // Returns the same view instance that was passed in or inflated above, now bound to
            // this position.
            return view;
        }


        /**
         * Caches the two title views so recycled rows skip those findViewById lookups.
         */
        private class MyViewHolder {
            TextView textView1_1, textView1_2;
        }
    }


    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Releases the native banner. super.onDestroy is called from inside this block.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
            super.onDestroy();
        }
    }


    /**
     * Handed to the FbAds instance created in onCreate. It is called once, when the counter
     * reaches 2.
     */
    public void loadInterstitialAd() {

        fbAds.loadInterstitialAd();

    }

}
