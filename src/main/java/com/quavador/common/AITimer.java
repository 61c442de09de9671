/*
 * Keeps one shared Timer and at most one pending task per string tag. Starting a task under a tag
 * cancels and replaces any earlier task with that tag, and cancelTimer drops a task by its tag.
 */
package com.quavador.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 管理Timer，每个TimerTask只有一个实例，若以存在则会取消先前实例，触发最新实例的事件
 */
public class AITimer extends Timer {
    private static volatile AITimer mTimer;
    private static Map<String, TimerTask> tasks = new HashMap<String, TimerTask>();

    private AITimer() {
    }

    /**
     * Uses double-checked locking on the volatile field. The declared return type is Timer, so
     * callers must cast to AITimer to reach startTimer and cancelTimer.
     */
    public static Timer getInstance() {
        if (mTimer == null) {
            synchronized (AITimer.class) {
                if (mTimer == null) {
                    mTimer = new AITimer();

                }
            }
        }


        return mTimer;

    }


    public void cancelTimer(String tag) {


        TimerTask task = tasks.get(tag);
        if (task != null) {
            task.cancel();
            tasks.remove(tag);
        }
    }

    public void startTimer(TimerTask task, String tag, int delay) {

        TimerTask previousTask = tasks.get(tag);
        if (previousTask != null) {
            previousTask.cancel();
            tasks.remove(tag);
        }

        tasks.put(tag, task);
        try {
            // A task that has already run stays mapped until it is replaced or cancelled. If
            // schedule throws, the task is still left in the map.
            mTimer.schedule(task, delay);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
