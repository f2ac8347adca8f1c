/*
 * Wraps Glide so that callers pass a string, resource id or file and get the app's default
 * placeholder and error drawables, plus an optional size and circle crop. Until init has run, both
 * defaults are 0 and no drawable is set. toModel turns a string into what Glide loads: the plain
 * string, a GlideUrl carrying the stored headers, or a File. toRequestOptions lays the per-call
 * options over the defaults.
 */
package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's image loader, on Glide. {@link #init} sets the default placeholder and error
 * drawables; {@link #setHeaders} sets the headers sent with every http(s) image request.
 */
public class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    private Context context;
    private int defaultPlaceholder;
    private int defaultError;
    private final Map<String, String> headers = new HashMap<>();

    private ImageLoader() {
    }

    public void init(Context context, int placeholderRes, int errorRes) {
        // Held as the application context.
        this.context = context.getApplicationContext();
        this.defaultPlaceholder = placeholderRes;
        this.defaultError = errorRes;
    }

    public void setHeaders(Map<String, String> headers) {
        // Clears first so that the new map replaces the old set rather than merging into it; an
        // empty map stops headers being sent.
        this.headers.clear();
        this.headers.putAll(headers);
    }

    /** Loads a network address (or a local path) with the default placeholder and error. */
    public void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, null);
    }

    public void loadImage(ImageView imageView, String url, ImageOptions options) {
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView).load(toModel(url));
        request.apply(toRequestOptions(options)).into(imageView);
    }

    /** Loads a drawable resource. */
    public void loadImageResource(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).apply(toRequestOptions(null)).into(imageView);
    }

    /** Loads a file on the device. */
    public void loadPath(ImageView imageView, String path) {
        Glide.with(imageView).load(new File(path)).apply(toRequestOptions(null)).into(imageView);
    }

    private Object toModel(String url) {
        if (url == null) {
            return null;
        }
        // Only http and https addresses get headers; with none set, the URL goes to Glide as a
        // plain string.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (headers.isEmpty()) {
                return url;
            }
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            return new GlideUrl(url, builder.build());
        }
        if (url.startsWith("file://")) {
            return new File(url.substring("file://".length()));
        }
        if (url.startsWith("/")) {
            return new File(url);
        }
        // Anything else, such as a content URI, is handed to Glide as the raw string.
        return url;
    }

    private RequestOptions toRequestOptions(ImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        int placeholder = defaultPlaceholder;
        int error = defaultError;
        if (options != null) {
            // A 0 in options means keep the default, so options can't switch a default drawable
            // off.
            if (options.getPlaceholder() != 0) {
                placeholder = options.getPlaceholder();
            }
            if (options.getError() != 0) {
                error = options.getError();
            }
            // Overrides the size only when both sides are positive; 200 by 0 keeps Glide's own
            // sizing.
            if (options.getWidth() > 0 && options.getHeight() > 0) {
                requestOptions = requestOptions.override(options.getWidth(), options.getHeight());
            }
            if (options.isCircleCrop()) {
                requestOptions = requestOptions.circleCrop();
            }
        }
        // Still 0 only when neither init nor the options gave a drawable, and then none is set.
        if (placeholder != 0) {
            requestOptions = requestOptions.placeholder(placeholder);
        }
        if (error != 0) {
            requestOptions = requestOptions.error(error);
        }
        return requestOptions;
    }
}
