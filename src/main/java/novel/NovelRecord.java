package novel;

/** One book in the novel read history. */
public class NovelRecord {
    private final String name;

    public NovelRecord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
