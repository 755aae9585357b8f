/*
 * Decides whether a document string is acceptable by trying independent checks: a CPF check-digit
 * test, a length-plus-pattern test and an alphanumeric pattern test, any one of which satisfies
 * isValidDocument. isValidAnyFormat is a separate entry point that tries only the fixed format
 * patterns. The regular expressions come from ValidationPatterns, while this class adds
 * normalization, length bounds and the check-digit arithmetic. The two top-level entry points
 * reject null, while the other public methods expect a non-null string.
 */
package com.alvotia.core;

import java.util.Locale;

public class DocumentValidator {
    private static final int MAX_LENGTH = 254;
    private static final int MIN_LENGTH = 3;

    public static boolean isAlphanumericDocument(String document) {
        // Spaces are removed and letters upper-cased before matching, so "ab 12" is tested as
        // "AB12".
        return document.replaceAll(" ", "").toUpperCase(Locale.getDefault()).matches(ValidationPatterns.alphanumericPattern());
    }

    public static class CpfValidator {
        private static final int BASE_DIGITS = 9;
        private static final int CPF_LENGTH = 10;

        private CpfValidator() {
        }

        private static int getDigit(char digitChar) {
            return digitChar - '0';
        }

        public static boolean isValid(String document) {
            return isValidDocument(document);
        }

        private static boolean validateDocument(String document) {
            if (!document.matches(ValidationPatterns.cpfPattern())) {
                return false;
            }
            // The pattern check runs first; only then are separators dropped, leaving just the
            // digits the arithmetic works on.
            String numericDocument = cleanNonNumericCharacters(document);
            // A sequence such as 11111111111 passes the check-digit arithmetic, so it has to be
            // rejected here.
            if (areAllCharactersEqual(numericDocument)) {
                return false;
            }
            // The first check digit comes from the nine base digits with weights 10 down to 2, and
            // the second from those plus the first with weights 11 down to 2. For example,
            // 111444777 gives 3, then 1114447773 gives 5, so only 11144477735 is accepted.
            String partialCpf = numericDocument.substring(0, BASE_DIGITS);
            String withFirstCheckDigit = partialCpf + calculateCheckDigit(partialCpf, CPF_LENGTH);
            return numericDocument.equals(withFirstCheckDigit + calculateCheckDigit(withFirstCheckDigit, 11));
        }

        // Weights run down from the given value and wrap back to 9 once they drop below 2.
        private static String calculateCheckDigit(String cpfPartial, int weight) {
            int total = 0;
            char[] partialChars = cpfPartial.toCharArray();
            int currentWeight = weight;
            for (char currentChar : partialChars) {
                total += getDigit(currentChar) * currentWeight;
                currentWeight--;
                if (currentWeight < 2) {
                    currentWeight = BASE_DIGITS;
                }
            }
            // A remainder of 0 or 1 yields digit 0, and any other remainder yields 11 minus it; a
            // total of 162 leaves 8, giving 3.
            int remainder = total % 11;
            if (remainder < 2) {
                return "0";
            }
            return Integer.toString(11 - remainder);
        }

        private static boolean isValidDocument(String document) {
            return validateDocument(document);
        }

        private static String cleanNonNumericCharacters(String document) {
            StringBuilder numericBuilder = new StringBuilder();
            char[] documentChars = document.toCharArray();
            for (char currentChar : documentChars) {
                if (Character.isDigit(currentChar)) {
                    numericBuilder.append(currentChar);
                }
            }
            return numericBuilder.toString();
        }

        private static boolean areAllCharactersEqual(String document) {
            char firstCharacter = document.charAt(0);
            for (int index = 1; index < document.length(); index++) {
                if (firstCharacter != document.charAt(index)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean isValidDocument(String document) {
        if (document == null) {
            return false;
        }
        // The checks run in order and short-circuit, so a string that passes the CPF test never
        // reaches the other two.
        return isValidCpf(document) || hasValidLength(document) || isAlphanumericDocument(document);
    }

    public static boolean isValidAnyFormat(String document) {
        if (document == null) {
            return false;
        }
        return matchesPrimaryFormats(document) || matchesSingleFormat(document);
    }

    public static boolean hasValidLength(String document) {
        // Both bounds are inclusive: lengths 3 and 254 pass, while 2 and 255 fail before the
        // pattern is tried.
        return document.length() >= MIN_LENGTH && document.length() <= MAX_LENGTH && document.matches(ValidationPatterns.lengthPattern());
    }

    public static boolean matchesPrimaryFormats(String document) {
        return document.matches(ValidationPatterns.firstFormatPattern()) || document.matches(ValidationPatterns.secondFormatPattern()) || document.matches(ValidationPatterns.thirdFormatPattern()) || document.matches(ValidationPatterns.fourthFormatPattern());
    }

    public static boolean matchesSingleFormat(String document) {
        return document.matches(ValidationPatterns.singleFormatPattern());
    }

    public static boolean isValidCpf(String document) {
        return CpfValidator.isValid(document);
    }
}
