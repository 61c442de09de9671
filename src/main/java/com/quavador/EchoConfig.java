/*
 * Holds echo-cancellation settings as a plain mutable bean: a resource path, a channel count, a
 * microphone count, which channel recorded data keeps, and a save directory. Only the recorded
 * channel is checked when set, and copyFrom lets one instance take over all five values of
 * another.
 */
package com.quavador;

public class EchoConfig {

    /**
     * Null until set; no default resource path is supplied.
     */
    private String aecResource = null;

    private int channels = 2;

    private int micNumber = 1;

    /**
     * Defaults to 1, which is one of the only two values setRecChannel accepts, so a fresh
     * instance already holds a valid channel.
     */
    private int recChannel = 1;

    private String savedDirPath = null;

    /**
     * 设置mic数量
     *
     * @param micNumber mic数量
     */
    public void setMicNumber(int micNumber) {
        this.micNumber = micNumber;
    }

    /**
     * 获取回音消除的资源路径
     *
     * @return 回音消除的资源路径
     */
    public String getAecResource() {
        return aecResource;
    }

    /**
     * 获取通道数，默认值为2
     *
     * @return 通道数
     */
    public int getChannels() {
        return channels;
    }

    /**
     * 获取麦克风数量
     *
     * @return 麦克风数量
     */
    public int getMicNumber() {
        return micNumber;
    }

    /**
     * 获取rec数据保留的通道
     *
     * @return rec数据保留的通道
     */
    public int getRecChannel() {
        return recChannel;
    }
    /**
     * 将other中的内容拷贝到当前对象中
     *
     * @param other 其他实例，可以是 null
     */
    public void copyFrom(EchoConfig other) {
        // A null source leaves every field unchanged rather than resetting anything to defaults.
        if (other == null) {
            return;
        }
        // All five fields are copied, so the two instances match afterwards; a new field must be
        // added here as well or copies will drop it.
        aecResource = other.aecResource;
        channels = other.channels;
        micNumber = other.micNumber;
        recChannel = other.recChannel;
        savedDirPath = other.savedDirPath;
    }

    public String getSavedDirPath() {
        return savedDirPath;
    }

    /**
     * 设置回音消除的资源路径
     *
     * @param aecResource 回音消除的资源路径
     */
    public void setAecResource(String aecResource) {
        this.aecResource = aecResource;
    }

    /**
     * 设置通道数
     *
     * @param channels 通道数
     */
    public void setChannels(int channels) {
        this.channels = channels;
    }


    /**
     * 设置录制数据保留的mic通道，有效值只能是1或者2
     *
     * @param recChannel rec数据保留的mic通道，有效值只能是1或者2
     */
    public void setRecChannel(int recChannel) {
        // Rejects anything but 1 or 2, for example 0 or 3, and keeps the old value; setChannels
        // and setMicNumber do no such check.
        if (recChannel != 1 && recChannel != 2) {
            throw new IllegalArgumentException("recChannel can only set 1 or 2");
        }
        this.recChannel = recChannel;
    }

    /**
     * 设置保存路径
     *
     * @param savedDirPath 保存路径
     */
    public void setSavedDirPath(String savedDirPath) {
        this.savedDirPath = savedDirPath;
    }

    @Override
    public String toString() {
        return "AIEchoConfig{" +
                "aecResource='" + aecResource + '\'' +
                ", channels=" + channels +
                ", micNumber=" + micNumber +
                ", recChannel=" + recChannel +
                ", savedDirPath='" + savedDirPath + '\'' +
                '}';
    }
}
