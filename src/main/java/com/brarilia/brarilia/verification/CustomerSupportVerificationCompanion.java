/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.brarilia.brarilia.verification;

public class CustomerSupportVerificationCompanion {
}
