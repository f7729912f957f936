/*
 * Shows the home screen with a native banner ad from the com.facebook.ads library and an options
 * menu, and sends each of five buttons to its own screen, part1 to part5. onCreate builds the
 * FbAds helper, registers the banner listener and only then starts the banner load. The listener
 * adds the rendered ad to the layout once loading succeeds, and onDestroy releases the banner.
 * Each button asks the helper for an interstitial before it starts its screen, so fbAds must be
 * set in onCreate before any click arrives.
 */
package com.calsanix.hossaintanger11.statusenglish;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calsanix.hossaintanger11.statusenglish.utils.FbAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class MainActivity extends AppCompatActivity {
    private final String TAG = MainActivity.class.getSimpleName();
    private NativeBannerAd nativeBannerAd;
    private InterstitialAd interstitialAd;

    /**
     * Assigned in onCreate and used by every button handler through loadInterstitialAd, so it is
     * null until onCreate has run.
     */
    public FbAds fbAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        fbAds = new FbAds(this);


        nativeBannerAd = new NativeBannerAd(this,  "YOUR_PLACEMENT_ID");
        // The listener is attached before loadAd is called below, so the load result is delivered
        // to these callbacks.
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
                View nativeAdView = NativeBannerAdView.render(MainActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                // The container comes from activity_main, which was set as the content view above.
                // The rendered ad is appended to it, not put in place of what it already holds.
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

    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the framework tears the activity down.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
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


        // Three separate ifs are used rather than else-if. The ids differ, so at most one branch
        // runs, and every path still returns super's result.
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
            // The chooser lets the user pick the receiving app. The body comes from a string
            // resource, and the subject is fixed text.
            startActivity(Intent.createChooser(shareIntent, "Share..."));
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Takes one View parameter and is public, the signature a layout's android:onClick attribute
     * needs. The interstitial request is issued in the same click just before the next screen
     * starts.
     */
    public void button1(View view) {

        loadInterstitialAd();
        Intent intent = new Intent(this, part1.class);
        startActivity(intent);
    }
    public void button2(View view) {
        loadInterstitialAd();

        Intent intent = new Intent(this, part2.class);
        startActivity(intent);
    }
    public void button3(View view) {
        loadInterstitialAd();

        Intent intent = new Intent(this, part3.class);
        startActivity(intent);
    }
    public void button4(View view) {

        loadInterstitialAd();
        Intent intent = new Intent(this, part4.class);
        startActivity(intent);

    }

    public void button5(View view) {

        loadInterstitialAd();
        Intent intent = new Intent(this, part5.class);
        startActivity(intent);
    }

    /**
     * Handed straight to the shared FbAds instance created in onCreate.
     */
    public void loadInterstitialAd() {

        fbAds.loadInterstitialAd();
    }
}
