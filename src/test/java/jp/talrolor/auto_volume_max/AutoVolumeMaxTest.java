/*
 * Drives the app under Robolectric the way a user would. The launcher intent opens MainActivity,
 * and taps on its preference rows start or stop ServiceActivity or open VolumeActivity and
 * Explanation. Each test then checks sensor listeners, toasts, the notification or the ring stream
 * volume through the shadows of the system services. setUp runs before every test and always
 * provides an accelerometer. Tests that need a proximity sensor add it before switching the
 * service on, so it is present when the service registers its listeners.
 */
package jp.talrolor.auto_volume_max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.widget.SeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, run as the app joins itself: launcher, rows, the service they start. */
@RunWith(RobolectricTestRunner.class)
public class AutoVolumeMaxTest {

  private Application app;
  private AudioManager audio;
  private ShadowSensorManager sensors;
  /**
   * JUnit builds a new test instance for each test method, so every test gets fresh sensor
   * objects.
   */
  private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
  private final Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Starting an activity that the manifest does not declare then fails, as on a phone.
    shadowOf(app).checkActivities(true);
    audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // The default maximum of 7 would cap 30 down to 7.
    shadowOf(audio).setStreamMaxVolume(40);
    // The shadow records which listeners are registered, so tests can both feed readings in and
    // ask who is listening.
    sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    sensors.addSensor(accelerometer);
  }

  private MainActivity launch() {
    // Going through the launcher intent checks that the manifest marks MainActivity as the launch
    // entry, instead of building the activity directly.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // setup() drives the activity through create, start and resume, so the preference screen is
    // filled before any row is tapped.
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  /** Taps the row with the given key as the list does. */
  private void tap(MainActivity activity, String key) {
    PreferenceScreen screen = activity.getPreferenceScreen();
    // Rows are matched by identity against the adapter items to find the position that onItemClick
    // needs, so the position is looked up rather than assumed.
    for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
      if (screen.getRootAdapter().getItem(i) == activity.findPreference(key)) {
        // Parent and view are passed as null; the position picks the preference that gets clicked.
        screen.onItemClick(null, null, i, i);
        return;
      }
    }
    // Reaching here means no row on screen carries the key, so the test fails and names it.
    throw new AssertionError("no row " + key);
  }

  /** Switches the service on from the settings screen and runs the service it asked for. */
  private ServiceController<ServiceActivity> switchOn(MainActivity activity) {
    tap(activity, MainActivity.KEY);
    // The tap must have started a service, and the next started intent is the one it sent.
    Intent started = shadowOf(app).getNextStartedService();
    // Resolving through the package manager checks that the intent reaches ServiceActivity as the
    // manifest declares it.
    assertEquals(ServiceActivity.class.getName(),
        app.getPackageManager().resolveService(started, 0).serviceInfo.name);
    ServiceController<ServiceActivity> service =
        Robolectric.buildService(ServiceActivity.class, started).create();
    // START_REDELIVER_INTENT tells the system to restart the service with the same intent if it is
    // killed; start id 1 marks the first start.
    assertEquals(Service.START_REDELIVER_INTENT, service.get().onStartCommand(started, 0, 1));
    return service;
  }

  private void sense(Sensor sensor, float value) {
    // The reading goes in values[0], which is the distance for a proximity sensor; the other two
    // values are zero.
    sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {value, 0, 0}).build(),
        sensor);
  }

  private int ringVolume() {
    return audio.getStreamVolume(AudioManager.STREAM_RING);
  }

  @Test
  public void launcherOpensSettingsScreenWithItsRows() {
    MainActivity activity = launch();
    // The master switch must be a checkbox, since later tests read its checked state.
    assertTrue(activity.findPreference(MainActivity.KEY) instanceof CheckBoxPreference);
    assertNotNull(activity.findPreference(MainActivity.KEY2));
    assertNotNull(activity.findPreference(MainActivity.KEY3));
    assertNotNull(activity.findPreference(MainActivity.KEY4));
  }

  @Test
  public void switchOnStartsServiceThatRegistersToastsAndNotifies() {
    sensors.addSensor(proximity);
    MainActivity activity = launch();
    ServiceActivity service = switchOn(activity).get();

    assertTrue(((CheckBoxPreference) activity.findPreference(MainActivity.KEY)).isChecked());
    assertTrue(sensors.hasListener(service, accelerometer));
    assertTrue(sensors.hasListener(service, proximity));
    assertEquals("作動開始", ShadowToast.getTextOfLatestToast());
    // Id 1 is the notification id checked here; the switch-off test expects nothing left under the
    // same id.
    Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotification(1);
    assertEquals(R.drawable.ic_launcher, n.icon);
    assertEquals("Auto-Volume-Max", n.tickerText.toString());
    assertEquals("Auto-Volume-Max", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("作動中", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // The ongoing flag keeps the notification in place while the service runs.
    assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertEquals(MainActivity.class.getName(),
        shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
  }

  @Test
  public void proximityBelowOneCentimetreRaisesRingVolumeElseRestoresIt() {
    sensors.addSensor(proximity);
    switchOn(launch());
    // 5 is the user's level; the raised level of 30 differs from both 5 and the stream maximum of
    // 40.
    audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);

    // An accelerometer reading on its own leaves the ring volume unchanged.
    sense(accelerometer, 0f);
    assertEquals(5, ringVolume());
    // The first reading, uncovered, leaves the user's volume alone.
    sense(proximity, 1f);
    assertEquals(5, ringVolume());
    // 0.99 lies below 1, so the sensor counts as covered and the ring volume goes from 5 to 30.
    sense(proximity, 0.99f);
    assertEquals(30, ringVolume());
    // Covering at 0 and then uncovering at 1 returns the volume to the 5 it had before.
    sense(proximity, 0f);
    sense(proximity, 1f);
    assertEquals(5, ringVolume());
  }

  @Test
  public void withoutProximitySensorOnlyAccelerometerIsRegistered() {
    ServiceActivity service = switchOn(launch()).get();
    assertTrue(sensors.hasListener(service, accelerometer));
    // Exactly one listener means nothing else was registered when no proximity sensor exists.
    assertEquals(1, sensors.getListeners().size());
  }

  @Test
  public void switchOffStopsServiceWhichUnregistersAndCancels() {
    sensors.addSensor(proximity);
    MainActivity activity = launch();
    ServiceController<ServiceActivity> service = switchOn(activity);

    // A second tap on the same row unchecks it and must ask for the service to stop.
    tap(activity, MainActivity.KEY);
    assertFalse(((CheckBoxPreference) activity.findPreference(MainActivity.KEY)).isChecked());
    Intent stopped = shadowOf(app).getNextStoppedService();
    assertEquals(ServiceActivity.class.getName(), stopped.getComponent().getClassName());
    // The shadow only records the stop request; destroy() runs onDestroy so its cleanup can be
    // checked.
    service.destroy();
    assertFalse(sensors.hasListener(service.get()));
    assertEquals("停止", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotification(1));
  }

  @Test
  public void volumeRowOpensBarOverRingStreamThatSetsVolume() {
    audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    MainActivity activity = launch();
    tap(activity, MainActivity.KEY2);
    Intent next = shadowOf(activity).getNextStartedActivity();
    VolumeActivity volume = Robolectric.buildActivity(VolumeActivity.class, next).setup().get();

    SeekBar bar = (SeekBar) volume.findViewById(R.id.SeekBar1);
    // The bar's range follows the stream maximum of 40 set in setUp, and its start follows the
    // current ring volume; opening the screen leaves the volume unchanged.
    assertEquals(40, bar.getMax());
    assertEquals(5, bar.getProgress());
    assertEquals(5, ringVolume());
    // Moving the bar writes straight to the ring stream.
    bar.setProgress(12);
    assertEquals(12, ringVolume());
  }

  @Test
  public void helpRowOpensScreenWhoseButtonClosesIt() {
    MainActivity activity = launch();
    tap(activity, MainActivity.KEY3);
    Intent next = shadowOf(activity).getNextStartedActivity();
    Explanation help = Robolectric.buildActivity(Explanation.class, next).setup().get();

    help.findViewById(R.id.Button1).performClick();
    // The button finishes its own activity.
    assertTrue(help.isFinishing());
  }

  @Test
  public void closeRowFinishesScreenAndLeavesServiceRunning() {
    MainActivity activity = launch();
    ServiceActivity service = switchOn(activity).get();

    tap(activity, MainActivity.KEY4);
    assertTrue(activity.isFinishing());
    // Null means the close row sent no stop request, and the service keeps its accelerometer
    // listener.
    assertNull(shadowOf(app).getNextStoppedService());
    assertTrue(sensors.hasListener(service, accelerometer));
  }
}
