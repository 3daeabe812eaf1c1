/*
 * Drives the support screens under Robolectric: the paged ticket list, the new-ticket form with
 * its file attachment, a ticket's conversation, contact us, and the FAQ. Each test logs in a fresh
 * owner, and setup also stores ticket upload limits in the app database. The tear-down clears
 * those limits along with the contact and FAQ rows that tests insert. Under Robolectric a click
 * only records the next intent; each test asserts that intent's target and builds the next
 * activity from it. Ticket data lives on the server, so tests put tickets there and read the JSON
 * records back to check replies.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gartetia.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartetia.android.model.Banner;
import com.gartetia.android.model.Faq;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.bottomsheet.FilePickerBottomSheet;
import app.dialog.ConfirmationDialog;
import standin.StandInServer;
import support.AppTest;

/** Support: the ticket list, a new ticket, a ticket's conversation, contact us and the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Counter for owner phones; starting at 1000, the first test's phone ends in 1001, and each
     * later test gets the next number.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private StandInServer server;
    private String phone;

    @Before
    public void login() throws Exception {
        server = AppTest.server();
        phone = "0928000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
        UploadSetting tickets = new UploadSetting(); // the ticket upload limits that initialize left
        tickets.type = "tickets";
        // Formats include pdf and the limit is 2048 KB, which the three-byte pdf attached below
        // stays well within.
        tickets.formats = "jpg,png,pdf";
        tickets.count = 3;
        tickets.sizeInKb = 2048;
        MyApplication.database.uploadSettingsDao().insertAll(List.of(tickets));
    }

    /**
     * Rows put in the database by one test are removed, so the next test starts with only what its
     * own setup inserts.
     */
    @After
    public void clearTables() {
        MyApplication.database.uploadSettingsDao().deleteAll();
        MyApplication.database.contactUseDao().deleteAll();
        MyApplication.database.modelDao().deleteAll();
    }

    /** A ticket as an earlier use of the app left it: one sent (completed) reply. */
    private JsonObject putTicket(String subject) {
        // Every ticket gets the same code and one completed reply whose text contains the subject,
        // so a conversation opened on it starts with one reply.
        return server.put(phone, "tickets", "{\"subject\":\"" + subject + "\",\"ticket_code\":7,\"is_closed\":false,"
                + "\"jalali_created_at\":\"1403/01/01\",\"unread_ticket_replies_count\":0,\"ticket_replies\":"
                + "[{\"id\":1,\"author\":\"user\",\"text\":\"First words of " + subject + "\",\"completed\":true}]}");
    }

    /** The settings tab's support card opens the list; scrolling near its end loads the next page. */
    @Test
    public void ticketListFromTheSettingsTabPagesThroughTheTickets() throws Exception {
        // Twenty-five tickets make one full page of 20 and a second page of 5.
        for (int i = 1; i <= 25; i++) {
            putTicket("Subject " + i);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.crd_support) != null));
        main.get().findViewById(R.id.crd_support).performClick();
        // Robolectric records the started intent instead of launching it, so the next screen is
        // built from that intent.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), opened.getComponent().getClassName());
        TicketActivity list = Robolectric.buildActivity(TicketActivity.class, opened).setup().get();
        // The first page holds 20 of the 25 tickets.
        assertTrue(AppTest.waitFor(() -> list.tickets.size() == 20));
        assertEquals("Subject 25", list.tickets.get(0).getSubject()); // newest first
        assertEquals(View.VISIBLE, list.requestsLayout.getVisibility());
        // Scrolling to the last row of the first page, index 19, loads the next page: 20 + 5 = 25,
        // with the oldest ticket last.
        list.ticketsRecycler.scrollToPosition(19);
        assertTrue(AppTest.waitFor(() -> list.tickets.size() == 25));
        assertEquals("Subject 1", list.tickets.get(24).getSubject());
        // hasLoaded is expected to be true once the last page is in.
        assertTrue(list.hasLoaded);
    }
    /** The list's add button opens the form; empty fields are refused; a sent ticket reaches the server and opens its conversation. */
    @Test
    public void newTicketIsCheckedSentAndOpened() throws Exception {
        TicketActivity list = Robolectric.buildActivity(TicketActivity.class).setup().get();
        // With no tickets put, loading ends with the empty image shown.
        assertTrue(AppTest.waitFor(() -> !list.isLoading));
        assertEquals(View.VISIBLE, list.emptyImage.getVisibility());
        list.addTicketText.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(AddTicketActivity.class.getName(), opened.getComponent().getClassName());
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class, opened).setup().get();

        form.findViewById(R.id.txt_submit).performClick(); // both fields empty
        assertEquals(View.VISIBLE, form.subjectErrorView.getVisibility());
        assertEquals(View.VISIBLE, form.descErrorView.getVisibility());
        form.subjectInput.setText("Printer");
        form.ticketTextInput.setText("Too short"); // a text needs 15 characters
        form.findViewById(R.id.txt_submit).performClick();
        // Filling the subject clears its error, while the text error now carries the length
        // message, since "Too short" has 9 characters.
        assertEquals(View.GONE, form.subjectErrorView.getVisibility());
        assertEquals(form.getString(R.string.minimumDescAddTicketLengthError), form.descErrorView.getText().toString());

        form.ticketTextInput.setText("The invoice printer prints blank pages");
        // The attachment is added before submit, so the sent ticket carries one file.
        attach(form);
        form.findViewById(R.id.txt_submit).performClick();
        assertTrue(AppTest.waitFor(form::isFinishing));
        // Sending finishes both the form and the list that opened it, and the form opens the new
        // ticket's conversation with its subject.
        assertTrue(list.isFinishing());
        Intent replies = shadowOf(form).getNextStartedActivity();
        assertEquals(TicketRepliesActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals("Printer", replies.getStringExtra("subject"));
        TicketRepliesActivity conversation = Robolectric.buildActivity(TicketRepliesActivity.class, replies).setup().get();
        assertTrue(AppTest.waitFor(() -> conversation.replies.size() == 1));
        // The ticket text becomes the conversation's first reply.
        assertEquals("The invoice printer prints blank pages", conversation.replies.get(0).getText());
        assertTrue(AppTest.texts(conversation.repliesRecycler).contains("The invoice printer prints blank pages"));
        assertEquals(1, conversation.replies.get(0).getFileMedias().size()); // the uploaded file
    }

    /** Attaches a file through the form's file picker sheet ("files" row) and the picker's result. */
    private static File attach(AddTicketActivity form) throws Exception {
        // The permission is granted up front, so opening the picker does not wait on a permission
        // request.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        form.attachFrame.performClick();
        // Runs pending main-thread work so the file picker sheet is added; it is then taken as the
        // form's first fragment.
        ShadowLooper.idleMainLooper();
        FilePickerBottomSheet sheet = (FilePickerBottomSheet) form.getSupportFragmentManager().getFragments().get(0);
        sheet.filesLayout.performClick();
        // The files row asks for any content with ACTION_GET_CONTENT, and the test answers as the
        // picker would.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real three-byte pdf, pdf being one of the formats set in login; the file is returned
        // so a caller can delete it before sending.
        File page = File.createTempFile("page", ".pdf");
        Files.write(page.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page)));
        // Once the result is handled, the form lists the attachment as one row.
        assertTrue(AppTest.waitFor(() -> form.attachList.getChildCount() == 1));
        return page;
    }

    /** An attachment whose file is gone by the time it is sent fails its upload: no ticket is made and the form offers a retry. */
    @Test
    public void ticketWhoseAttachmentFailsIsNotSent() throws Exception {
        // The form is opened directly with an empty subject extra, not from the list.
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class, new Intent().putExtra("subject", "")).setup().get();
        form.subjectInput.setText("Scanner");
        form.ticketTextInput.setText("The barcode scanner stopped reading");
        // Deleting the file after it is listed makes its upload fail at send time.
        assertTrue(attach(form).delete());
        form.findViewById(R.id.txt_submit).performClick();
        // On failure the submit title turns to the retry text and the button stays enabled.
        assertTrue(AppTest.waitFor(() -> form.getString(R.string.retry).equals(form.titleView.getText().toString())));
        assertTrue(form.submitFrame.isEnabled());
        assertFalse(form.isFinishing());
        // A fresh list screen fetches from the server, and finding no tickets shows that nothing
        // was created.
        TicketActivity list = Robolectric.buildActivity(TicketActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> !list.isLoading));
        assertEquals(0, list.tickets.size());
    }

    /** A ticket row opens its conversation; an empty reply is refused; a reply reaches the server and shows; back with a typed reply asks first. */
    @Test
    public void ticketConversationTakesAReply() throws Exception {
        JsonObject ticket = putTicket("Login");
        TicketActivity list = Robolectric.buildActivity(TicketActivity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> list.tickets.size() == 1 && list.ticketsRecycler.getChildCount() == 1));
        // The row's frm_parent click opens the conversation with the ticket's id as the ticketId
        // extra.
        list.ticketsRecycler.getChildAt(0).findViewById(R.id.frm_parent).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ticket.get("id").getAsInt(), opened.getIntExtra("ticketId", 0));
        TicketRepliesActivity conversation = Robolectric.buildActivity(TicketRepliesActivity.class, opened).setup().get();
        assertTrue(AppTest.waitFor(() -> conversation.replies.size() == 1));
        // An open ticket shows the reply box.
        assertEquals(View.VISIBLE, conversation.textBoxLayout.getVisibility());

        conversation.submitFrame.performClick(); // empty
        // An empty reply shows the error instead of being sent.
        assertEquals(View.VISIBLE, conversation.subjectError.getVisibility());
        conversation.contentInput.setText("It works again, thank you");
        conversation.submitFrame.performClick();
        // The reply is added after the first one, stored on the server as a second entry, and the
        // input is cleared.
        assertTrue(AppTest.waitFor(() -> conversation.replies.size() == 2));
        assertEquals("It works again, thank you", conversation.replies.get(1).getText());
        assertEquals(2, ticket.getAsJsonArray("ticket_replies").size());
        assertEquals("", conversation.contentInput.getText().toString());

        conversation.contentInput.setText("One more question"); // typed, nothing attached
        // With unsent text, back shows a ConfirmationDialog instead of leaving.
        conversation.onBackPressed();
        assertFalse(conversation.isFinishing());
        assertTrue(((ConfirmationDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    /** A reply to a ticket that support closed meanwhile is refused and the form comes back; an unknown ticket closes the screen. */
    @Test
    public void refusedReplyAndUnknownTicket() throws Exception {
        JsonObject ticket = putTicket("Stock");
        TicketRepliesActivity conversation = Robolectric.buildActivity(TicketRepliesActivity.class,
                new Intent().putExtra("ticketId", ticket.get("id").getAsInt()).putExtra("subject", "Stock")).setup().get();
        assertTrue(AppTest.waitFor(() -> conversation.replies.size() == 1));
        // Closing the ticket on the server's record after the conversation has loaded makes the
        // next reply be refused.
        ticket.addProperty("is_closed", true);
        conversation.contentInput.setText("Any news?");
        conversation.submitFrame.performClick();
        // Right after the click the title is hidden, checked before any wait; it becomes visible
        // again once the refusal comes back.
        assertEquals(View.INVISIBLE, conversation.titleText.getVisibility());
        assertTrue(AppTest.waitFor(() -> conversation.titleText.getVisibility() == View.VISIBLE));
        // The refused reply is not stored, and the submit button is enabled again.
        assertEquals(1, ticket.getAsJsonArray("ticket_replies").size());
        assertTrue(conversation.submitFrame.isEnabled());

        // An id the server does not know makes the conversation screen finish itself.
        TicketRepliesActivity unknown = Robolectric.buildActivity(TicketRepliesActivity.class,
                new Intent().putExtra("ticketId", 999999).putExtra("subject", "None")).setup().get();
        assertTrue(AppTest.waitFor(unknown::isFinishing));
    }
    /** The settings tab's contact row lists the contact rows that initialize left; each row acts; the FAQ opens its answers. */
    @Test
    public void contactUsRowsAndTheFaq() throws Exception {
        Gson gson = new Gson();
        // Three rows of three types; each type acts differently when clicked, checked in this
        // order below.
        MyApplication.database.contactUseDao().insert(List.of(
                gson.fromJson("{\"type\":\"phone\",\"title\":\"Call us\",\"description\":\"02155554444\"}", Banner.class),
                gson.fromJson("{\"type\":\"link\",\"title\":\"Website\",\"link\":\"example.org/help\"}", Banner.class),
                gson.fromJson("{\"type\":\"ticket\",\"title\":\"Send a ticket\"}", Banner.class)));
        // The answer holds markup, which the detail screen is expected to show as plain text.
        MyApplication.database.modelDao().insertAll(List.of(new Faq("How do I add a product?", "Use the <b>plus</b> button")));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.setting);
        // The contact row belongs to the settings tab, so it is awaited after the tab is selected.
        assertTrue(AppTest.waitFor(() -> main.get().findViewById(R.id.li_call_us) != null));
        main.get().findViewById(R.id.li_call_us).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), opened.getComponent().getClassName());
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, opened).setup().get();
        // One row per stored contact, and the phone row shows its description.
        assertTrue(AppTest.waitFor(() -> contact.contactList.getChildCount() == 3));
        assertTrue(AppTest.texts(contact.contactList).contains("02155554444"));

        contact.contactList.getChildAt(0).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row dials its description as a tel: URI.
        assertEquals("tel:02155554444", dial.getDataString());
        contact.contactList.getChildAt(1).performClick();
        assertEquals("http://example.org/help", shadowOf(contact).getNextStartedActivity().getDataString());
        contact.contactList.getChildAt(2).performClick();
        // The ticket row opens the ticket list.
        assertEquals(TicketActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());

        // The tooltip button opens the FAQ list.
        contact.tooltipButton.performClick();
        Intent faqs = shadowOf(contact).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), faqs.getComponent().getClassName());
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, faqs).setup().get();
        assertTrue(AppTest.waitFor(() -> faq.faqRecycler.getChildCount() == 1));
        faq.faqRecycler.getChildAt(0).performClick();
        Intent detail = shadowOf(faq).getNextStartedActivity();
        assertEquals(FaqDetailActivity.class.getName(), detail.getComponent().getClassName());
        FaqDetailActivity answer = Robolectric.buildActivity(FaqDetailActivity.class, detail).setup().get();
        // The bold tags are rendered rather than shown, so the answer reads as plain text.
        assertEquals("Use the plus button", answer.answerText.getText().toString());
        assertTrue(AppTest.texts(answer.getWindow().getDecorView()).contains("How do I add a product?"));
    }
}
