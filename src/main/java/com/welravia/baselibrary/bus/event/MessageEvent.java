package com.welravia.baselibrary.bus.event;

/**
 * A message for the app's listeners: its text and whether it reports a success.
 */
public class MessageEvent {
    private boolean read;
    private String text;

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setText(String text) {
        this.text = text;
    }
}
