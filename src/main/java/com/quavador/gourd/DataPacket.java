package com.quavador.gourd;

/**
 * Input for Gourd.getConfigInfo. The samples array is stored as given, not copied, so later
 * changes by the caller are visible. level is 0 unless set.
 */
public class DataPacket {
    private String title;
    private String description;
    private int[] samples;
    private String label;
    private int level;

    public DataPacket(int[] samples) {
        this.samples = samples;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int[] getSamples() {
        return samples;
    }

    public String getLabel() {
        return label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
