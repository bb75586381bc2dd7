// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Picks pictures with the system picker. content:// results are copied into the app's cache dir,
 * so every Photo.path is a readable file.
 */
public class YYChoseSDK {

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOriginal);

        void onCancel();
    }

    private static final AtomicInteger KEYS = new AtomicInteger();
    private final ComponentActivity activity;

    private YYChoseSDK(ComponentActivity activity) {
        this.activity = activity;
    }

    public static YYChoseSDK getInstance(ComponentActivity activity) {
        return new YYChoseSDK(activity);
    }

    /** Opens the picker for up to max images; isOriginal is handed back with the result. */
    public void chosePic(boolean isOriginal, int max, OnSelectListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("yychose_" + KEYS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                    launcher.get(0).unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                        listener.onCancel();
                        return;
                    }
                    List<Uri> uris = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    ArrayList<Photo> photos = new ArrayList<>();
                    for (Uri uri : uris) {
                        String path = toFile(uri, photos.size());
                        if (path != null) {
                            photos.add(new Photo(path));
                        }
                    }
                    listener.onResult(photos, isOriginal);
                }));
        launcher.get(0).launch(intent);
    }

    /** The file behind a file:// URI, or a cache copy of a content URI; null when it cannot be read. */
    private String toFile(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = activity.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File out = new File(activity.getCacheDir(),
                "pick_" + System.currentTimeMillis() + "_" + index + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (IOException e) {
            out.delete();
            return null;
        }
    }
}
