package com.quavador.export.intent;

/**
 * 上传PCM音频压缩格式
 */
public enum AICloudLASRRealtimeIntent$PCM_ENCODE_TYPE {
    /**
     * Four upload formats. Unlike the cloud ASR enum, there is no plain OPUS.
     */
    OGG, /** < OGG格式 */
    OGG_OPUS, /** < OGG OPUS格式 */
    WAV, /** < WAV格式 */
    MP3 /** < MP3格式 */
}
