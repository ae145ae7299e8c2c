/*
 * Shows a seek bar tied to the ring volume: its range runs from 0 to the stream's maximum, it
 * starts at the current level, and each move sets the ring volume to the bar's position.
 */
package jp.talrolor.auto_volume_max;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;

public class VolumeActivity extends Activity {

    private AudioManager mAudio;
    private SeekBar SB;
  
  @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.volume);
       
      
      mAudio = (AudioManager) getSystemService(AUDIO_SERVICE);
      
      SeekBar SB;
      SB = findViewById(R.id.SeekBar1);
      
      int maxVol = mAudio.getStreamMaxVolume(AudioManager.STREAM_RING);
      int streamVolume = mAudio.getStreamVolume(AudioManager.STREAM_RING);
      
      SB.setMax(maxVol);
      // Progress is set before the listener is attached, so this starting value does not trigger a
      // volume change.
      SB.setProgress(streamVolume);
      
      SB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          // Every progress change sets the ring volume directly and plays a sound at the new
          // level.
          public void onProgressChanged(SeekBar seekBar,
                  int progress, boolean fromUser) {
              // 音量調整をおこなう
              mAudio.setStreamVolume(AudioManager.STREAM_RING, progress, AudioManager.FLAG_PLAY_SOUND);
          }

          public void onStartTrackingTouch(SeekBar seekBar) {
          }

          public void onStopTrackingTouch(SeekBar seekBar) {
          }
      });

    }
}
