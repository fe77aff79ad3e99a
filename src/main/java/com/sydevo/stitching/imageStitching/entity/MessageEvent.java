/*
 * Carries a string flag; the private constructor leaves refreshUserEvent as the only way to make
 * one, so isRefreshUser returns true for every instance.
 */
package com.sydevo.stitching.imageStitching.entity;

public class MessageEvent {
    private static final String flagRefreshUser = "refreshUser";
    private final String flag;

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    public static MessageEvent refreshUserEvent() {
        return new MessageEvent(flagRefreshUser);
    }

    public boolean isRefreshUser() {
        return flag.equals(flagRefreshUser);
    }
}
