/*
 * Reads file metadata and content, turning every failure into a null result instead of an
 * exception.
 */
package com.alvotia.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class FileUtils {
    private final static String TAG = AlvotiaLog.tagForClass(FileUtils.class);

    /**
     * File.length gives 0 for a missing file, so null appears only when the call itself throws,
     * for example on a null path.
     */
    public static Long getFileSize(String filePath) {
        try {
            return new File(filePath).length();
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Returns at most maxLength characters of the first line, so "abcdef" with 3 gives "abc". An
     * empty file gives "", and any read error or a negative maxLength gives null.
     */
    public static String readFirstLine(String filePath, int maxLength) {
        BufferedReader reader = null;
        try {
            StringBuilder buffer = new StringBuilder(maxLength);
            reader = new BufferedReader(new FileReader(filePath));
            String line = reader.readLine();
            if (line != null) {
                buffer.append(line, 0, Math.min(line.length(), maxLength));
            }
            return buffer.toString();
        } catch (Throwable ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }
}
