/*
 * Turns URIs returned by a picker intent into MediaFile attachments and flags those that are too
 * large or not an accepted type. getAttachmentsFromIntent walks the clip data, or the single data
 * URI when no clip data is present. For each URI it builds a MediaFile with createAttachment, then
 * passes it through validateAttachment. validateAttachment measures the content and compares it
 * with limits from getFileSizeLimitProvider. That provider throws in this class, so a subclass
 * must override it before any readable file can be validated.
 */
package app.launch;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.MyApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class FilePickerHelper {
    /**
     * Returns null if reading the name or format throws IOException. sizeBytes comes from
     * Random.nextInt, so it can be negative and two attachments can share one.
     */
    public static MediaFile createAttachment(Uri rawUri) {
        MediaFile holder = null;
        try {
            holder = new MediaFile();
            holder.setFileName(androidx.databinding.a_2.q(MyApplication.appContext, rawUri));
            holder.mimeType = String.valueOf(androidx.databinding.a_2.l(MyApplication.appContext, rawUri));
            Random random = new Random();
            holder.sizeBytes = random.nextInt();
            holder.localUri = rawUri;
            holder.localPath = rawUri.getPath();
        } catch (IOException e) {
            holder = null;
        }
        return holder;
    }

    public final MediaFile validateAttachment(Uri rawUri, MediaFile holder) {
        // createAttachment is called again here only to test readability; when it fails, the
        // holder passed in, which may be null, is returned unchecked.
        if (createAttachment(rawUri) == null) {
            return holder;
        }
        androidx.databinding.a_2 simpleFilePicker = getFileSizeLimitProvider();
        double maxSizeKB = simpleFilePicker.u();
        // A zero limit is reported as a size error.
        boolean isFileSizeValid = false;
        // Only a nonzero limit leads to measuring the file.
        if (maxSizeKB != 0.0) {
            Context context = MyApplication.appContext;
            Uri uri = rawUri;
            double docSize = 0.0;
            // A content URI is measured by reading the whole stream and counting bytes. For
            // example, three full 8192-byte reads plus 100 bytes give 24676 bytes, about 24.1 KB.
            if (uri.getScheme().equals("content")) {
                InputStream fileStream = null;
                try {
                    fileStream = context.getContentResolver().openInputStream(uri);
                    if (fileStream != null) {
                        byte[] buffer = new byte[8192];
                        long total = 0;
                        int read;
                        while ((read = fileStream.read(buffer)) != -1) {
                            total += read;
                        }
                        docSize = total;
                        fileStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (uri.getScheme().equals("file")) {
                // For a file URI the size comes from File.length, which is 0 for a missing file;
                // schemes other than content and file leave docSize at 0.
                String filePath = uri.getPath();
                File file = null;
                try {
                    file = new File(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (file != null) {
                    docSize = file.length();
                }
            }

            double sizeKB = docSize / 1024.0;
            // A size exactly equal to the limit is valid; only a larger size fails.
            isFileSizeValid = !(sizeKB > maxSizeKB);
        }

        // Size errors take precedence, so the format is checked only for files within the size
        // limit.
        if (!isFileSizeValid) {
            double maxSize = getFileSizeLimitProvider().u();
            // The limit is read again from a new provider call and formatted into the message.
            holder.errorMessage = String.format(UiUtils.getString(R.string.selectedFileIsBigFileErrorWithoutQotation), maxSize);
            holder.invalidSize = true;
        } else if (!androidx.databinding.a_2.k(holder.mimeType, simpleFilePicker.v())) {
            holder.errorMessage = UiUtils.getString(R.string.invalidFormatFileError);
            holder.invalidFormat = true;
        }

        return holder;
    }

    public final ArrayList<MediaFile> getAttachmentsFromIntent(Intent data) {
        // A multi-select result arrives as clip data, and a single pick arrives through getData.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            ArrayList<MediaFile> attachments = new ArrayList<>();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                Uri rawUri = item.getUri();
                MediaFile value = createAttachment(rawUri);

                value = validateAttachment(rawUri, value);

                // Unreadable entries come back as null and are skipped, so the list can be shorter
                // than the item count, or even empty.
                if (value != null) {
                    attachments.add(value);
                }
            }
            return attachments;
        } else {
            ArrayList<MediaFile> attachments = new ArrayList<>();
            Uri uri = data.getData();
            MediaFile value = createAttachment(uri);

            value = validateAttachment(uri, value);

            if (value != null) {
                attachments.add(value);
            }
            return attachments;
        }
    }

    // Subclasses supply the size and format limits.
    public androidx.databinding.a_2 getFileSizeLimitProvider() {
        // throw null raises a NullPointerException.
        throw null;
    }
}
