package files;

import java.io.File;

/**
 * Folder helpers.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
