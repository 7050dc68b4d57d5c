/*
 * Static helpers around Fresco's pipeline and SimpleDraweeView, plus a plain file writer; they
 * hold no state, and saveBitmap is what the portrait upload uses to turn a bitmap into a file.
 */
package com.solrevo.aladdin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures through Fresco: loads a URL into a view, fetches one ahead into the cache, shows a
 * bitmap at hand, and saves a bitmap as a JPEG file.
 */
public class ImageLoader {
    private ImageLoader() {
    }

    /** Loads the picture at url into the view, decoded at about width x height pixels. */
    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        // ResizeOptions makes Fresco decode the picture down to about that size, which saves
        // memory for large sources.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Passing the old controller lets Fresco reuse it instead of building a new one for each
        // load.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }

    public static void preloadImage(Context context, String url) {
        // Only fills the bitmap cache; nothing is shown until a later loadImage for the same URL.
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(url), context);
    }

    /** Shows the bitmap in the view in place of what its controller loaded. */
    public static void displayBitmap(Context context, Bitmap bitmap, SimpleDraweeView view) {
        // Dropping the controller first keeps a load in progress from replacing the bitmap;
        // setImage with progress 1 and immediate true shows it at once without a fade.
        view.setController(null);
        view.getHierarchy().setImage(new BitmapDrawable(context.getResources(), bitmap), 1f, true);
    }

    /** Writes the bitmap to the file as a JPEG, making its folder first; logs a failure. */
    public static void saveBitmap(Context context, Bitmap bitmap, File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; try-with-resources closes the stream even when compress or the
            // write fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.log("ImageLoader", "cannot save " + file + ": " + e);
        }
    }
}
