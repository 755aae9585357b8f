/*
 * Keeps a rolling set of tab-separated log files in a logs folder under the app's files directory,
 * and reads, zips or deletes them on one background HandlerThread. Formatted lines reach disk
 * through appendLine, and writeToFile picks the target with selectLogFile, which rotates once all
 * ten slots are full. exportZip, readLogs and clearLogs each post a Runnable to the same Handler,
 * so they run one at a time in the order posted and call their callbacks on that thread.
 * getInstance lazily creates one shared instance, and shutdown stops its thread and clears it.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileLogger {
    public interface ExportCallback {
        void onExported(File zipFile);

        void onError();
    }

    /**
     * onLoaded gets the records newest first; onError follows any read or parse failure, even from
     * a single malformed line.
     */
    public interface LogsReadCallback {
        void onLoaded(List<LogRecord> records);

        void onError();
    }

    private static final int MAX_LOG_FILES = 10;
    /**
     * 512,000 bytes, checked before each append, so a file can grow past it by the line being
     * written.
     */
    private static final int MAX_FILE_BYTES = 500 * 1024;

    private static final String LOG_PREFIX = "log";
    private static final String logDirName = "logs";
    public static final String EXTENSION = ".tsv";
    public static final String ZIP_NAME = "logs.zip";
    public static final int BUFFER_SIZE = 2048;

    private static final AtomicReference<FileLogger> instance = new AtomicReference<>();

    private static final String FIELD_SEPARATOR = "\t";
    private static final String NEWLINE_REPLACEMENT = " ";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final String logDir;
    private final Date currentDate = new Date();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);
    private final Handler handler;
    private final HandlerThread thread;

    /**
     * Keeps only the directory path from the context and starts the worker thread whose Looper
     * backs the handler used by every posted operation.
     */
    private FileLogger(Context context) {
        logDir = context.getFilesDir().getAbsolutePath() + File.separatorChar + logDirName;

        thread = new HandlerThread("FileLogger");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static Date getCurrentDate(FileLogger logger) {
        return logger.currentDate;
    }

    public static SimpleDateFormat getDateFormat(FileLogger logger) {
        return logger.dateFormat;
    }

    public static String getLineSeparator() {
        return LINE_SEPARATOR;
    }

    public static void appendLine(FileLogger logger, String line) {
        logger.writeToFile(line);
    }

    public void log(String line) {
    }

    /**
     * Append mode keeps existing content, and the file is reopened and closed for each line; on
     * IOException the line is dropped after a best-effort close.
     */
    private void writeToFile(String line) {
        File file = selectLogFile(true);
        Writer w = null;
        try {
            w = new FileWriter(file, true);
            w.append(line);
            w.flush();
            w.close();
        } catch (IOException ex) {
            if (w != null) {
                try {
                    w.flush();
                    w.close();
                } catch (IOException ce) {
                }
            }
        }
    }

    /**
     * Returns the first slot that is missing or below MAX_FILE_BYTES; e.g. with log_0 and log_1 at
     * 512,000 bytes and log_2 at 100 bytes it returns log_2. When all ten are full, rotate true
     * shifts them down so the returned log_9 no longer exists and starts empty; readLogs passes
     * false, so nothing moves.
     */
    private File selectLogFile(boolean rotate) {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        for (int i = 0; i < MAX_LOG_FILES; i++) {
            File file = new File(dir, LOG_PREFIX + "_" + i + EXTENSION);
            if (!file.exists() || file.length() < MAX_FILE_BYTES) {
                return file;
            }
        }

        if (rotate) {
            rotateFiles();
        }

        return new File(dir, LOG_PREFIX + "_" + (MAX_LOG_FILES - 1) + EXTENSION);
    }

    // Shifts every log file down by one index, overwriting log_0.
    private void rotateFiles() {
        // Goes upward, deleting log_(i-1) and renaming log_i onto it, so log_1 moves to log_0
        // before log_2 moves to log_1 and each file is moved before its name is reused; log_9 ends
        // up absent.
        for (int i = 1; i < MAX_LOG_FILES; i++) {
            File dir = new File(logDir);
            String targetFileName = LOG_PREFIX + "_" + (i - 1) + EXTENSION;
            String srcFileName = LOG_PREFIX + "_" + i + EXTENSION;
            File srcFile = new File(dir, srcFileName);
            File targetFile = new File(dir, targetFileName);
            targetFile.delete();
            srcFile.renameTo(targetFile);
        }
    }

    /**
     * Replaces any earlier logs.zip in the log directory, adding one entry per .tsv file; the zip
     * itself does not end in .tsv, so it is never packed into itself.
     */
    public void exportZip(final ExportCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> fileLocations = listLogFiles();
                    FileOutputStream dest = new FileOutputStream(logDir + "/" + ZIP_NAME);
                    ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
                    byte[] data = new byte[BUFFER_SIZE];

                    for (String fileLocation : fileLocations) {
                        FileInputStream fi = new FileInputStream(fileLocation);
                        BufferedInputStream origin = new BufferedInputStream(fi, BUFFER_SIZE);
                        ZipEntry entry = new ZipEntry(fileLocation.substring(fileLocation.lastIndexOf("/") + 1));
                        out.putNextEntry(entry);
                        int count;

                        while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
                            out.write(data, 0, count);
                        }
                        origin.close();
                    }

                    out.finish();
                    out.close();

                    if (callback != null) {
                        File zipFile = new File(logDir + "/" + ZIP_NAME);
                        callback.onExported(zipFile);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * listFiles returns null when the directory is missing or unreadable, which gives an empty
     * list and a zip with no entries.
     */
    private List<String> listLogFiles() {
        File dir = new File(logDir);
        File[] filesList = dir.listFiles();
        List<String> fileLocations = new ArrayList<>();
        if (filesList != null) {
            for (File file : filesList) {
                if (file != null && file.isFile() && file.getAbsolutePath().endsWith(EXTENSION)) {
                    fileLocations.add(file.getAbsolutePath());
                }
            }
        }

        return fileLocations;
    }

    /**
     * Reads only the file that selectLogFile(false) picks, not the whole set; if that file does
     * not exist yet, opening it throws and the callback gets onError.
     */
    public void readLogs(final LogsReadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                InputStreamReader reader = null;

                try {
                    reader = new InputStreamReader(new FileInputStream(selectLogFile(false)));

                    List<LogRecord> logs = new ArrayList<>();
                    BufferedReader orderedCallbackReader = new BufferedReader(reader);

                    String line;

                    while ((line = orderedCallbackReader.readLine()) != null) {
                        logs.add(parseLogLine(line));
                    }

                    Collections.reverse(logs);

                    callback.onLoaded(logs);
                } catch (Throwable t) {
                    if (callback != null) {
                        callback.onError();
                    }
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable ignore) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Expects the layout LogWriteTask writes: millis, tab, formatted date, tab, message, so field
     * 0 becomes the timestamp and field 2 the message; fewer fields or a non-numeric first field
     * throws, which readLogs turns into onError.
     */
    private LogRecord parseLogLine(String line) {
        String[] split = line.split(FIELD_SEPARATOR);

        return new LogRecord(Long.parseLong(split[0]), split[2]);
    }

    /**
     * When threads race, the first successful compareAndSet wins and every caller returns that
     * instance; the context matters only for the call that creates it.
     */
    public static FileLogger getInstance(Context context) {
        FileLogger current = instance.get();
        if (current == null) {
            FileLogger created = new FileLogger(context);
            while (!instance.compareAndSet(null, created)) {
                current = instance.get();
                if (current != null) {
                    return current;
                }
            }

            return instance.get();
        }

        return current;
    }

    /**
     * Goes through getInstance, so it creates a logger if none exists. quitSafely lets messages
     * already due finish before the looper ends; the instance is cleared either way, so the next
     * getInstance starts a new thread.
     */
    public static void shutdown(Context context) {
        FileLogger logger = getInstance(context);

        if (DeviceInfo.supportsQuitSafely()) {
            logger.thread.quitSafely();
        }

        instance.set(null);
    }

    /**
     * Deletes every entry in the log directory, logs.zip included; a non-empty subdirectory stays,
     * since File.delete fails on it.
     */
    public void clearLogs() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                File fileDir = new File(logDir);
                String[] files = fileDir.list();
                int numFiles = files != null ? files.length : 0;

                for (int i = 0; i < numFiles; i++) {
                    new File(fileDir, files[i]).delete();
                }
            }
        });
    }

    public static class LogRecord {
        public final long timestamp;
        public final String message;

        public LogRecord(long timestamp, String message) {
            this.timestamp = timestamp;
            this.message = message;
        }
    }
}
