package callback;

/**
 * Hands one result back to whoever opened a picker or screen (a map address, a saved edit, a
 * chosen item...).
 */
public interface AddressResultCallback<T> {
    void getData(T data);
}
