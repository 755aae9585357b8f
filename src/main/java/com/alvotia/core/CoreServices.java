package com.alvotia.core;

/** The services behind the public calls on events, consent, the account and the installation id. */
public final class CoreServices {
    private static EventService eventService;
    private static ConsentService consentService;
    private static AccountService accountService;
    private static InstallationService installationService;

    private CoreServices() {
    }

    public static synchronized EventService getEventService() {
        if (eventService == null) eventService = new EventService(ContextHolder.get());
        return eventService;
    }

    public static synchronized ConsentService getConsentService() {
        if (consentService == null) consentService = new ConsentService(ContextHolder.get());
        return consentService;
    }

    public static synchronized AccountService getAccountService() {
        if (accountService == null) accountService = new AccountService(ContextHolder.get());
        return accountService;
    }

    public static synchronized InstallationService getInstallationService() {
        if (installationService == null) installationService = new InstallationService();
        return installationService;
    }
}
