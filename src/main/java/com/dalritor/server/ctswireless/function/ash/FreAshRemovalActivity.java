/*
 * Plays a 165 Hz sine tone for five seconds on a background thread while the page shows a status
 * line. The UI handler shows the outcome after DURATION_MILLIS, whatever the thread is doing. The
 * tone is built once as one second of 16-bit samples and written SECONDS times to a streaming
 * AudioTrack. The only state the two threads share is stopped, which onDestroy sets.
 */
package com.dalritor.server.ctswireless.function.ash;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.dalritor.server.ctswireless.base.FreFeatureTaskActivity;

/**
 * Dust removal: a low tone through the speaker for a few seconds shakes the dust out of it.
 */
public final class FreAshRemovalActivity extends FreFeatureTaskActivity {
    public static final int SAMPLE_RATE = 44100;
    /**
     * A whole number of waves in one second, so the repeated second joins without a click.
     */
    public static final int FREQUENCY = 165;
    public static final int SECONDS = 5;
    public static final long DURATION_MILLIS = SECONDS * 1000L;

    /**
     * Set when the page goes: the tone stops after the second being played.
     */
    public volatile boolean stopped;

    @Override
    public String getPageTitle() {
        return "清理灰尘";
    }

    @Override
    public String getPageKey() {
        return "ash_removal_page";
    }

    @Override
    public void runTask() {
        showStatus("正在播放低频声波，请将音量调到最大…");
        new Thread(this::playTone, "ash-removal-tone").start();
        handler.postDelayed(() -> showOutcome("清理完成"), DURATION_MILLIS);
    }

    /**
     * Plays one second of the tone SECONDS times (16-bit mono PCM, written as it plays).
     */
    void playTone() {
        // Two bytes per mono sample: 44100 samples make 88200 bytes, exactly one second.
        byte[] second = new byte[SAMPLE_RATE * 2];
        for (int i = 0; i < SAMPLE_RATE; i++) {
            // Peak at 0.8 of full scale, about 26213. Sample i sits at phase 2π·165·i/44100, which
            // is a whole number of turns again at i = 44100.
            short sample = (short) (Math.sin(2 * Math.PI * FREQUENCY * i / SAMPLE_RATE) * Short.MAX_VALUE * 0.8);
            second[2 * i] = (byte) sample;
            second[2 * i + 1] = (byte) (sample >> 8);
        }
        int minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer holds at least 44100 bytes, half a second of this audio. In MODE_STREAM each
        // write blocks until its data fits, so the loop below keeps pace with playback.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, SAMPLE_RATE), AudioTrack.MODE_STREAM);
        try {
            track.play();
            for (int i = 0; i < SECONDS && !stopped; i++) {
                track.write(second, 0, second.length);
            }
            track.stop();
        } catch (IllegalStateException ignored) {
            // no audio output: nothing to play on
        } finally {
            track.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopped = true;
    }
}
