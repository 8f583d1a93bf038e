package com.lanviren.taxi.android.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import app.messages.DocumentRecord;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerProfileActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.Passenger;

/**
 * A document's photo: Add photo offers the camera and the gallery; the camera refused, asked again the page says why and opens the app's
 * settings (the camera allowed there); a photo picked in the gallery is the document's at the server, shown real-sized on the image screen
 * (its data address on one line), one the camera takes changes it, and Remove photo removes it; Document photo is offered only with a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentPhotoTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the address line laid out as a device does
    public void photoPickedIsAddedAndRemoved() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.tap("Profile");
            p.await(PassengerProfileActivity.class);
            DocumentRecord licence = new DocumentRecord();
            licence.key = "licence";
            licence.title = "Driving licence";
            p.server.documents.put(p.server.profiles.get("installation-1"), List.of(licence));
            p.tap("Documents");
            p.await(DocumentsActivity.class);
            p.tap("Driving licence");
            assertTrue(p.texts().toString(), p.find("Remove photo") == null && p.find("Document photo") == null); // no photo to show
            p.tap("Add photo");
            p.tap("Take photo");
            p.answerPermission(false);
            p.tap("Take photo"); // refused before: the page says why
            assertTrue(p.texts().toString(), p.texts().containsAll(List.of("Permission needed",
                    "Allow access to the camera in the app settings to take a photo.")));
            p.tap("Settings");
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", p.outside.get(p.outside.size() - 1).getAction());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA"); // allowed there

            p.tap("Driving licence");
            p.tap("Add photo");
            p.tap("Choose from gallery");
            Intent pick = p.outside.get(p.outside.size() - 1);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            Uri picked = Uri.parse("content://media/external/images/7");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream(); // a 320x240 photo
            ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
            shadowOf(p.front()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            String address = "data:image/png;base64," + Base64.getEncoder().encodeToString(jpeg.toByteArray());
            assertTrue(p.until(() -> address.equals(licence.image), 15000));
            assertTrue(offers(p, "Change photo"));
            p.tap("Document photo");
            p.await(ViewImageActivity.class);
            assertTrue(p.texts().toString(), p.texts().contains(address)); // its address on one line, the photo real-sized below it
            ImageView photo = p.front().findViewById(R.id.view_image_photo);
            assertTrue(p.until(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicHeight() == 240 && photo.getHeight() >= 240, 15000));
            p.back();
            p.await(DocumentsActivity.class);
            // changed to one the camera takes (into the file the app gives it)
            p.tap("Driving licence");
            p.tap("Change photo");
            p.tap("Take photo");
            Intent shot = p.outside.get(p.outside.size() - 1);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
            Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.write(new File(p.front().getCacheDir(), "photos/" + output.getLastPathSegment()).toPath(), new byte[] {4, 5, 6});
            shadowOf(p.front()).receiveResult(shot, Activity.RESULT_OK, null);
            assertTrue(p.until(() -> "data:image/png;base64,BAUG".equals(licence.image), 15000));
            p.tap("Driving licence");
            p.tap("Remove photo");
            assertTrue(p.until(() -> licence.image == null, 15000));
            assertTrue(offers(p, "Add photo"));
            assertTrue(p.texts().toString(), p.find("Document photo") == null); // removed: none to show
        }
    }

    /** Whether the document tapped offers the option once the app has the server's answer. */
    private static boolean offers(Passenger p, String option) throws Exception {
        for (int i = 0; i < 100 && p.find(option) == null; i++) {
            p.tap("Driving licence");
            p.idle(100);
        }
        return p.find(option) != null;
    }
}
