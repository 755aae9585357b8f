/*
 * Formats one log line as millis, tab, formatted date, tab and text, and hands it to
 * FileLogger.appendLine on whatever thread runs this task.
 */
package com.alvotia.core;

public class LogWriteTask implements Runnable {
    public final FileLogger logger;
    public final String line;

    public LogWriteTask(FileLogger logger, String line) {
        this.logger = logger;
        this.line = line;
    }

    @Override
    public void run() {
        // Any Throwable, including one from a null line or a failed write, is swallowed.
        try {
            String line = this.line;

            FileLogger.getCurrentDate(logger).setTime(System.currentTimeMillis());

            StringBuilder sb = new StringBuilder();
            sb.append(FileLogger.getCurrentDate(logger).getTime());
            sb.append("\t");
            sb.append(FileLogger.getDateFormat(logger).format(FileLogger.getCurrentDate(logger)));

            // Separators in the text become spaces so each entry stays one file line, as readLogs
            // expects.
            if (line.contains(FileLogger.getLineSeparator())) {
                line = line.replaceAll(FileLogger.getLineSeparator(), " ");
            }

            sb.append("\t").append(line).append(FileLogger.getLineSeparator());

            FileLogger.appendLine(logger, sb.toString());
        } catch (Throwable ignore) {
        }
    }
}
