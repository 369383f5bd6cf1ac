/*
 * Tests the privacy-consent dialog under Robolectric. Each test starts a fresh SDK through
 * TestSdk.start, opens the dialog with show(), then clicks its buttons or links and checks what
 * followed. The answer is kept under the "zs_policy_agree" preference, so stored() and a second
 * show() tell whether a later call asks again or answers at once. The listener counts agreements
 * in agreed, which the tests compare against how many times show() ran.
 */
package com.lorlatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;
import com.tendcloud.tenddata.TalkingData;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import seeg.mimo.core.MimoSdkHolder;
import seeg.mimo.dialog.PrivacyPolicyActivity;
import seeg.mimo.internal.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    static final String PRIVACY_URL = "https://game.test/privacy.html";
    static final String AGREEMENT_URL = "https://game.test/agreement.html";

    Activity activity;
    int agreed;
    /**
     * Every call to the listener, whether from a click or from a stored answer, adds one to
     * agreed.
     */
    SeegPrivacyPolicyListener listener = () -> agreed++;

    @Before
    public void setUp() {
        activity = TestSdk.start();
        // TalkingData.consent is a static that TestSdk.reset leaves alone, so clearing it here
        // makes the later assertTrue prove that this test's agreement set it.
        TalkingData.consent = false;
    }

    Dialog show() {
        SeegSdk.showPrivacyPolicyDialog(activity, PRIVACY_URL, AGREEMENT_URL, listener);
        // Returns the newest dialog Robolectric has recorded. When a stored answer skips the
        // dialog this is null, but only if ShadowDialog was reset after the last dialog.
        return ShadowDialog.getLatestDialog();
    }

    boolean stored() {
        // Checks only that the key exists, not its value, so after an exit click no key may be
        // written at all.
        return PreferenceHelper.getInstance(activity).sharedPreferences.contains("zs_policy_agree");
    }

    static ClickableSpan[] links(Dialog dialog) {
        Spanned tips = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText();
        // Links are found as ClickableSpan ranges over the tips text. The tests take index 0 as
        // the privacy link and index 1 as the agreement link, in the order getSpans returns them.
        return tips.getSpans(0, tips.length(), ClickableSpan.class);
    }

    @Test
    public void firstTimeAgreeStoresTheAnswerAndStartsTheSdks() {
        Dialog dialog = show();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.layout_privacy_title).findViewById(R.id.text_privacy_title);
        assertEquals("隐私政策", title.getText().toString());
        TextView tipsView = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned tips = (Spanned) tipsView.getText();
        // The span-bearing text must keep the string resource's characters unchanged, so the links
        // are styled in place rather than inserted.
        assertEquals(activity.getString(R.string.zs_privacy_tips), tips.toString());
        ClickableSpan[] links = links(dialog);
        assertEquals(2, links.length);
        assertEquals("《隐私政策》", tips.subSequence(tips.getSpanStart(links[0]), tips.getSpanEnd(links[0])).toString());
        assertEquals("《用户协议》", tips.subSequence(tips.getSpanStart(links[1]), tips.getSpanEnd(links[1])).toString());
        ForegroundColorSpan colour = tips.getSpans(0, tips.length(), ForegroundColorSpan.class)[0];
        assertEquals(activity.getColor(R.color.zs_color_blue), colour.getForegroundColor());
        assertEquals("不同意并退出", ((Button) dialog.findViewById(R.id.btn_exit)).getText().toString());
        Button agree = dialog.findViewById(R.id.btn_enter);
        assertEquals("同意", agree.getText().toString());

        // One click must dismiss the dialog, store true, call the listener once and hand consent
        // to MiCommplatform, TalkingData and the ad holder together.
        agree.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceHelper.getInstance(activity).sharedPreferences.getBoolean("zs_policy_agree", false));
        assertEquals(1, agreed);
        assertTrue(MiCommplatform.getInstance().userAgreed);
        assertTrue(TalkingData.consent);
        assertTrue(MimoSdkHolder.initialized);
    }

    @Test
    public void storedAnswerAgreesAtOnce() {
        show().findViewById(R.id.btn_enter).performClick();
        // Clearing the latest shadow dialog and the two started flags lets the next show() prove
        // that no dialog appears and which SDKs get started again.
        ShadowDialog.reset();
        MimoSdkHolder.initialized = false;
        MiCommplatform.getInstance().userAgreed = false;

        // With the answer stored, show() opens no dialog and calls the listener at once, so agreed
        // goes from 1 to 2, and the ad holder starts again because its flag was cleared.
        assertNull(show());
        assertEquals(2, agreed);
        assertTrue(MimoSdkHolder.initialized);
        // the consent was handed on the first time: MiSdk sends nothing for a stored answer
        assertFalse(MiCommplatform.getInstance().userAgreed);
        // a started ad SDK is not started again
        show();
        // The third call still reaches the listener (3), but the success log counts 2: one for
        // each time MimoSdkHolder.initialized was false when consent arrived.
        assertEquals(3, agreed);
        assertEquals(2, ShadowLog.getLogsForTag("SeegSdk").stream().filter(item -> item.msg.equals("米盟SDK初始化成功")).count());
    }

    @Test
    public void exitFinishesTheGameAndAsksAgainNextTime() {
        Dialog dialog = show();
        // Exit finishes the Activity without storing anything or calling the listener, so the next
        // show() builds a new dialog instead of reusing the dismissed one.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(stored());
        assertEquals(0, agreed);
        assertFalse(MimoSdkHolder.initialized);

        Dialog again = show();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void linksOpenThePageOnTheirUrl() {
        Dialog dialog = show();
        ClickableSpan[] links = links(dialog);
        // The agreement link is clicked first because getNextStartedActivity returns intents in
        // start order, so its intent must be read before the privacy link's.
        links[1].onClick(dialog.findViewById(R.id.tv_privacy_tips));
        assertEquals(AGREEMENT_URL, shadowOf(activity).getNextStartedActivity().getStringExtra(PrivacyPolicyActivity.EXTRA_URL));
        links[0].onClick(dialog.findViewById(R.id.tv_privacy_tips));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        // Building the page from the captured intent runs its setup with the URL extra, and that
        // URL is what the WebView must load.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(PRIVACY_URL, web.getLastLoadedUrl());
        assertSame(page.findViewById(R.id.web_view_container), page.webView.getParent());
        TextView note = page.findViewById(R.id.tv_note);
        assertEquals("隐私政策", note.getText().toString());
        // The note starts with a default title and then follows whatever title the page reports
        // through the WebChromeClient.
        web.getWebChromeClient().onReceivedTitle(page.webView, "隐私政策 - 示例游戏");
        assertEquals("隐私政策 - 示例游戏", note.getText().toString());

        ViewGroup bar = (ViewGroup) note.getParent();
        // The bar's children are taken by position: index 2 reloads the WebView once, and index 0
        // finishes the page while the dialog underneath keeps showing.
        bar.getChildAt(2).performClick();
        assertEquals(1, web.getReloadInvocations());
        bar.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
        assertTrue(dialog.isShowing());
    }
}
