package com.gartetia.android.activities.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.bottomsheet.PaymentDeadlineSheet;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.activities.EnamadMetaTagSettingActivity;
import com.gartetia.android.activities.EnamadSettingActivity;
import com.gartetia.android.activities.InvoiceWebsiteExpireTimeActivity;
import com.gartetia.android.activities.SamandehiSettingActivity;
import com.gartetia.android.activities.ShowWebsiteAboutUsActivity;
import com.gartetia.android.activities.ShowWebsitePrivacyActivity;
import com.gartetia.android.activities.UpdateWebsiteAboutUsActivity;
import com.gartetia.android.activities.UpdateWebsiteTermsActivity;
import com.gartetia.android.activities.WebsiteDomainActivity;
import com.gartetia.android.activities.WebsiteIntroductionActivity;
import com.gartetia.android.activities.WebsiteSettingActivity;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.model.ServiceInfo;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** The website settings hub and its screens: address, publish, trust badges, invoice expiry, texts. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteSettingsTest {
    /**
     * Static, so the count carries across the tests of this class; each login takes the next
     * number, giving the phone "09271001001" for the first test.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0927100" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        // A database of this test's own with the app texts that the start's initialize saves.
        AppTest.freshDatabase();
        MyApplication.database.appTextDao().insert(new Gson().fromJson(
                "{'WEBSITE_SUBDOMAIN':'.shop.localhost','WEBSITE_DOMAIN_DNS_1':'ns1.localhost','WEBSITE_DOMAIN_DNS_2':"
                + "'ns2.localhost','EMPTY_STORE_ABOUT_TITLE':'No about text','EMPTY_STORE_TERMS_TITLE':'No terms'}",
                LocalizedStrings.class));
    }

    /**
     * The server's own website_setting object for this owner, so writes here change what the next
     * load returns.
     */
    private JsonObject web() {
        return server.store(phone).getAsJsonObject("website_setting");
    }

    /**
     * Peeking first lets the wait spin without consuming the intent; the new screen is built from
     * the taken intent so its extras arrive.
     */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        assertTrue(AppTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void subdomainSetFromTheHubFillsTheAddress() throws Exception {
        WebsiteSettingActivity hub = Robolectric.buildActivity(WebsiteSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> hub.website != null));
        // A new owner has no subdomain, so the domain row reads as not completed.
        assertEquals(hub.getString(R.string.notCompleted), hub.domainStateText.getText().toString());
        hub.domainLayout.performClick();
        // The hub starts the domain screen for a result, and that result is what makes the hub
        // reload below.
        ShadowActivity.IntentForResult opened = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(WebsiteDomainActivity.class.getName(), opened.intent.getComponent().getClassName());
        WebsiteDomainActivity domain = Robolectric.buildActivity(WebsiteDomainActivity.class, opened.intent).setup().get();
        // Submitting before the screen has loaded is avoided by waiting for its loaded flag.
        assertTrue(AppTest.waitFor(() -> domain.hasLoaded));
        domain.subdomainInput.setText("abc");
        domain.submitSubdomainButton.performClick(); // too short: refused before any request
        // Three characters fail the minimum length check, shown on the subdomain error text.
        assertEquals(domain.getString(R.string.minDomainCharCountToastError), domain.subdomainErrorText.getText().toString());
        domain.subdomainInput.setText("my shop!");
        domain.submitSubdomainButton.performClick(); // long enough, but refused by the server
        assertTrue(AppTest.waitFor(() -> "The subdomain is not valid".equals(ShadowToast.getTextOfLatestToast())));
        // After the server refuses, the stored status is still NOT_FILLED.
        assertEquals("NOT_FILLED", web().get("website_subdomain_status").getAsString());
        domain.subdomainInput.setText("myshop");
        domain.submitSubdomainButton.performClick();
        assertTrue(AppTest.waitFor(() -> "VERIFIED".equals(web().get("website_subdomain_status").getAsString())));
        assertEquals("myshop", web().get("website_subdomain").getAsString());
        // The screen sets this flag once the save succeeds; the back press then finishes it with
        // its result.
        assertTrue(AppTest.waitFor(() -> domain.returnToCaller));
        domain.onBackPressed(); // back on the hub, which loads the store again
        // Robolectric does not route the result back by itself, so it is passed to the hub by
        // hand, and the hub then shows the completed state and the full address.
        shadowOf(hub).receiveResult(opened.intent, shadowOf(domain).getResultCode(), shadowOf(domain).getResultIntent());
        assertTrue(AppTest.waitFor(() -> hub.getString(R.string.completed).equals(hub.domainStateText.getText().toString())));
        assertEquals("https://myshop.shop.localhost", hub.domainText.getText().toString());
    }

    @Test
    public void domainIsCheckedThenSaved() throws Exception {
        // Built directly rather than from the hub, since only the custom domain form is checked
        // here.
        WebsiteDomainActivity domain = Robolectric.buildActivity(WebsiteDomainActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> domain.hasLoaded));
        domain.submitDomainButton.performClick(); // empty
        assertEquals(domain.getString(R.string.fillRequireFieldsErrorTitle), domain.domainErrorText.getText().toString());
        domain.domainInput.setText("not a domain");
        domain.submitDomainButton.performClick();
        // The text has a space and no dot-separated host, and is refused as an invalid link before
        // anything is sent.
        assertEquals(domain.getString(R.string.linkDoesntValid), domain.domainErrorText.getText().toString());
        domain.domainInput.setText("myshop.example");
        domain.submitDomainButton.performClick();
        assertTrue(AppTest.waitFor(() -> web().has("website_domain")));
        assertEquals("https://myshop.example", web().get("website_address").getAsString());
    }

    /** The store's site on a verified domain, as the domain screen leaves it. */
    private void verifiedDomain(boolean published) {
        web().addProperty("website_domain_status", "VERIFIED");
        web().addProperty("website_domain_full_url", "https://shop.example");
        web().addProperty("website_address", "https://shop.example");
        web().addProperty("is_website_address_filled", true);
        web().addProperty("website_published", published);
    }

    /**
     * Idling the main looper runs the work the button click posts.
     */
    private static void clickDialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void publishingNeedsAnAddressThenAsksAndPublishes() throws Exception {
        WebsiteSettingActivity hub = Robolectric.buildActivity(WebsiteSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> hub.website != null));
        hub.helper.enableCheck.performClick(); // no address yet: a warning, nothing sent
        // Without an address, turning publishing on only shows a warning dialog, and the server's
        // published flag stays false.
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(hub.getString(R.string.not_set_setting_for_domain_web_site)));
        assertFalse(web().get("website_published").getAsBoolean());

        verifiedDomain(false);
        // Reloading picks up the address written by verifiedDomain, and turning publishing on now
        // asks for confirmation.
        hub.loadWebsite(true);
        assertTrue(AppTest.waitFor(() -> hub.website.getWebsiteSetting().isAddressFilled()));
        assertEquals("https://shop.example", hub.domainText.getText().toString());
        hub.helper.enableCheck.performClick();
        clickDialogButton(R.id.txt_negativeButton); // the "enable" button
        assertTrue(AppTest.waitFor(() -> web().get("website_published").getAsBoolean()));
        // The switch is checked only after the server has stored the site as published.
        assertTrue(AppTest.waitFor(() -> hub.helper.enableCheck.isChecked()));
    }

    @Test
    public void hubOpensForAStoreWithNoWebsiteSetting() throws Exception {
        // With the website_setting object gone, the hub must still load and stay open.
        server.store(phone).remove("website_setting");
        WebsiteSettingActivity hub = Robolectric.buildActivity(WebsiteSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> hub.website != null));
        assertFalse(hub.isFinishing());
    }

    @Test
    public void enamadNeedsAVerifiedDomainThenTakesMetaTagAndLink() throws Exception {
        WebsiteSettingActivity hub = Robolectric.buildActivity(WebsiteSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> hub.website != null));
        hub.enamadLayout.performClick();
        // Without a verified domain, the row opens an error dialog instead of the meta tag screen.
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(hub.getString(R.string.set_enamad_error_description)));

        verifiedDomain(true);
        hub.loadWebsite(true);
        // The domain written by verifiedDomain counts as verified only after the reload.
        assertTrue(AppTest.waitFor(() -> hub.isDomainVerified()));
        hub.enamadLayout.performClick();
        EnamadMetaTagSettingActivity meta = next(EnamadMetaTagSettingActivity.class);
        meta.submitText.performClick(); // empty
        // An empty meta tag is refused on the screen with an error.
        assertEquals(meta.getString(R.string.insert_metatag), meta.errorText.getText().toString());
        meta.metaTagEdit.setText("<meta name='enamad' content='12345'/>");
        meta.submitText.performClick();
        assertTrue(AppTest.waitFor(() -> setting().has("enamad_meta_tag_data")));
        // The whole tag is stored as given under the store setting's enamad_meta_tag_data content.
        assertEquals("<meta name='enamad' content='12345'/>", setting().getAsJsonObject("enamad_meta_tag_data").get("content").getAsString());

        // Saving the meta tag starts the link screen next, which shows the saved tag.
        EnamadSettingActivity enamad = next(EnamadSettingActivity.class);
        assertTrue(AppTest.waitFor(() -> enamad.storeConfig != null));
        assertEquals("<meta name='enamad' content='12345'/>", enamad.metaTagText.getText().toString());
        enamad.linkEdit.setText("not a link");
        enamad.submitText.performClick();
        // The link screen refuses text that is not a link.
        assertEquals(enamad.getString(R.string.insert_enamad_link_error), enamad.linkErrorText.getText().toString());
        enamad.linkEdit.setText("https://trustseal.enamad.ir/?id=1");
        enamad.submitText.performClick();
        assertTrue(AppTest.waitFor(enamad::isFinishing));
        assertEquals("https://trustseal.enamad.ir/?id=1", setting().get("enamad").getAsString());
    }

    /**
     * The server's own store_setting object for this owner, where the badge links and texts are
     * stored.
     */
    private JsonObject setting() {
        return server.store(phone).getAsJsonObject("store_setting");
    }

    @Test
    public void samandehiLinkIsSavedOnlyForAPublishedSite() throws Exception {
        SamandehiSettingActivity unpublished = Robolectric.buildActivity(SamandehiSettingActivity.class).setup().get();
        unpublished.linkInput.setText("https://logo.samandehi.ir/1");
        unpublished.submitButton.performClick();
        // The flag clears once the server has answered; here the site is not yet published, so the
        // link is refused.
        assertTrue(AppTest.waitFor(() -> !unpublished.hasPendingChanges));
        assertFalse(unpublished.isFinishing()); // refused by the server: the screen stays for another try
        assertFalse(setting().has("samandehi"));

        // A verified, published site; the screen opened from the hub after this accepts the link.
        verifiedDomain(true);
        WebsiteSettingActivity hub = Robolectric.buildActivity(WebsiteSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> hub.website != null));
        hub.samandehiLayout.performClick();
        SamandehiSettingActivity samandehi = next(SamandehiSettingActivity.class);
        samandehi.linkInput.setText("nothing");
        samandehi.submitButton.performClick();
        // "nothing" is refused on the screen before any request.
        assertEquals(samandehi.getString(R.string.insert_samandehi_link_error), samandehi.linkError.getText().toString());
        samandehi.linkInput.setText("https://logo.samandehi.ir/1");
        samandehi.submitButton.performClick();
        assertTrue(AppTest.waitFor(samandehi::isFinishing));
        assertEquals("https://logo.samandehi.ir/1", setting().get("samandehi").getAsString());
    }

    @Test
    public void invoicePaymentDeadlineIsPickedAndSaved() throws Exception {
        WebsiteSettingActivity hub = Robolectric.buildActivity(WebsiteSettingActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> hub.website != null));
        hub.invoiceTimeLayout.performClick();
        InvoiceWebsiteExpireTimeActivity screen = next(InvoiceWebsiteExpireTimeActivity.class);
        // The screen first loads the current deadline; the sheet is opened only after that.
        assertTrue(AppTest.waitFor(() -> screen.selectedExpireDays != null));
        screen.findViewById(R.id.li_expire_date).performClick();
        // Idling lets the sheet's fragment be added before the fragment list is read.
        ShadowLooper.idleMainLooper();
        // The sheet is taken as the first fragment, which holds since the screen shows no other
        // fragment here.
        PaymentDeadlineSheet sheet = (PaymentDeadlineSheet) screen.getSupportFragmentManager().getFragments().get(0);
        sheet.getView().findViewById(R.id.txt_submit).performClick(); // zero is refused
        assertEquals(screen.getString(R.string.invoiceExpirationDateCanNotBeZeroError), ShadowToast.getTextOfLatestToast());
        sheet.firstPicker.setValue(5);
        sheet.secondPicker.setValue(30);
        // With the pickers at 5 and 30, the server stores "0/5/30": a leading 0 followed by the
        // two picker values.
        sheet.getView().findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(screen::isFinishing));
        assertEquals("0/5/30", web().get("website_invoice_expiration").getAsString());
    }

    @Test
    public void aboutAndTermsTextsAreWrittenAndShown() throws Exception {
        ShowWebsiteAboutUsActivity about = Robolectric.buildActivity(ShowWebsiteAboutUsActivity.class).setup().get();
        // No about text is stored yet, so the screen shows the empty title from the seeded app
        // texts.
        assertTrue(AppTest.waitFor(() -> "No about text".equals(about.emptyTitleView.getText().toString())));
        assertTrue(about.emptyLayout.isShown());
        about.emptyButton.performClick();
        UpdateWebsiteAboutUsActivity update = next(UpdateWebsiteAboutUsActivity.class);
        update.descriptionEdit.setText("  We sell tea.  ");
        update.findViewById(R.id.txt_toolbarAction).performClick();
        assertTrue(AppTest.waitFor(update::isFinishing));
        // Leading and trailing spaces are trimmed before saving: "  We sell tea.  " is stored as
        // "We sell tea.".
        assertEquals("We sell tea.", setting().get("about").getAsString());
        // A new screen reads the text back from the server and shows it instead of the empty
        // layout.
        ShowWebsiteAboutUsActivity shown = Robolectric.buildActivity(ShowWebsiteAboutUsActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> "We sell tea.".equals(shown.descriptionView.getText().toString())));

        ShowWebsitePrivacyActivity terms = Robolectric.buildActivity(ShowWebsitePrivacyActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> "No terms".equals(terms.emptyTitleView.getText().toString())));
        terms.emptyButton.performClick();
        UpdateWebsiteTermsActivity updateTerms = next(UpdateWebsiteTermsActivity.class);
        updateTerms.descriptionEdit.setText("No refunds after a week.");
        updateTerms.findViewById(R.id.txt_toolbarAction).performClick();
        assertTrue(AppTest.waitFor(updateTerms::isFinishing));
        // The terms screen follows the same path as about, storing its text under terms.
        assertEquals("No refunds after a week.", setting().get("terms").getAsString());
    }

    @Test
    public void introductionShowsWhatInitializeStored() throws Exception {
        // The introduction is put straight into the database, where the screen reads it.
        MyApplication.database.websiteIntroductionDao().insert(new Gson().fromJson(
                "{'faq':{'question':'Why a website?','answer':'To sell online.'},"
                + "'sample_websites':[{'title':'Tea shop','color':'#2E7D32','image_url':'http://localhost/tea.png','link':'https://tea.example'},"
                + "{'title':'Book shop','color':'#1565C0','image_url':'http://localhost/book.png','link':'https://book.example'}]}",
                ServiceInfo.class));
        WebsiteIntroductionActivity screen = Robolectric.buildActivity(WebsiteIntroductionActivity.class).setup().get();
        // Read right after setup with no wait, so the screen fills these views while it is being
        // created.
        assertEquals("Why a website?", screen.questionText.getText().toString());
        assertEquals("To sell online.", screen.answerText.getText().toString());
        assertEquals(2, screen.websites.size());
        // The sample websites keep their stored order, so the second entry is "Book shop".
        assertEquals("Book shop", screen.websites.get(1).getTitle());
    }

    /** The store settings this class loads stay with it. */
    @After
    public void forgetStoreSettings() {
        // The store config is static, so it is cleared here or the next test would start with the
        // config this one loaded.
        UiUtils.storeConfig = null;
    }
}
