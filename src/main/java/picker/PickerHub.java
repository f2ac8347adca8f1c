package picker;

import callback.AddressResultCallback;

/**
 * Hand-over points between a picker screen and the screen that opened it.
 */
public class PickerHub {

    /**
     * Holds the callback that receives the path of the image saved by the image editor. The
     * opener sets it before starting the editor; the editor clears it when it closes.
     */
    public static class AddressHolder {

        private static AddressResultCallback<String> current;

        public static AddressResultCallback<String> current() {
            return current;
        }

        public static void set(AddressResultCallback<String> callback) {
            current = callback;
        }
    }
}
