package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache for module data: each key is one serialized object in the app's cache
 * folder ("module_cache").
 */
public class ModuleCache {

    private final File dir;

    private ModuleCache(File dir) {
        this.dir = dir;
    }

    public static ModuleCache forContext(Context context) {
        return new ModuleCache(new File(context.getCacheDir(), "module_cache"));
    }

    /** Writes value under key, replacing what was stored there; a write error is ignored. */
    public void put(String key, Serializable value) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)));
            out.writeObject(value);
        } catch (IOException ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The object stored under key, or null when there is none or it cannot be read. */
    public Object getAsObject(String key) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir, key)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void remove(String key) {
        new File(dir, key).delete();
    }

    /** Drops every stored entry. */
    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
