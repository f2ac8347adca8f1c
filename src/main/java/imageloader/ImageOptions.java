package imageloader;

/**
 * How one image is loaded: placeholder and error drawables, a target size and whether it is
 * cropped to a circle. Built with {@code ImageOptions.Companion.builder()}.
 */
public class ImageOptions {

    public static final Companion Companion = new Companion();

    private final int placeholder;
    private final int error;
    private final int width;
    private final int height;
    private final boolean circleCrop;

    private ImageOptions(Builder builder) {
        this.placeholder = builder.placeholder;
        this.error = builder.error;
        this.width = builder.width;
        this.height = builder.height;
        this.circleCrop = builder.circleCrop;
    }

    /** Placeholder drawable resource, 0 for none. */
    public int getPlaceholder() {
        return placeholder;
    }

    /** Error drawable resource, 0 for none. */
    public int getError() {
        return error;
    }

    /** Target width in pixels, 0 to keep the view's size. */
    public int getWidth() {
        return width;
    }

    /** Target height in pixels, 0 to keep the view's size. */
    public int getHeight() {
        return height;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public static final class Companion {

        private Companion() {
        }

        public Builder builder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private int placeholder;
        private int error;
        private int width;
        private int height;
        private boolean circleCrop;

        public Builder placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            this.error = resId;
            return this;
        }

        public Builder resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder circleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
