package com.qianfanyun.base.util;

import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends diagnostic text to the app's log file (files/log/app.log), from where a log upload
 * takes it.
 */
public class LogFileWriter {

    private static final LogFileWriter INSTANCE = new LogFileWriter();

    public static LogFileWriter getInstance() {
        return INSTANCE;
    }

    public File getFile() {
        File dir = new File(AppContextHolder.getContext().getFilesDir(), "log");
        dir.mkdirs();
        return new File(dir, "app.log");
    }

    public synchronized void write(String text) {
        try (FileWriter writer = new FileWriter(getFile(), true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
