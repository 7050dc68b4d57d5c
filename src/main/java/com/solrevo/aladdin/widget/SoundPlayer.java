/*
 * Caches SoundPool sound IDs per raw resource in a SparseIntArray; a first request loads the sound
 * and plays it from the load-complete callback, later requests play the cached ID straight away.
 */
package com.solrevo.aladdin.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short sounds of res/raw. Each sound is loaded the first time that it is asked for and
 * played once loaded; later plays start at once.
 */
public class SoundPlayer {
    private final Context context;
    /**
     * At most two sounds play at once, on the notification audio stream.
     */
    private final SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_NOTIFICATION, 0);
    private final SparseIntArray loaded = new SparseIntArray();

    public SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The volumes are 0..1; loop is the number of repeats (-1: for ever). */
    public void play(int rawRes, final float leftVolume, final float rightVolume, final int loop) {
        // SparseIntArray returns 0 for a missing key, so 0 is taken as a sound not yet requested.
        int soundId = loaded.get(rawRes);
        if (soundId != 0) {
            soundPool.play(soundId, leftVolume, rightVolume, 1, loop, 1f);
            return;
        }
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Status 0 means the load succeeded; otherwise nothing is played.
                if (status == 0) {
                    pool.play(sampleId, leftVolume, rightVolume, 1, loop, 1f);
                }
            }
        });
        // The ID is stored as soon as load returns, before loading ends, so later calls take the
        // first branch.
        loaded.put(rawRes, soundPool.load(context, rawRes, 1));
    }
}
