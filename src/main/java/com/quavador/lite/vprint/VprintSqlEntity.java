/*
 * Holds one entry's id, audio bytes and timestamp, which only the three-argument constructor sets
 * since there are no setters.
 */
package com.quavador.lite.vprint;

public class VprintSqlEntity {
    private String entryId;
    /**
     * Stored and returned as the same array reference, so callers share it.
     */
    private byte[] audioData;
    private long timestamp;

    public VprintSqlEntity() {
    }

    public VprintSqlEntity(String entryId, byte[] audioData, long timestamp) {
        this.entryId = entryId;
        this.audioData = audioData;
        this.timestamp = timestamp;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public String getEntryId() {
        return entryId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Prints the byte count rather than the bytes, and 0 when audioData is null.
        return "VprintSqlEntity{" +
                "id='" + entryId + '\'' +
                ", data.length=" + (audioData == null ? 0 : audioData.length) +
                ", timestamp=" + timestamp +
                '}';
    }

}
