// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector), which no registry serves: only what this app calls.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system image picker (in a chooser with the camera when asked), copies what comes back
 * into the app's cache folder "image_selector" and returns those files' paths under
 * ImageSelector.SELECT_RESULT. Nothing picked gives RESULT_CANCELED.
 */
public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_USE_CAMERA = "use_camera";
    public static final String EXTRA_MAX_COUNT = "max_count";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // The system picker is used here, and copies in the cache folder are returned. The
        // library's ImageSelector shows its own image grid read from the media store and returns
        // the images' own paths.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        Intent intent = pick;
        if (getIntent().getBooleanExtra(EXTRA_USE_CAMERA, false)) {
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            try {
                List<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
                for (int i = 0; i < uris.size() && i < max; i++) {
                    paths.add(copy(uris.get(i)).getPath());
                }
                // The camera without an output file gives a small picture in "data".
                Object picture = data.getExtras() == null ? null : data.getExtras().get("data");
                if (uris.isEmpty() && picture instanceof Bitmap) {
                    File file = newFile("jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    paths.add(file.getPath());
                }
            } catch (IOException e) {
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }

    private File copy(Uri uri) throws IOException {
        String type = getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (TextUtils.isEmpty(extension)) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        File file = newFile(TextUtils.isEmpty(extension) ? "jpg" : extension);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private File newFile(String extension) throws IOException {
        File dir = new File(getCacheDir(), "image_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("img_", "." + extension, dir);
    }
}
