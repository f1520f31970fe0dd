/*
 * When playback completes, rewinds the player to position 0, so the next start plays from the
 * beginning rather than from the end.
 */
package com.SyraFen.HuanYuWorld.qrcodelib;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    PlaybackCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
