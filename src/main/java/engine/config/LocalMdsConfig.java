/*
 * Writes the model path and channel count as JSON. toString instead gives a readable summary and
 * does not go through the JSON.
 */
package engine.config;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalMdsConfig extends BaseConfig {

    // 模型地址
    private String resBinPath;
	
    private int channels;
	

    @Override
    public final JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
		    // org.json drops the key when the value is null, so an unset resBinPath is simply
		    // absent.
		    jsonObject.put("resBinPath", resBinPath);  
		    jsonObject.put("channels", channels);     
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return jsonObject;
    }

    @Override
    public final String toString() {
        return "LocalMdsConfig{" +
                "resBinPath='" + resBinPath + '\'' +
                ", channels=" + channels +
                '}';
    }
}
