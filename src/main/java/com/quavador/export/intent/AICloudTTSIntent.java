/*
 * Holds the settings for a cloud speech-synthesis request as plain fields with defaults, read back
 * through getters. Text type, speaker, speed, volume, mp3 quality and save path can be changed;
 * server, audio type, real-time callback and the three playback fields have no setters here and
 * keep their initial values. Numeric-looking settings such as volume and speed are stored as
 * strings, so this class does no range checking. toString lists every field.
 */
package com.quavador.export.intent;

import android.media.AudioAttributes;
import android.media.AudioManager;

/**
 * 用于云端语音合成的配置
 */
public class AICloudTTSIntent {

    /** 输入字符串是否为SSML标记语言，默认为否 */
    private String textType = "text";
    /**是在线服务的地址*/
    private String server = "https://tts.duiopen.com/runtime/v2/synthesize";

    /**
     * Android AudioManager stream constant; defaults to the music stream.
     */
    private int streamType = AudioManager.STREAM_MUSIC;

    /**
     * AudioAttributes usage constant, unknown by default; read alongside the content type below.
     */
    private int audioAttributesUsage = AudioAttributes.USAGE_UNKNOWN;

    private int audioAttributesContentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;

    /** 是否音频播放实时回调 */
    private boolean realBack = true;

    /** 音频格式 */
    private  String audioType = "mp3";

    /** Mp3格式音频质量 */
    private String  mp3Quality = "low";

    /** 音频保存路径*/
    private String saveAudioPath = null;

    /** 云端合成音量，默认值50*/
    private String volume = "50";

    /** 云端合成语速，默认值1  */
    private String speed = "1";

    /** 发音人 name */
    private String speaker = "zhilingfa";

    public String getAudioType() {
        return audioType;
    }

    public String getMp3Quality() {
        return mp3Quality;
    }

    public String getServer() {
        return server;
    }

    public String getSaveAudioPath() {
        return saveAudioPath;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTextType() {
        return textType;
    }

    public String getVolume() {
        return volume;
    }

    public boolean isRealBack() {
        return realBack;
    }

    /**
     * Null, the default, leaves the path unset; nothing here checks that the path exists or is
     * writable.
     */
    public void setSaveAudioPath(String saveAudioPath) {
        this.saveAudioPath = saveAudioPath;
    }

    public void setMp3Quality(String mp3Quality) {
        this.mp3Quality = mp3Quality;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    /**
     * No parsing or bounds check, e.g. "1.5" is stored verbatim.
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    @Override
    public String toString() {
        // saveAudioPath prints as null when unset, because string concatenation renders a null
        // reference that way.
        return "AICloudTTSIntent{" +
                "textType='" + textType + '\'' +
                ", server='" + server + '\'' +
                ", streamType=" + streamType +
                ", audioAttributesUsage=" + audioAttributesUsage +
                ", audioAttributesContentType=" + audioAttributesContentType +
                ", realBack=" + realBack +
                ", audioType='" + audioType + '\'' +
                ", mp3Quality='" + mp3Quality + '\'' +
                ", saveAudioPath='" + saveAudioPath + '\'' +
                ", volume='" + volume + '\'' +
                ", speed='" + speed + '\'' +
                ", speaker='" + speaker + '\'' +
                '}';
    }

    public int getStreamType() {
        return streamType;
    }

    public int getAudioAttributesContentType() {
        return audioAttributesContentType;
    }

    public int getAudioAttributesUsage() {
        return audioAttributesUsage;
    }
}
