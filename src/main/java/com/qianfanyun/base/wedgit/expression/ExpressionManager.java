/*
 * Builds, once per process, the list of local expression packs by scanning a storage folder and
 * turning each image file into an expression tag and path. The singleton's getClassifications
 * loads lazily through load() and caches the result, so folders added or removed later are not
 * seen by that instance.
 */
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;

import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The downloaded expression packs. They live under LOCAL_SMILE_DIR, one folder per
 * classification holding one image per expression; an image "222.png" is the expression
 * "[s:222]". The folders are read on first use.
 */
public class ExpressionManager {

    /** Where expression packs are stored, ending with "/". */
    public static final String LOCAL_SMILE_DIR = localSmileDir();

    /**
     * Volatile, which the double-checked locking in getInstance relies on to publish a fully built
     * instance.
     */
    private static volatile ExpressionManager instance;
    private List<ExpressionClassification> classifications;

    private ExpressionManager() {
    }

    public static ExpressionManager getInstance() {
        if (instance == null) {
            synchronized (ExpressionManager.class) {
                if (instance == null) {
                    instance = new ExpressionManager();
                }
            }
        }
        return instance;
    }

    private static String localSmileDir() {
        Context context = AppContextHolder.getContext();
        // Computed once when the class loads; if no application context is held by then, the packs
        // are looked for under the system temp folder, or /tmp when that property is missing.
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir", "/tmp"));
        return new File(base, "smile").getAbsolutePath() + "/";
    }

    /**
     * The classifications in folder-name order, each with its expressions in file-name order.
     */
    public synchronized List<ExpressionClassification> getClassifications() {
        // A missing folder yields an empty list, which is cached like any other result.
        if (classifications == null) {
            classifications = load();
        }
        return classifications;
    }

    private static List<ExpressionClassification> load() {
        List<ExpressionClassification> result = new ArrayList<>();
        File[] folders = new File(LOCAL_SMILE_DIR).listFiles(File::isDirectory);
        // listFiles returns null when the folder does not exist or cannot be read.
        if (folders == null) {
            return result;
        }
        // Files compare by path name as text, so a folder "10" sorts before "2".
        Arrays.sort(folders);
        for (File folder : folders) {
            ExpressionClassification classification = new ExpressionClassification(folder.getName());
            File[] images = folder.listFiles(File::isFile);
            if (images != null) {
                Arrays.sort(images);
                for (File image : images) {
                    String fileName = image.getName();
                    int dot = fileName.lastIndexOf('.');
                    // dot > 0 keeps a name that only starts with a dot whole: ".png" becomes
                    // "[s:.png]", while "a.b.png" becomes "[s:a.b]".
                    String key = dot > 0 ? fileName.substring(0, dot) : fileName;
                    classification.allExpression.add(new EveryExpression("[s:" + key + "]", image.getAbsolutePath()));
                }
            }
            // A folder with no image files still becomes a classification with an empty list.
            result.add(classification);
        }
        return result;
    }
}
