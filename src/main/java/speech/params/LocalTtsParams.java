/*
 * Holds local synthesis settings: toParamsJson emits speed, volume, margins fixed at 0 and, only
 * when useSSML is true, useSSML as 1. getType is fixed at "native" and isStreaming at true,
 * whatever the inherited fields hold.
 */
package speech.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地合成相关参数
 */
public final class LocalTtsParams extends EngineParams {
    /**
     * Speed 1 and volume 80 have no setter in this class, so toParamsJson always sends these
     * values.
     */
    private float speed = 1;
    private int volume = 80;
    private String refText;
    private boolean useSSML = false;
    /**
     * Stored by setBackBin and printed by toString; toParamsJson does not send it.
     */
    private String backBin;

    @Override
    public JSONObject toParamsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("speed", speed);
            json.put("volume", volume);
            json.put("lmargin", 0);
            json.put("rmargin", 0);
            if (useSSML) {
                json.put("useSSML", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getType() {
        return "native";
    }

    @Override
    public boolean isStreaming() {
        return true;
    }

    @Override
    public String getRefText() {
        return refText;
    }

    public void setBackBin(String backBin) {
        this.backBin = backBin;
    }

    /**
     * Prints lmargin and rmargin as the same constant 0 that toParamsJson sends.
     */
    @Override
    public String toString() {
        return "LocalTtsParams{" +
                "speed=" + speed +
                ", volume=" + volume +
                ", lmargin=" + 0 +
                ", rmargin=" + 0 +
                ", refText='" + refText + '\'' +
                ", backBin='" + backBin + '\'' +
                ", useSSML=" + useSSML +
                ", streamType=" + streamType +
                ", audioAttributesContentType=" + audioAttributesContentType +
                ", audioAttributesUsage=" + audioAttributesUsage +
                '}';
    }
}
