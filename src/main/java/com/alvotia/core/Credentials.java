package com.alvotia.core;

public interface Credentials {

    String getAppId();

    String getAppSecret();

    Signer getSigner();
}
