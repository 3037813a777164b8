// Stand-in for ucrop's UCropActivity (com.yalantis.ucrop, not served): crops the picked image around its centre to the
// requested aspect ratio, without a crop screen, and writes it as JPEG to the output Uri (a file Uri).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = getIntent();
      Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
      Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
      float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
      float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
      try {
         Bitmap picked;
         try (InputStream in = getContentResolver().openInputStream(source)) {
            picked = BitmapFactory.decodeStream(in);
         }
         if (picked == null) {
            throw new IOException("Cannot decode " + source);
         }
         int width = picked.getWidth();
         int height = picked.getHeight();
         // Without a ratio the whole image is kept; otherwise the longer side is cut down evenly on both ends.
         if (ratioX > 0f && ratioY > 0f) {
            if (width * ratioY > height * ratioX) {
               width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
               height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
         }
         Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2, (picked.getHeight() - height) / 2, width, height);
         try (OutputStream out = new FileOutputStream(destination.getPath())) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
               throw new IOException("Cannot write " + destination);
            }
         }
         setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
      } catch (IOException e) {
         // The caller reads a result without an output Uri as a failed crop.
         setResult(RESULT_CANCELED, new Intent());
      }
      finish();
   }
}
