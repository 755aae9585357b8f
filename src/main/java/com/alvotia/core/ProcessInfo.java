/*
 * Reads two facts about the current process: the first group name found in its proc file, and its
 * memory importance from ActivityManager. Each returns null when nothing is found or anything
 * throws.
 */
package com.alvotia.core;

import android.app.ActivityManager;

import java.io.BufferedReader;
import java.io.FileReader;

public class ProcessInfo {

	public String readProcessCgroup() {
		BufferedReader reader = null;
		// The path is built from the ProcFiles format and the current process id.
		String cgroupPath = String.format(ProcFiles.PID_PATH_FORMAT, android.os.Process.myPid());
		try {
			reader = new BufferedReader(new FileReader(cgroupPath));
			String line;
			// Lines are read until one parses to a group, and the first match wins.
			while ((line = reader.readLine()) != null) {
				String group = parseCgroupLine(line);
				if (group != null) {
					return group;
				}
			}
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

	public String parseCgroupLine(String line) {
		String group = null;
		if (line.contains(ProcFiles.LINE_MARKER)) {
			String[] split = line.split(":");
			// Only lines that split into exactly three parts count. For a line holding the marker
			// that reads "a:b:/x", the group is "x"; a line with more colons gives null.
			if (split.length == 3) {
				group = split[2];
				if (group.startsWith("/")) {
					group = group.substring(1);
				}
			}
		}
		return group;
	}

	public Integer getMemoryImportance() {
		try {
			ActivityManager.RunningAppProcessInfo processInfo =
				new ActivityManager.RunningAppProcessInfo();
			// Fills the passed object with this process's state, after which importance is read
			// from it.
			ActivityManager.getMyMemoryState(processInfo);
			return processInfo.importance;
		} catch (Throwable ignored) {

		}
		return null;
	}
}
