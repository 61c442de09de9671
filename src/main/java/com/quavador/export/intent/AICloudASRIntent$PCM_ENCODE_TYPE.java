package com.quavador.export.intent;

/**
 * 上传PCM音频压缩格式
 */
public enum AICloudASRIntent$PCM_ENCODE_TYPE {
    /**
     * Five upload formats. OPUS is here but not in the realtime LASR enum.
     */
    OGG, /** < OGG格式 */
    OGG_OPUS, /** < OGG OPUS格式 */
    WAV, /** < WAV格式 */
    MP3, /** < MP3格式 */
    OPUS /** < OPUS格式 */
}
