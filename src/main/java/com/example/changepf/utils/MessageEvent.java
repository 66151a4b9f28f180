/*
 * Immutable value object holding one message string, set once in the constructor and read back
 * through its getter.
 */
package com.example.changepf.utils;

/**
 * EventBus message carrying one text.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
