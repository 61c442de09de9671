/*
 * Callback for a cloud task's stages: init, file upload progress and tokens, task creation with an
 * id, processing progress, and the final result. Each outcome comes with an AIError.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface CloudTaskListener {
    void onInit(int statusCode, String message);

    void onTaskCreate(String requestToken, String taskId, AIError error);

    void onTaskProcess(String taskType, int progress, AIError error);

    void onTaskResult(String taskId, String result, AIError error);

    void onUploadFileProcess(String filePath, int progress);

    void onUploadFileResult(String requestToken, String accessToken, AIError error);
}
