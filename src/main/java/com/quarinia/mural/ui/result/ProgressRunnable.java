/*
 * Runnable posted by the save task's progress callback; it passes the first reported tile index to
 * the activity's updateProgress, reached through the task.
 */
package com.quarinia.mural.ui.result;

class ProgressRunnable implements Runnable {
    final ObscuraGridResultActivity.SaveImagesTask task;
    final Integer[] progressValues;

    ProgressRunnable(ObscuraGridResultActivity.SaveImagesTask task, Integer[] progressValues) {
        this.task = task;
        this.progressValues = progressValues;
    }

    public void run() {
        task.activity.updateProgress(progressValues[0]);

    }
}
