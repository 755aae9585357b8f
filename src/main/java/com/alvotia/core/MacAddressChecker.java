/*
 * Judges whether a string looks like a real MAC address. It must be six hex groups of one or two
 * characters joined by ':' or '-'. Both its hex digits and the differences between neighbouring
 * digits must take at least threshold distinct values.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class MacAddressChecker {

	private final int threshold;

	private static final Pattern MAC_PATTERN = Pattern.compile("^([0-9A-Fa-f]{1,2}[:-]){5}([0-9A-Fa-f]{1,2})$");

	public boolean isPlausibleMac(String macAddress) {
		if (!matchesFormat(macAddress)) {
			return false;
		}

		// Each hex character becomes one digit; separators are skipped.
		int[] digits = new int[12];
		int i = 0;
		for (int pos = 0; pos < macAddress.length(); pos++) {
			char c = macAddress.charAt(pos);
			if (c != ':' && c != '-') {
				// A one-character group adds a single digit. A shorter address therefore leaves
				// the last entries at 0, and those zeros count toward both distinct totals.
				digits[i++] = Integer.parseInt(String.valueOf(c), 16);
			}
		}

		int distinctCount = countDistinct(digits);
		if (distinctCount < threshold) {
			return false;
		}

		// The steps between neighbouring digits must be varied enough as well.
		int[] gaps = new int[11];
		// Each gap is the next digit minus the previous one, in the range -15 to 15. For example,
		// 00:11:22:33:44:55 has 6 distinct digits but only the gaps 0 and 1, so it fails when the
		// threshold is 3.
		int previous = digits[0];
		for (int j = 1; j < 12; j++) {
			gaps[j - 1] = digits[j] - previous;
			previous = digits[j];
		}

		return countDistinct(gaps) >= threshold;
	}

	private int countDistinct(int[] array) {
		Set<Integer> set = new HashSet<>();
		for (int value : array) {
			set.add(value);
		}
		return set.size();
	}

	public MacAddressChecker(int threshold) {
		this.threshold = threshold;
	}

	public boolean matchesFormat(String macAddress) {
		// A null address fails the check instead of throwing.
		return macAddress != null && MAC_PATTERN.matcher(macAddress).matches();
	}
}
