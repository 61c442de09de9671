/*
 * Adds display options to BaseParams: visible starts true and label starts null, and both are read
 * only through getters.
 */
package speech.params;

/**
 * 显示相关参数
 */
public final class DisplayParams extends BaseParams {
    /**
     * 是否显示，默认true
     */
    private boolean visible = true;
    private String label;

    public boolean isVisible() {
        return visible;
    }

    public String getLabel() {
        return label;
    }
}
