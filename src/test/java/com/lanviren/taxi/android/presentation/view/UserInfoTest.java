package com.lanviren.taxi.android.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.messages.DeleteProfileRequest;
import app.messages.DocumentRecord;
import app.messages.LogoutRequest;
import app.protocol.EnvelopeBatch;
import app.signup.ChangeEmailStep;
import app.signup.ChangeNumberStep;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * The profile's documents list the server's documents, one of which opens on the image screen and has its number saved at
 * the server on its form; its user info (titled, its fields labelled, scrolling on a small screen) shows the passenger's
 * name, e-mail and phone as the server keeps them, a new number or e-mail saved goes through the change's code step to the
 * server; its log out reaches the server and goes to sign-in; its delete account deletes the profile at the server and goes
 * to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void userInfoShowsTheProfileAndLogsOut() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.tap("Profile");
            p.await(PassengerProfileActivity.class);
            // the server's documents are listed, and a document's photo opens on the image screen
            p.server.documents.put(p.server.profiles.get("installation-1"), java.util.List.of(
                    document("id-card", "Identity card", "https://taxi.example/documents/id-card.png"),
                    document("licence", "Driving licence", "https://taxi.example/documents/licence.png")));
            p.tap("Documents");
            p.await(DocumentsActivity.class);
            p.tap("Identity card");
            p.tap("Driving licence");
            p.tap("Document photo");
            p.await(ViewImageActivity.class);
            assertTrue(p.texts().toString(), p.texts().contains("https://taxi.example/documents/licence.png"));
            p.back();
            p.await(DocumentsActivity.class);
            // the tapped document's form saves its number at the server, and shows it when opened again
            p.tap("Document");
            p.await(FeedbackDetailsActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(java.util.List.of("Driving licence", "Confirm")));
            p.type(R.id.feedback_details_picker, "DL-4471");
            p.tap("Confirm");
            p.await(DocumentsActivity.class);
            assertEquals("DL-4471", p.server.documents.get(p.server.profiles.get("installation-1")).get(1).number);
            p.tap("Document");
            p.await(FeedbackDetailsActivity.class);
            assertEquals("DL-4471", ((EditText) p.front().findViewById(R.id.feedback_details_picker)).getText().toString());
            p.back();
            p.await(DocumentsActivity.class);
            p.back();
            p.tap("User info");
            p.await(UserInfoActivity.class);
            // each field labelled, in the order shown: name, surname, city, e-mail, phone, the country picker
            assertTrue(p.texts().toString(), java.util.Collections.indexOfSubList(p.texts(), java.util.List.of("Profile", "Name", "Ann Lee",
                    "Surname", "City", "Email", "ann@example.com", "Phone number", "+15550001111", "Select country")) >= 0);
            // a new number, then a new e-mail address, gets its code and the change's code step: a wrong code shows its error,
            // the right one changes the contact at the server and user info shows it; an address the server refuses shows the refusal
            p.type(R.id.user_info_phone, "+15551112222");
            p.tap("Save");
            assertTrue(p.await(IdentityCodeActivity.class).screenController.getValue() instanceof ChangeNumberStep);
            p.type(R.id.identity_code_input, "4321");
            p.tap("Confirm");
            assertTrue(p.texts().toString(), p.until(() -> p.find("The code is not right") != null, 20000));
            p.type(R.id.identity_code_input, p.server.codes.get("+15551112222"));
            p.tap("Confirm");
            p.await(UserInfoActivity.class);
            assertTrue(p.texts().toString(), p.texts().contains("+15551112222"));
            assertEquals("+15551112222", p.server.details.get(p.server.profiles.get("installation-1")).phone);
            p.type(R.id.user_info_email, "mara-at-example");
            p.tap("Save");
            assertTrue(p.until(() -> "Enter a valid email address".equals(String.valueOf(
                    ((EditText) p.front().findViewById(R.id.user_info_email)).getError())), 20000));
            p.type(R.id.user_info_email, "rider@example.com");
            p.tap("Save");
            assertTrue(p.await(IdentityCodeActivity.class).screenController.getValue() instanceof ChangeEmailStep);
            p.type(R.id.identity_code_input, p.server.codes.get("rider@example.com"));
            p.tap("Confirm");
            p.await(UserInfoActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(java.util.List.of("rider@example.com", "+15551112222")));
            assertEquals("rider@example.com", p.server.details.get(p.server.profiles.get("installation-1")).email);
            // on a small screen (320x470) the form scrolls down to Log out
            android.view.View logout = p.find("Log out");
            android.widget.ScrollView form = p.front().findViewById(R.id.user_info_scroll);
            assertTrue(form.getHeight() + " < " + logout.getBottom(), logout.getBottom() > form.getHeight());
            form.scrollTo(0, logout.getBottom());
            p.idle(100);
            assertTrue(form.getScrollY() + " " + form.getHeight() + " " + logout.getBottom(),
                    logout.getBottom() - form.getScrollY() <= form.getHeight());
            p.tap("Log out");
            p.await(AuthActivity.class);
            // sign-in is the task's first screen: no signed-in screen stays below it
            org.junit.Assert.assertEquals(p.stack.toString(), 1, p.stack.size());
            assertTrue(p.server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch
                    && ((EnvelopeBatch) m).messages.get(0) instanceof LogoutRequest));
        }
    }

    /**
     * An edited name is sent (RegisterProfileRequest) and shown when user info opens again; saved while the link is down, it says the
     * save failed and a later Save goes through; its country picker lists regions; on a Slovak device the countries, its Save and the
     * failure read in Slovak.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sk-rSK")
    public void editedNameIsSavedAndShownAgain() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.tap("Profile");
            p.await(PassengerProfileActivity.class);
            p.tap("User info");
            p.await(UserInfoActivity.class);
            // the picker lists the countries (in the device's language), the one of the passenger's number (+1...) picked
            android.widget.Spinner picker = p.front().findViewById(R.id.user_info_selector);
            assertTrue(p.until(() -> "Spojené štáty +1".equals(picker.getSelectedItem()), 20000));
            assertTrue(String.valueOf(picker.getCount()), picker.getCount() > 200);
            p.type(R.id.user_info_name, "Mara Q.");
            p.type(R.id.user_info_surname, "Quist-Berg");
            p.type(R.id.user_info_city, "Hamburg");
            p.server.down = true;
            p.server.dropLinks();
            assertTrue(p.until(() -> app.startup.App.instance.growthSession.attachedConnection.get() == null, 10000));
            p.tap("Uložiť");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of("Ľutujeme :(",
                    "Niečo sa pokazilo. Prosím, skúste to znova.")), 15000));
            p.tap("OK");
            p.server.down = false;
            assertTrue(p.until(() -> app.startup.App.instance.growthSession.attachedConnection.get() != null, 20000));
            p.tap("Uložiť");
            p.await(PassengerProfileActivity.class);
            assertEquals("Mara Q.", p.server.details.get(p.server.profiles.get("installation-1")).name);
            assertEquals("ann@example.com", p.server.details.get(p.server.profiles.get("installation-1")).email);
            p.tap("User info");
            p.await(UserInfoActivity.class);
            assertEquals("Mara Q.", ((EditText) p.front().findViewById(R.id.user_info_name)).getText().toString());
        }
    }

    @Test
    public void deletingTheAccountForgetsTheInstallation() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.tap("Profile");
            p.await(PassengerProfileActivity.class);
            p.tap("User info");
            p.await(UserInfoActivity.class);
            p.tap("Delete account");
            p.await(ProfileDeletionActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(java.util.List.of("Delete your account?",
                    "Your profile and trip history will be deleted. This cannot be undone.")));
            p.type(R.id.profile_deletion_input, "moving away");
            p.tap("Delete account");
            p.await(AuthActivity.class);
            assertTrue(p.server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch
                    && ((EnvelopeBatch) m).messages.get(0) instanceof DeleteProfileRequest
                    && "moving away".equals(((DeleteProfileRequest) ((EnvelopeBatch) m).messages.get(0)).reason)));
            assertFalse(p.server.profiles.containsKey("installation-1"));
        }
    }

    /** A document as the server keeps it: its key, title and image address. */
    private static DocumentRecord document(String key, String title, String image) {
        DocumentRecord document = new DocumentRecord();
        document.key = key;
        document.title = title;
        document.image = image;
        return document;
    }
}
