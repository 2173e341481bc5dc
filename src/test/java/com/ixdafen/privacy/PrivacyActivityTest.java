/*
 * Checks PrivacyActivity's first-run consent flow. The int "hasShow_pri" in the "Par_Data"
 * preferences decides whether PrivacyDialog is shown or the activity goes straight to
 * EntranceActivity. Enter stores 1 and moves on; Exit stores nothing and only finishes. The hint
 * text's keys must each carry a clickable span that is blue and 18 dip, and that opens a
 * full-width dialog with its title and text. The tests change PrivacySetting statics, so
 * restoreSettings resets them after each test.
 */
package com.ixdafen.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixdafen.EntranceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Statics outlive a single test, so a changed key or switch would leak into later tests unless
     * it is reset here.
     */
    @After
    public void restoreSettings() {
        PrivacySetting.isClickPrivacy = true;
        PrivacySetting.isUserAgreement = true;
        PrivacySetting.privacy_BtnTextClickKey = "《隐私政策》";
    }

    private static PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Par_Data", 0);
    }

    /**
     * The cast fails if the activity sets plain text instead of styled text.
     */
    private static Spanned hint(Dialog dialog) {
        return (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText();
    }

    /**
     * Uses the key's first occurrence and expects exactly one ClickableSpan covering exactly the
     * key. The blue colour and 18 dip size spans must cover that same range. The span is then
     * clicked and the dialog it shows is checked.
     */
    private static void assertOpensDialog(Spanned hint, String key, String title, String text) {
        int start = hint.toString().indexOf(key);
        ClickableSpan[] spans = hint.getSpans(start, start + key.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, hint.getSpanStart(spans[0]));
        assertEquals(start + key.length(), hint.getSpanEnd(spans[0]));
        ForegroundColorSpan blue = hint.getSpans(start, start + key.length(), ForegroundColorSpan.class)[0];
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.colorBlue), blue.getForegroundColor());
        AbsoluteSizeSpan size = hint.getSpans(start, start + key.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(18, size.getSize());
        assertTrue(size.getDip());

        // Passing null expects the span not to use the clicked view.
        spans[0].onClick(null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The text dialog's window is expected to be as wide as the screen in pixels.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels,
                shown.getWindow().getAttributes().width);
        assertEquals(title, ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(text, ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void firstLaunchShowsTheConsentDialogWhoseKeysOpenTheirTexts() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        assertEquals(PrivacySetting.dialog_HintTitle, ((TextView) dialog.findViewById(R.id.tv_note)).getText().toString());
        Spanned hint = hint(dialog);
        // The spans add no characters, so the plain text must equal dialog_HintText unchanged.
        assertEquals(PrivacySetting.dialog_HintText, hint.toString());

        assertOpensDialog(hint, PrivacySetting.privacy_BtnTextClickKey,
                PrivacySetting.privacyTitle, PrivacySetting.privacyText);
        assertOpensDialog(hint, PrivacySetting.userAgreement_BtnClickTextKey,
                PrivacySetting.userAgreement_title, PrivacySetting.userAgreement);
    }

    @Test
    public void enterStoresConsentAndEntersTheGame() {
        PrivacyActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_enter).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, prefs().getInt("hasShow_pri", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitClosesAndStoresNothing() {
        PrivacyActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exit).performClick();

        assertFalse(dialog.isShowing());
        // Checks that the key is absent, not that it holds 0.
        assertFalse(prefs().contains("hasShow_pri"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightOn() {
        // commit writes synchronously, so the activity reads the stored 1 when it is created.
        prefs().edit().putInt("hasShow_pri", 1).commit();
        PrivacyActivity activity = launch();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aKeyMissingFromTheHintOrSwitchedOffGetsNoSpan() {
        // The first key is changed to text the hint does not contain, and the second key is
        // switched off, so neither key should get a span. CharacterStyle covers the clickable,
        // colour and size spans alike, so the hint must carry no styling anywhere.
        PrivacySetting.privacy_BtnTextClickKey = "《隐私条款》";
        PrivacySetting.isUserAgreement = false;
        launch();

        Spanned hint = hint(ShadowDialog.getLatestDialog());
        assertEquals(0, hint.getSpans(0, hint.length(), CharacterStyle.class).length);
    }
}
