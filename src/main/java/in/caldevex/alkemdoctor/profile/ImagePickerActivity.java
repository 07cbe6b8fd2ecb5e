/*
 * Captures and processes one photo. onCreate hands the camera app a FileProvider Uri for a fixed
 * cache file, and onActivityResult decodes that file. It then applies the optional crop and then
 * fit that the launching intent's extras ask for, and saves the result as a new JPEG whose file
 * Uri goes back. A cancel, an undecodable file or a write error all end with RESULT_CANCELED.
 */
package in.caldevex.alkemdoctor.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import in.caldevex.alkemdoctor.databinding.ActivityImagePickerBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture with the camera app, crops it to the requested aspect ratio, scales it down to
 * the requested maximum size and returns the JPEG's Uri in the "path" extra.
 */
public class ImagePickerActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 0;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityImagePickerBinding.inflate(getLayoutInflater()).getRoot());
        // Every capture reuses capture.jpg and overwrites the last one. The path is rebuilt on
        // each onCreate, so a recreated activity still finds the file.
        File folder = new File(getCacheDir(), "camera");
        folder.mkdirs();
        cameraFile = new File(folder, "capture.jpg");
        // Only a first start launches the camera, so recreating the activity while the camera is
        // open does not launch it a second time.
        if (savedInstanceState == null) {
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // decodeFile gives null for a missing or unreadable image, so the single null check covers
        // that case as well as a non-OK result.
        Bitmap bitmap = resultCode == RESULT_OK ? BitmapFactory.decodeFile(cameraFile.getPath()) : null;
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent options = getIntent();
        if (options.getBooleanExtra("lock_aspect_ratio", false)) {
            bitmap = crop(bitmap, options.getIntExtra("aspect_ratio_x", 1), options.getIntExtra("aspect_ratio_Y", 1));
        }
        // A missing max extra defaults to the current size, which makes that side's ratio 1, so
        // only the other limit can shrink the picture.
        if (options.getBooleanExtra("set_bitmap_max_width_height", false)) {
            bitmap = fit(bitmap, options.getIntExtra("max_width", bitmap.getWidth()), options.getIntExtra("max_height", bitmap.getHeight()));
        }
        File picture = new File(cameraFile.getParentFile(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", Uri.fromFile(picture)));
        finish();
    }

    /**
     * The largest centred part of the picture with the ratio x:y.
     */
    static Bitmap crop(Bitmap bitmap, int x, int y) {
        // For 4000x3000 at 1:1, width = min(4000, 3000) = 3000 and height = min(3000, 4000) =
        // 3000, cut from x = 500, y = 0. Integer division rounds the offsets down.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * x / y);
        int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * y / x);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    /**
     * Scales down, keeping the ratio, until the picture fits maxWidth x maxHeight.
     */
    static Bitmap fit(Bitmap bitmap, int maxWidth, int maxHeight) {
        // For 3000x3000 within 1000x500, scale = min(1, 1/3, 1/6) = 1/6, giving 500x500. The cap
        // of 1 stops a small picture from being enlarged.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
