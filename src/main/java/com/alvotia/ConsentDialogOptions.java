/*
 * Holds the context, text and consent types for the consent dialog, which are filled in through
 * the nested Builder. Builder setters store values and return the builder for chaining. build
 * checks each text field and the consent type set with DeviceInfo.isNullOrEmpty and throws
 * IllegalArgumentException at the first one that fails, in the order title, message, accept text,
 * deny text, consent types. The private constructor copies the builder fields, so an instance
 * exists only after that check has passed.
 */
package com.alvotia;

import android.content.Context;

import androidx.annotation.Keep;

import com.alvotia.core.DeviceInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * This class must be used as a requirement
 * to call {@link Alvotia#requestPrivacyConsent(ConsentDialogOptions, ConsentListener)}
 */
@Keep
public class ConsentDialogOptions {
	private final Context context;
	private final String title;
	private final String message;
	private final String acceptText;
	private final String denyText;
	/**
	 * Holds whatever set the builder had; the Set overload keeps the caller's instance, so later
	 * changes to that set show here.
	 */
	private final Set<String> consentTypes;


	private ConsentDialogOptions(Builder builder) {
		this.context = builder.context;
		this.title = builder.title;
		this.message = builder.message;
		this.acceptText = builder.acceptText;
		this.denyText = builder.denyText;
		this.consentTypes = builder.consentTypes;
	}

	public String getAcceptText() {
		return acceptText;
	}

	public Set<String> getConsentTypes() {
		return consentTypes;
	}

	public Context getContext() {
		return context;
	}

	public String getDenyText() {
		return denyText;
	}

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}


    @Keep
	public static class Builder {
		private final Context context;
		private String title;
		private String message;
		private String acceptText;
		private String denyText;
		private Set<String> consentTypes;

		/**
		 * The context is stored as given and is not checked by build.
		 */
		public Builder(Context context) {
			this.context = context;
		}

		public Builder consentTypes(String... consentTypes) {
			// Repeated names collapse: consentTypes("a", "a") leaves a set with one entry.
			this.consentTypes = new HashSet<>(Arrays.asList(consentTypes));
			return this;
		}

		public Builder consentTypes(Set<String> consentTypes) {
			this.consentTypes = consentTypes;
			return this;
		}

		public Builder acceptText(String acceptText) {
			this.acceptText = acceptText;
			return this;
		}

		public ConsentDialogOptions build() {
			if (DeviceInfo.isNullOrEmpty(title)) {
				throw new IllegalArgumentException("The field 'Title' can't be empty or null");
			}
			if (DeviceInfo.isNullOrEmpty(message)) {
				throw new IllegalArgumentException("The field 'Message' can't be empty or null");
			}
			if (DeviceInfo.isNullOrEmpty(acceptText)) {
				throw new IllegalArgumentException(
						"The field 'Accept Text' can't be empty or null");
			}
			if (DeviceInfo.isNullOrEmpty(denyText)) {
				throw new IllegalArgumentException("The field 'Deny Text' can't be empty or null");
			}
			// An empty set fails here just like a missing one, so at least one consent type is
			// required.
			if (DeviceInfo.isNullOrEmpty(consentTypes)) {
				throw new IllegalArgumentException(
						"The field 'Consent Types' can't be empty or null");
			}
			return new ConsentDialogOptions(this);
		}

		public Builder denyText(String denyText) {
			this.denyText = denyText;
			return this;
		}

		public Builder message(String message) {
			this.message = message;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}
	}
}
