package selection;

import java.util.List;

import callback.AddressResultCallback;

/**
 * Hand-over of the photo list from the selected-photos preview back to the screen that opened it.
 */
public class SelectedPhotos {

    /** Holds the listener that receives the (possibly shortened) list of image addresses. */
    public static class Holder {

        public static final Holder INSTANCE = new Holder();

        private AddressResultCallback<List<String>> listener;

        private Holder() {
        }

        public AddressResultCallback<List<String>> getListener() {
            return listener;
        }

        public void setListener(AddressResultCallback<List<String>> listener) {
            this.listener = listener;
        }
    }
}
