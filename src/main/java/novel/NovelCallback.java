package novel;

/** Receives an answer of the novel SDK. */
public interface NovelCallback<T> {
    void onResult(T data);
}
