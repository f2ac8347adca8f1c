/*
 * Rewrites the class files of the jars named on the command line so that each type reference
 * starting with a key of PREFIXES carries the mapped prefix instead, then writes each class under
 * the output directory. main builds a Remapper that tries the prefixes in insertion order and
 * swaps in the first match. jetify streams each .class entry through ASM's ClassReader, a
 * ClassRemapper using that Remapper, and a ClassWriter. The output path is renamed by the same
 * Remapper. Entries that are not class files are not written.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step: rewrites the old support-library references in pre-AndroidX jars (vlayout 1.3.0,
 * SmartRefreshLayout kernel 2.0.5, recyclerview-swipe 1.1.4) to their AndroidX names, as Android's jetifier would.
 * Usage: Jetify OUT-DIR IN.jar...
 */
public class Jetify {
    /**
     * Iteration follows insertion order, and map returns on the first key that is a prefix of the
     * name, so a broader key placed before a narrower one would hide it.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        // This is a plain string prefix, so nested names follow too:
        // android/support/v7/widget/RecyclerView$Adapter becomes
        // androidx/recyclerview/widget/RecyclerView$Adapter.
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        PREFIXES.put("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager");
        PREFIXES.put("android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager");
        PREFIXES.put("android/support/v7/widget/StaggeredGridLayoutManager", "androidx/recyclerview/widget/StaggeredGridLayoutManager");
        // A key ending in a slash moves a whole package, e.g.
        // android/support/v7/widget/helper/ItemTouchHelper becomes
        // androidx/recyclerview/widget/ItemTouchHelper.
        PREFIXES.put("android/support/v7/widget/helper/", "androidx/recyclerview/widget/");
        PREFIXES.put("android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat");
        PREFIXES.put("android/support/v4/widget/TextViewCompat", "androidx/core/widget/TextViewCompat");
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap");
        PREFIXES.put("android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        PREFIXES.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        PREFIXES.put("android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling");
        PREFIXES.put("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        // args[0] is the output directory and every later argument is a jar; with fewer than two
        // arguments nothing runs.
        for (int i = 1; i < args.length; i++) {
            jetify(new ZipFile(args[i]), remapper, args[0]);
        }
    }

    static void jetify(ZipFile jar, Remapper remapper, String outDir) throws Exception {
        // Closes the jar after its entries are read, also when a class fails to parse or write;
        // that exception still ends the whole run, so later jars are not processed.
        try (jar) {
            Enumeration<? extends ZipEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.getName().endsWith(".class")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    // With flags 0, ASM computes neither frames nor max sizes; the ones read from
                    // the input are passed through, with their type names remapped.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(writer, remapper), 0);
                    // A class the jar itself puts in a support package moves with its new name.
                    File out = new File(outDir, remapper.map(entry.getName().replace(".class", "")) + ".class");
                    // Creates the package directories of the output path; a class file already
                    // there is overwritten.
                    out.getParentFile().mkdirs();
                    try (FileOutputStream os = new FileOutputStream(out)) {
                        os.write(writer.toByteArray());
                    }
                }
            }
        }
    }
}
