package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the com.jaiky.imagespickers stand-in (not served here): a screen without a view that
 * opens the platform's image picker, copies each picked image into the config's folder under the
 * app's cache (a file: image keeps its own path) and hands back to the caller the paths it was
 * given followed by the picked ones, the newest up to the config's maximum, under
 * "select_result". Back from the picker without a pick cancels.
 */
public class ImageSelectorActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra("multi", false));
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        List<String> given = getIntent().getStringArrayListExtra("paths");
        if (given != null) {
            paths.addAll(given);
        }
        for (int i = 0; i < uris.size(); i++) {
            String path = copy(uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        int max = getIntent().getIntExtra("max", 1);
        while (paths.size() > max) {
            paths.remove(0);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths));
        finish();
    }

    private String copy(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File cache = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File folder = new File(cache, getIntent().getStringExtra("folder"));
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
