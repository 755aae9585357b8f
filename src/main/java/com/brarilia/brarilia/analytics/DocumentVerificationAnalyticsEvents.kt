package com.brarilia.brarilia.analytics

/** Screen views of the identity-document check (DocumentVerificationActivity and its pages). */
class DocumentVerificationAnalyticsEvents private constructor(name: String) : ScreenViewEvent(name, null) {
    companion object {
        @JvmField
        val NAVIGATION_INITIALIZED = DocumentVerificationAnalyticsEvents("Document verification started")
    }
}

class VerifyDocumentAnalyticsEvent private constructor(name: String) : ScreenViewEvent(name, null) {
    companion object {
        @JvmField
        val NAVIGATED_TO_VERIFY_DOCUMENT = VerifyDocumentAnalyticsEvent("Verify document")
    }
}

class EducationalAnalyticsEvent private constructor(name: String) : ScreenViewEvent(name, null) {
    companion object {
        @JvmField
        val NAVIGATED_TO_EDUCATIONAL = EducationalAnalyticsEvent("Document verification education")
    }
}
