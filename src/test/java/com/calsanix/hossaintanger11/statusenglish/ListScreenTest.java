/*
 * Drives each of the five list screens through Robolectric and checks what a user sees and what
 * each row button starts. Every test opens a screen with open, which also drains the main looper
 * so callbacks posted during start-up, such as the banner ad load, have run before any assertion.
 * Rows are then built through the adapter and their buttons clicked. Expected texts come straight
 * from the same string arrays the screens load, and started intents are read back from the
 * activity's shadow. PARTS and idle come from MainScreenTest, so index n means the same screen in
 * both files.
 */
package com.calsanix.hossaintanger11.statusenglish;

import static com.calsanix.hossaintanger11.statusenglish.MainScreenTest.PARTS;
import static com.calsanix.hossaintanger11.statusenglish.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    /**
     * The three tables are indexed like PARTS: entry n holds the title, Arabic array and English
     * array of screen n, so part4 at index 3 pairs with main_text4 and the arrays numbered 4.
     */
    private static final int[] TITLES = {R.string.main_text1, R.string.main_text2, R.string.main_text3,
            R.string.main_text4, R.string.main_text5};
    private static final int[] ARABE = {R.array.text_array_arabe1, R.array.text_array_arabe2,
            R.array.text_array_arabe3, R.array.text_array_arabe4, R.array.text_array_arabe5};
    private static final int[] ENGLISH = {R.array.text_array_english1, R.array.text_array_english2,
            R.array.text_array_english3, R.array.text_array_english4, R.array.text_array_english5};

    /**
     * setup takes the screen through create, start and resume to visible, and idle then runs the
     * work queued on the main looper during that start-up.
     */
    private static AppCompatActivity open(int n) {
        AppCompatActivity part = (AppCompatActivity) Robolectric
                .buildActivity(PARTS[n].asSubclass(AppCompatActivity.class)).setup().get();
        idle();
        return part;
    }

    /**
     * Passing null as the recycled view makes the adapter inflate a new row on every call, with
     * fresh click listeners bound to that position. Rows from repeated calls are separate views,
     * but their buttons still share the activity's ad counter.
     */
    private static View row(AppCompatActivity part, int position) {
        ListView list = part.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The expected text is read from resources rather than from the list, so a wrong pairing in
     * the adapter shows up as a mismatch.
     */
    private static String arabe(AppCompatActivity part, int n, int position) {
        return part.getResources().getStringArray(ARABE[n])[position];
    }

    private static String english(AppCompatActivity part, int n, int position) {
        return part.getResources().getStringArray(ENGLISH[n])[position];
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one started
     * activity. The send intent itself is the one wrapped in the chooser's EXTRA_INTENT.
     */
    private static Intent chooserTarget(AppCompatActivity part) {
        Intent chooser = shadowOf(part).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listScreenShowsTitleRowsPerPairAndBannerAd() {
        for (int n = 0; n < 5; n++) {
            AppCompatActivity part = open(n);
            assertEquals(part.getString(TITLES[n]), part.getSupportActionBar().getTitle());
            ListAdapter adapter = ((ListView) part.findViewById(R.id.listView)).getAdapter();
            int pairs = part.getResources().getStringArray(ARABE[n]).length;
            // The row count must equal the Arabic array's length, because the screens size their
            // list by that array.
            assertEquals(pairs, adapter.getCount());
            for (int i = 0; i < pairs; i++) {
                View row = row(part, i);
                assertEquals(arabe(part, n, i), ((TextView) row.findViewById(R.id.title1)).getText().toString());
                assertEquals(english(part, n, i), ((TextView) row.findViewById(R.id.title2)).getText().toString());
            }
            // Exactly one child means the banner ad's loaded callback added its view once during
            // open.
            assertEquals(1, ((ViewGroup) part.findViewById(R.id.native_banner_ad_container)).getChildCount());
        }
    }

    @Test
    public void copyPutsTheRowTextOnTheClipboard() {
        for (int n = 0; n < 5; n++) {
            AppCompatActivity part = open(n);
            ClipboardManager clipboard = part.getSystemService(ClipboardManager.class);
            // Row 0 in Arabic and then row 1 in English, so the second check proves the clip was
            // replaced and that each listener reads its own row's text.
            row(part, 0).findViewById(R.id.btn_copy_arabe).performClick();
            assertEquals(arabe(part, n, 0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("تم نسخ بنجاح", ShadowToast.getTextOfLatestToast());
            row(part, 1).findViewById(R.id.btn_copy_english).performClick();
            assertEquals(english(part, n, 1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("copied", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareSendsTheRowTextThroughTheChooser() {
        for (int n = 0; n < 5; n++) {
            AppCompatActivity part = open(n);
            int[] buttons = {R.id.btn_share_arabe, R.id.btn_share_english};
            String[] texts = {arabe(part, n, 1), english(part, n, 1)};
            for (int k = 0; k < 2; k++) {
                row(part, 1).findViewById(buttons[k]).performClick();
                // peek leaves the chooser queued so chooserTarget can still take it. That take
                // empties the queue before the English button is clicked.
                Intent chooser = shadowOf(part).peekNextStartedActivity();
                assertEquals("share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
                Intent send = chooserTarget(part);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("text/plain", send.getType());
                assertEquals(texts[k], send.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
    }

    @Test
    public void whatsAppGivesAToastWhenMissingAndItsChooserWhenInstalled() {
        int[] buttons = {R.id.btn_wtsp_arabe, R.id.btn_wtsp_english};
        for (int n = 0; n < 5; n++) {
            AppCompatActivity part = open(n);
            for (int button : buttons) {
                // Clearing toasts first means the toast checked below can only come from this
                // click.
                ShadowToast.reset();
                row(part, 0).findViewById(button).performClick();
                assertNotNull(ShadowToast.getLatestToast());
                // No started activity means the failed package lookup skipped startActivity and
                // the catch ran instead.
                assertNull(shadowOf(part).getNextStartedActivity());
            }
        }

        // Registering com.whatsapp makes the lookup succeed for every screen opened after this
        // point, which is why the missing case has to run first.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        for (int n = 0; n < 5; n++) {
            AppCompatActivity part = open(n);
            String[] texts = {arabe(part, n, 0), english(part, n, 0)};
            for (int k = 0; k < 2; k++) {
                row(part, 0).findViewById(buttons[k]).performClick();
                Intent send = chooserTarget(part);
                assertEquals("com.whatsapp", send.getPackage());
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals(texts[k], send.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
    }

    @Test
    public void smsOpensTheMessagingAppWithTheText() {
        for (int n = 0; n < 5; n++) {
            AppCompatActivity part = open(n);
            row(part, 2).findViewById(R.id.btn_sms_arabe).performClick();
            // With no activity check, Robolectric records the SMS intent as started even though
            // nothing handles it.
            Intent sms = shadowOf(part).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sms.getAction());
            assertEquals("vnd.android-dir/mms-sms", sms.getType());
            assertEquals(arabe(part, n, 2), sms.getStringExtra("sms_body"));
            row(part, 2).findViewById(R.id.btn_sms_english).performClick();
            assertEquals(english(part, n, 2), shadowOf(part).getNextStartedActivity().getStringExtra("sms_body"));
        }

        // From here startActivity throws ActivityNotFoundException when no activity matches the
        // intent, which drives both SMS listeners into their toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int n = 0; n < 5; n++) {
            AppCompatActivity part = open(n);
            for (int button : new int[] {R.id.btn_sms_arabe, R.id.btn_sms_english}) {
                ShadowToast.reset();
                row(part, 2).findViewById(button).performClick();
                assertNotNull("no messaging app: a toast, no crash", ShadowToast.getLatestToast());
            }
        }
    }

    @Test
    public void onlyTheSecondCountedCopyOrShareTapShowsTheInterstitialOncePerScreen() {
        int[] counted = {R.id.btn_copy_arabe, R.id.btn_share_arabe, R.id.btn_copy_english, R.id.btn_share_english};
        int[] notCounted = {R.id.btn_wtsp_arabe, R.id.btn_sms_arabe, R.id.btn_wtsp_english, R.id.btn_sms_english};
        for (int n = 0; n < 5; n++) {
            for (int button : counted) {
                // Clearing the dialog record and opening a new screen, whose counter starts at 0,
                // keeps each counted button's case apart from the others.
                ShadowDialog.reset();
                View row = row(open(n), 0);
                row.findViewById(button).performClick();
                // WhatsApp and SMS clicks leave the counter at 1. WhatsApp is not installed in
                // this test, so they only toast or record an SMS intent.
                for (int other : notCounted) {
                    row.findViewById(other).performClick();
                }
                assertEquals("first tap; WhatsApp and SMS taps don't count", 0, ShadowDialog.getShownDialogs().size());
                // This click moves the counter from 1 to 2, the only value that requests the
                // interstitial. The ad loaded during open, so it shows as a dialog.
                row.findViewById(button).performClick();
                assertEquals(1, ShadowDialog.getShownDialogs().size());

                // Closing and idling lets a new ad load, so no second dialog below is due to the
                // counter, not to a missing ad. The counter was set to 3, and these two clicks
                // make it 4 and 5.
                ShadowDialog.getLatestDialog().dismiss();
                idle();
                row.findViewById(button).performClick();
                row.findViewById(button).performClick();
                assertEquals("once per screen", 1, ShadowDialog.getShownDialogs().size());
            }
        }
    }

    @Test
    public void upArrowGoesBackToMainAndBackKeyFinishes() {
        for (int n = 0; n < 5; n++) {
            AppCompatActivity part = open(n);
            // getSupportParentActivityIntent reads the parent declared for the screen, which is
            // where the Up arrow leads.
            assertEquals(MainActivity.class.getName(),
                    part.getSupportParentActivityIntent().getComponent().getClassName());
            assertTrue("the Up arrow is handled", shadowOf(part).clickMenuItem(android.R.id.home));

            // The back key is checked on a separate instance so the Up click above cannot affect
            // whether it is finishing.
            AppCompatActivity other = open(n);
            other.onBackPressed();
            assertTrue(other.isFinishing());
        }
    }
}
