package debug;

import java.util.concurrent.Callable;

/**
 * One action in a page's debug menu: its label, and call() runs it (the text returned, if any, is
 * shown as the result).
 */
public abstract class DebugFunction implements Callable<String> {

    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
