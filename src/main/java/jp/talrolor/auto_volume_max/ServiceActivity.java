/*
 * Runs as a started service that watches the proximity sensor, raises the ring volume while the
 * sensor is covered, and restores the earlier volume once it is uncovered. onStartCommand
 * registers the service as a sensor listener and posts an ongoing notification with id 1.
 * onSensorChanged changes the volume and keeps the earlier level in volumeBeforeCovered. onDestroy
 * unregisters the listener and cancels notification 1. Binding is not supported, so only start and
 * stop calls control the service.
 */
package jp.talrolor.auto_volume_max;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

public class ServiceActivity extends Service implements SensorEventListener{

@Override
public void onAccuracyChanged(Sensor sensor, int accuracy) {
}

@Override
public void onSensorChanged(SensorEvent event) {
  //センサーの種類によって処理を分ける
  int type = event.sensor.getType();
  // The accelerometer is also registered, but its events fail this check and are ignored.
  if(type == Sensor.TYPE_PROXIMITY){

// A reading below 1 counts as covered; for example, a reading of 0 raises the volume and a reading
// of 5 restores it.
if(event.values[0] < 1){
              //近接: 着信音量を最大にする
              Log.d(TAG, "ON3");
              AudioManager am = (AudioManager)getSystemService( AUDIO_SERVICE );
              // The level is saved only when nothing is saved yet, so repeated covered readings do
              // not overwrite the old level with the raised one: with ring volume 4, the first
              // covered event saves 4, and later ones leave it at 4.
              if(volumeBeforeCovered < 0) volumeBeforeCovered = am.getStreamVolume(AudioManager.STREAM_RING);
              am.setStreamVolume(AudioManager.STREAM_RING, 30, 0);
             
           }else{
               
               Log.d(TAG, "ON4");
              //離れた: 着信音量を戻す
              AudioManager am = (AudioManager)getSystemService( AUDIO_SERVICE );
              // An uncovered reading with nothing saved changes nothing; after a restore, the
              // reset to -1 lets the next covering save a fresh level.
              if(volumeBeforeCovered >= 0) am.setStreamVolume(AudioManager.STREAM_RING, volumeBeforeCovered, 0);
              volumeBeforeCovered = -1;
             
          }
  }
}


private final String TAG = "SimpleService";
private SensorManager manager ;
private Sensor sensor ;
private SensorEventListener listener ;
private List<Sensor> list ;
private Sensor AccelerometerSensor;
// Ring volume from before the sensor was covered, restored when it is uncovered; -1 while not raised.
private int volumeBeforeCovered = -1;
 private long b_time;
   private float b_value;

    static final Uri  PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    static final Uri  CONTENT_URI       = Uri.parse("content://telephony/carriers");

  
@Override
public void onCreate() {    //サービス作成時に呼び出される
super.onCreate();

Log.i(TAG, "Create");
}
@Override
public int onStartCommand(Intent intent, int flags, int startId) {    //サービス開始時に呼び出される

Log.i(TAG, "Start");

//近接センサーの処理
manager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
AccelerometerSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
manager.registerListener(this, AccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);


List<Sensor>list = manager.getSensorList(Sensor.TYPE_PROXIMITY);
if( list.size() > 0 ){
  Sensor s = list.get(0);
  manager.registerListener(this, s, SensorManager.SENSOR_DELAY_NORMAL);
}




Toast toast = Toast.makeText(this, "作動開始", Toast.LENGTH_SHORT);
toast.show();

            NotificationManager mgr;
            mgr = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

            Context context = getApplicationContext();
String ticker = context.getString(R.string.app_name);
Notification n = new Notification(R.drawable.ic_launcher, ticker, System.currentTimeMillis());

Intent i = new Intent(context.getApplicationContext(), MainActivity.class);
PendingIntent pi = PendingIntent.getActivity(context, 0, i, 0);
n.setLatestEventInfo(context.getApplicationContext(), "Auto-Volume-Max", "作動中", pi);

// The ongoing flag stops the user from clearing the notification; tapping it opens the settings
// screen through the pending intent.
n.flags = Notification.FLAG_ONGOING_EVENT;


mgr.notify(1, n);


// If the system kills the process, it restarts the service and passes the last intent again.
return START_REDELIVER_INTENT;

}

@Override
public IBinder onBind(Intent intent) {  //サービス接続時に呼び出される
return null;
}
@Override
public void onDestroy() {
super.onDestroy();
Log.i(TAG, "Destroy");
// Stops all sensor callbacks to this listener, for both the proximity sensor and the
// accelerometer.
manager.unregisterListener(this);

Toast toast = Toast.makeText(this, "停止", Toast.LENGTH_SHORT);
toast.setGravity(Gravity.BOTTOM,0,120);
toast.show();


NotificationManager mgr;
mgr = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

Context context = getApplicationContext();

String ticker = context.getString(R.string.app_name);
Notification n = new Notification(R.drawable.ic_launcher1, ticker, System.currentTimeMillis());

//通知をキャンセルする
mgr.cancel(1);
}
}
