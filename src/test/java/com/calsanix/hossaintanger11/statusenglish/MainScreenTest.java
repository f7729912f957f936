/*
 * Checks the splash and main screens, the options menu on all six screens, the interstitial helper
 * and the list model with Robolectric. It also holds PARTS and idle, which ListScreenTest imports.
 * Tests build activities directly and drain the main looper wherever posted callbacks such as ad
 * loads must run. They read started intents and shown dialogs from Robolectric shadows and take
 * each intent off the queue as it is checked.
 */
package com.calsanix.hossaintanger11.statusenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.calsanix.hossaintanger11.statusenglish.model.liste_main;
import com.calsanix.hossaintanger11.statusenglish.utils.FbAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Order matches the main screen's buttons 1 to 5 and the per-screen tables in ListScreenTest.
     */
    static final Class<?>[] PARTS = {part1.class, part2.class, part3.class, part4.class, part5.class};

    /**
     * Runs every task queued on the main looper, including ones posted by ad callbacks, before the
     * next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensMainScreenAfterItsTimer() throws Exception {
        part_second splash = Robolectric.buildActivity(part_second.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The splash starts nothing at once. After 1700 ms of real time and a drained looper it
        // must have started MainActivity and be finishing.
        Thread.sleep(1700);
        idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenRendersTheBannerAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void eachMainButtonOpensItsPart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        for (int n = 0; n < 5; n++) {
            main.findViewById(buttons[n]).performClick();
            // Each getNextStartedActivity call takes its intent off the queue, so every button is
            // checked against its own intent.
            assertEquals(PARTS[n].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Five clicks yield one dialog, because only the first button showed the interstitial.
        assertEquals("the first button showed the loaded interstitial", 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void optionsMenuOnEveryScreen() {
        Class<?>[] screens = {MainActivity.class, part1.class, part2.class, part3.class, part4.class, part5.class};
        for (Class<?> screen : screens) {
            Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // A PopupMenu supplies an empty Menu for the screen's onCreateOptionsMenu to inflate
            // into.
            Menu menu = new PopupMenu(activity, activity.findViewById(android.R.id.content)).getMenu();
            assertTrue(activity.onCreateOptionsMenu(menu));

            // Items go straight to onOptionsItemSelected, and each started intent is consumed
            // before the next item is tried.
            activity.onOptionsItemSelected(menu.findItem(R.id.star));
            Intent star = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, star.getAction());
            assertEquals(Uri.parse(activity.getString(R.string.text_star_app)), star.getData());

            activity.onOptionsItemSelected(menu.findItem(R.id.share_store));
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse(activity.getString(R.string.text_app_store)), store.getData());

            activity.onOptionsItemSelected(menu.findItem(R.id.share_app));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(activity.getString(R.string.text_share_app), send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void fbAdsShowsOnlyALoadedAdAndReloadsAfterItIsClosed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        FbAds fbAds = new FbAds(main);
        fbAds.loadInterstitialAd();
        // The screen was only created and the looper not yet drained, so at this first call no ad
        // has loaded and nothing is shown.
        assertEquals("not loaded yet", 0, ShadowDialog.getShownDialogs().size());

        idle();
        fbAds.loadInterstitialAd();
        // After idling the ad has loaded, so the same call now shows it. loadInterstitialAd shows
        // a loaded ad rather than only loading one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        fbAds.loadInterstitialAd();
        // Calling again at once shows nothing, since showing the ad used it up.
        assertEquals("a shown ad is no longer loaded", 1, ShadowDialog.getShownDialogs().size());

        Dialog shown = ShadowDialog.getLatestDialog();
        // Closing the ad and idling loads a new one, so the next call shows a second dialog.
        // ListScreenTest relies on this to tell a counter skip from a missing ad.
        shown.dismiss();
        idle();
        fbAds.loadInterstitialAd();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void modelFillsAllFivePairsFromTheOneGiven() {
        // A single constructor pair fills all five numbered getter pairs, so each list screen can
        // read its own numbered getter from the same model.
        liste_main pair = new liste_main("عربي", "English");
        String[] arabe = {pair.getText_array_arabe1(), pair.getText_array_arabe2(), pair.getText_array_arabe3(),
                pair.getText_array_arabe4(), pair.getText_array_arabe5()};
        String[] english = {pair.getText_array_english1(), pair.getText_array_english2(),
                pair.getText_array_english3(), pair.getText_array_english4(), pair.getText_array_english5()};
        for (int n = 0; n < 5; n++) {
            assertEquals("عربي", arabe[n]);
            assertEquals("English", english[n]);
        }
    }
}
