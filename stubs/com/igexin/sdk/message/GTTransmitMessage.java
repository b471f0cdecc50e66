/* Stand-in for the Getui push SDK (not served by any registry): registers nothing, no message ever arrives. */
package com.igexin.sdk.message;

/**
 * A pass-through message: its task id and payload bytes.
 */
public class GTTransmitMessage {
    private String taskId;
    private byte[] payload;

    public String getTaskId() {
        return taskId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
