package com.brarilia.brarilia.share.model

/**
 * Every field stays null until its setter is called, so unset options reach ShareTextOptions as
 * null.
 */
class ShareTextOptionsBuilder {
    private var title: String? = null
    private var emailMessage: String? = null
    private var emailSubject: String? = null
    private var emailTarget: String? = null
    private var textMessage: String? = null
    private var smsTarget: String? = null

    /**
     * Add a title to the options
     */
    fun title(title: String): ShareTextOptionsBuilder {
        // Each setter overwrites any earlier value and returns this for chaining.
        this.title = title
        return this
    }

    /**
     * Add an email message to the options
     */
    fun emailMessage(message: String): ShareTextOptionsBuilder {
        this.emailMessage = message
        return this
    }

    /**
     * Add a text message to the options
     */
    fun textMessage(message: String): ShareTextOptionsBuilder {
        this.textMessage = message
        return this
    }

    /**
     * Add a subject title to the email options
     */
    fun emailSubject(emailSubject: String): ShareTextOptionsBuilder {
        this.emailSubject = emailSubject
        return this
    }

    /**
     * Add a recipient email to the options
     */
    fun emailTarget(emailTarget: String): ShareTextOptionsBuilder {
        this.emailTarget = emailTarget
        return this
    }

    /**
     * Add a recipient phone number to the options
     */
    fun smsTarget(smsTarget: String): ShareTextOptionsBuilder {
        this.smsTarget = smsTarget
        return this
    }

    /**
     * Build a ShareTextOptions with the given formatted text contents
     */
    fun build(): ShareTextOptions {
        // Arguments are positional, and textMessage comes before emailSubject here, unlike the
        // field order above; keep this order matched to the ShareTextOptions constructor.
        return ShareTextOptions(
            title,
            emailMessage,
            textMessage,
            emailSubject,
            emailTarget,
            smsTarget
        )
    }
}
