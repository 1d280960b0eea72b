/*
 * Tests the five-star prompt that MainActivity shows at start. Clicking star n tints the first n
 * stars, saves "avaliou" as true and closes the prompt after 500 ms. One to three stars then open
 * a feedback dialog, and four or five open the market listing. Feedback goes out as a mailto
 * intent, the listing falls back to a web page when nothing handles the market Uri, and "later"
 * only closes the prompt. A prompt is shown again only while "avaliou" is unset.
 */
package com.simplestudioapps.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rating.RatingManager;

/**
 * The five-star prompt that MainActivity shows, its feedback e-mail and the store listing.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * Index i holds star i+1, so STARS[n - 1] is the n-th star.
     */
    static final int[] STARS = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

    @Test
    public void eachStarFillsItsRunThenAsksFeedbackOrOpensTheStore() {
        MainActivity activity = MainActivityTest.start(true);
        for (int n = 1; n <= 5; n++) {
            // Clearing the preferences forgets the previous round's rating so the prompt may be
            // shown again. Round 1 uses the prompt shown at start.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
            if (n > 1) {
                new RatingManager(activity).showRatingDialog();
            }
            Dialog prompt = ShadowDialog.getLatestDialog();
            prompt.findViewById(STARS[n - 1]).performClick();
            for (int i = 0; i < 5; i++) {
                // Only the first n stars carry a colour filter: for n = 3, stars 1 to 3 are tinted
                // and stars 4 and 5 are not.
                assertEquals(i < n, ((ImageView) prompt.findViewById(STARS[i])).getColorFilter() != null);
            }
            assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("avaliou", false));
            // The prompt stays open for 500 ms after the click and must be gone once they pass.
            MainActivityTest.idle(500);
            assertFalse(prompt.isShowing());
            // Three stars or fewer lead to the feedback dialog with its text field, and four or
            // more lead to the market Uri.
            if (n <= 3) {
                assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.texto));
            } else {
                assertEquals(Uri.parse("market://details?id=com.simplestudioapps.mirror"),
                        shadowOf(activity).getNextStartedActivity().getData());
            }
        }
    }

    @Test
    public void feedbackSendsTheTypedTextByEmail() {
        MainActivity activity = MainActivityTest.start(true);
        // The feedback dialog is opened directly, without going through a rating.
        new RatingManager(activity).showFeedbackDialog();
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.texto)).setText("Mais filtros");
        feedback.findViewById(R.id.enviar).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // The typed text becomes the mail body, and sending closes the dialog.
        assertEquals("Mais filtros", email.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(feedback.isShowing());
    }

    @Test
    public void storeFallsBackToTheWebPageWhenNothingHandlesMarket() {
        MainActivity activity = MainActivityTest.start(true);
        // With activity checking on, starting an intent that nothing resolves fails. Only the web
        // page is registered below, so the market intent cannot be handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=x"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With id "x", the started intent's data must equal the registered web Uri.
        new RatingManager(activity).openStoreListing("x");
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void laterOnlyClosesAndARatedAppIsNeverAskedAgain() {
        MainActivity activity = MainActivityTest.start(true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // "Later" closes the prompt without rating and without starting anything.
        prompt.findViewById(R.id.maisTarde).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("avaliou", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Because "later" saved nothing, the prompt can be shown again as a new dialog.
        new RatingManager(activity).showRatingDialog();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != prompt && again.isShowing());
        again.findViewById(R.id.star4).performClick();
        MainActivityTest.idle(500);
        new RatingManager(activity).showRatingDialog();
        // After a four-star rating, showRatingDialog creates no dialog, so the latest dialog is
        // still the rated one.
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
