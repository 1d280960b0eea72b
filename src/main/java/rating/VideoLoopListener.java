/*
 * Once the MediaPlayer is prepared, sets it to loop so the video restarts each time it reaches its
 * end.
 */
package rating;

import android.media.MediaPlayer;

public final class VideoLoopListener implements MediaPlayer.OnPreparedListener {
    public VideoLoopListener() {
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
