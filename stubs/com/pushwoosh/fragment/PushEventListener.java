// Stand-in for the push service's listener: the push service is not served here.
package com.pushwoosh.fragment;

public interface PushEventListener {
    void doOnMessageReceive(String message);

    void doOnRegistered(String registrationId);

    void doOnRegisteredError(String errorId);

    void doOnUnregistered(String message);

    void doOnUnregisteredError(String errorId);
}
