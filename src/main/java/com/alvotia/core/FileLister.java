/*
 * Lists cached file names from the cache directory, keeping only entries with the expected prefix
 * and suffix whose suffix-stripped name also exists under the base path.
 */
package com.alvotia.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileLister {
    public List<String> listCachedFiles() {
        List<String> cachedFiles;
        try {
            cachedFiles = new ArrayList<>();
            File dir = new File(CacheLayout.CACHE_DIR);
            if (dir.exists() && dir.isDirectory()) {
                // listFiles returns null on an I/O error, and that case yields an empty list.
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String filename = file.getName();
                        if (filename.startsWith(CacheLayout.FILE_PREFIX) && filename.endsWith(CacheLayout.FILE_SUFFIX)) {
                            // replace removes every occurrence of the suffix, not only the
                            // trailing one.
                            filename = filename.replace(CacheLayout.FILE_SUFFIX, "");
                            if (new File(CacheLayout.FILE_BASE_PATH + filename).exists()) {
                                cachedFiles.add(filename);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure yields null rather than an empty list, so callers must handle both
            // results.
            return null;
        }

        return cachedFiles;
    }
}
