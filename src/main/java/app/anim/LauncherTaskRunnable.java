/*
 * Runs one of nine launcher-side actions picked by the task id, casting the untyped payload and
 * target fields to whatever the chosen branch needs. Branches cover starting an activity,
 * answering a billing listener, applying a wallpaper file, removing a preference, padding a
 * sidebar, loading the device's videos, refreshing a weather clock, showing a crop view and, for
 * any id above 7, launching a particle effect in a scene2d stage. Most branches end silently when
 * their input is missing or fails to parse, so a task that did nothing gives no error.
 */
package app.anim;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import app.ads.ActionRunnable;
import app.loader.ImageListListener;
import app.particle.Particle;
import app.particle.ParticleScene;
import util.ListUtils;
import app.wallpaper.CropTask;
import app.widget.core.WeatherData;
import app.widget.core.WeatherLocation;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.n_2;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.gallery.imageselector.entry.Image;
import com.google.android.gms.internal.play_billing.zzai;
import com.welrovan.os14.launcher.DragLayer;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;

public final class LauncherTaskRunnable implements Runnable {
    public final int taskId;
    public final Object payload;
    public final Object target;

    public LauncherTaskRunnable(int i, Object payload, Object target) {
        this.taskId = i;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The boolean is never read; this constructor differs from the other only in argument order.
     */
    public LauncherTaskRunnable(Object target, int i, Object payload, boolean swapped) {
        this.taskId = i;
        this.target = target;
        this.payload = payload;
    }

    public final void run() {
        switch (this.taskId) {
            case 0:
                try {
                    ((Context) this.payload).startActivity((Intent) this.target);
                } catch (Exception e) {
                    // Errors from startActivity are printed and dropped, so the task always
                    // returns normally.
                    e.printStackTrace();
                }
                return;
            case 1:
                com.android.billingclient.api.a_2 billingSession = (com.android.billingclient.api.a_2) this.payload;
                com.android.billingclient.api.g billingResult = c0_2.m;
                billingSession.k(a0_2.a(24, 9, billingResult));
                ((n_2) this.target).a(billingResult, zzai.zzk());
                return;
            case 2:
                String str = (String) this.payload;
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(str);
                } catch (OutOfMemoryError | Exception e) {
                }
                if (bitmap != null) {
                    ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) this.target;
                    // The bitmap is cropped to the suggested size for this screen and set. That
                    // size is then saved both for this file path and as the general suggestion.
                    PointF wallpaperSuggest = WallpaperUtils.getWallpaperSuggest(themeApplyActivity.getResources(), (WindowManager) themeApplyActivity.getSystemService("window"));
                    WallpaperUtils.realSetWallpaper(themeApplyActivity, WallpaperUtils.cropWallpaperBitmap(bitmap, wallpaperSuggest, null), wallpaperSuggest);
                    WallpaperUtils.saveSpecialSuggestWallpaperDimension(themeApplyActivity, str, wallpaperSuggest);
                    WallpaperUtils.saveSuggestWallpaperDimension(themeApplyActivity);
                    return;
                }
                return;
            case 3:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.payload;
                String str2 = (String) this.target;
                // commit writes at once, so the key is gone before run returns.
                editor.remove(str2).commit();
                return;
            case 4:
                Context context = (Context) this.payload;
                // The padding is only applied when the context is the Launcher and its drag layer
                // reports insets. The content then gets bottom padding equal to the bottom inset.
                if (context instanceof Launcher) {
                    DragLayer dragLayer = ((Launcher) context).getDragLayer();
                    if (dragLayer != null && dragLayer.getInsets() != null) {
                        ((SidebarLayoutCustom) this.target).contentView.setPadding(0, 0, 0, dragLayer.getInsets().bottom);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Context context2 = (Context) this.payload;
                try {
                    Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    Objects.toString(videoUri);
                    ContentResolver contentResolver = context2.getContentResolver();
                    Cursor videoCursor = null;
                    try {
                        // Rows come back oldest first by date_added. If the query throws, the
                        // cursor stays null and an empty list is delivered.
                        videoCursor = contentResolver.query(videoUri, new String[]{"_data", "title", "date_added", "_id", "duration"}, null, null, "date_added");
                    } catch (Exception ignored) {
                    }

                    ArrayList<Image> videoImages = new ArrayList<>();
                    if (videoCursor != null) {
                        while (videoCursor.moveToNext()) {
                            int dataColumn = videoCursor.getColumnIndex("_data");
                            String videoPath = videoCursor.getString(dataColumn);
                            // Rows with a null or empty path are skipped.
                            if (TextUtils.isEmpty(videoPath)) continue;

                            // file extension after the last dot
                            int experSplitIdx = videoPath.lastIndexOf(".");
                            // A path with no dot gives lastIndexOf -1, so the whole path becomes
                            // the extension and the row is dropped.
                            String exper = videoPath.substring(experSplitIdx + 1);
                            if (!exper.equals("mp4") && !exper.equals("mkv") && !exper.equals("avi") && !exper.equals("dat") &&
                                    !exper.equals("asf") && !exper.equals("mov") && !exper.equals("flv") && !exper.equals("f4v") &&
                                    !exper.equals("rmvb") && !exper.equals("ts") && !exper.equals("vob") && !exper.equals("webm")) {
                                exper.equals("wmv");
                            }
                            // Only these thirteen lower-case extensions are kept; the match is
                            // case-sensitive, so "clip.MP4" is skipped.
                            if (exper.equals("mp4") || exper.equals("mkv") || exper.equals("webm") || exper.equals("avi") ||
                                    exper.equals("dat") || exper.equals("asf") || exper.equals("mov") || exper.equals("flv") ||
                                    exper.equals("f4v") || exper.equals("rmvb") || exper.equals("ts") || exper.equals("vob") ||
                                    exper.equals("wmv")) {
                                int titleColumn = videoCursor.getColumnIndex("title");
                                String title = videoCursor.getString(titleColumn);
                                int dateAddedColumn = videoCursor.getColumnIndex("date_added");
                                long dateAdded = videoCursor.getLong(dateAddedColumn);
                                int durationColumn = videoCursor.getColumnIndex("duration");
                                long duration = videoCursor.getLong(durationColumn);
                                int videoIdColumn = videoCursor.getColumnIndex("_id");
                                long videoId = videoCursor.getLong(videoIdColumn);
                                // The content URI is the external video URI with this row's _id
                                // appended.
                                Uri contentUri = ContentUris.withAppendedId(videoUri, videoId);
                                videoImages.add(new Image(videoPath, dateAdded, title, duration, contentUri));
                            }
                        }
                        videoCursor.close();
                    }
                    // Reversing the ascending query order puts the newest video first.
                    Collections.reverse(videoImages);

                    ImageListListener imageListListener = (ImageListListener) this.target;
                    imageListListener.onImagesLoaded(com.bumptech.glide.g.h(context2, videoImages, true));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 6:
                SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) this.target;
                WeatherData weatherData = null;
                try {
                    weatherData = com.bumptech.glide.g.w0((String) this.payload, samsungWeatherClockView.location);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                if (weatherData != null) {
                    WeatherLocation weatherLocation = samsungWeatherClockView.location;
                    long now = ListUtils.now();
                    // Without a location on the view nothing is saved or redrawn.
                    if (weatherLocation != null) {
                        StringBuilder sb = new StringBuilder();
                        // Only the unit "C" converts the value through formatCelsius; any other or
                        // missing unit appends the raw value with °F.
                        if (TextUtils.equals(samsungWeatherClockView.prefs.getString("unit", ""), "C")) {
                            // In Celsius mode a missing temperature ends the task before anything
                            // is saved.
                            if (((String) weatherData.getTemperature().value) == null) return;
                            String celsiusTemp = WidgetWeatherActivity.formatCelsius((String) weatherData.getTemperature().value);
                            sb.append(celsiusTemp);
                            sb.append("\u00b0C");
                        } else {
                            sb.append((String) weatherData.getTemperature().value);
                            sb.append("\u00b0F");
                        }
                        int[] icons = WeatherData.getIconRes();
                        int[] colors = WeatherData.getColors();
                        // Caps the index at 48. A missing, non-numeric or negative index returns
                        // before anything is saved.
                        int recognizeIconIndex;
                        try {
                            // The icon and color arrays are read at this index, so each needs at
                            // least 49 entries for index 48 to be valid. For example, "60" gives
                            // 48.
                            recognizeIconIndex = Math.min(48, Integer.parseInt((String) weatherData.getTemperature().index));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (recognizeIconIndex < 0) return;
                        // A zero time is read once more before it is stored.
                        if (now == 0) {
                            now = ListUtils.now();
                        }
                        android.content.SharedPreferences.Editor editor2 = samsungWeatherClockView.prefs.edit();
                        // The update time and the location are both written through the same
                        // editor.
                        WidgetWeatherActivity.saveLastUpdate(now, editor2);
                        weatherLocation.temperatureText = sb.toString();
                        weatherLocation.iconRes = icons[recognizeIconIndex];
                        weatherLocation.iconIndex = recognizeIconIndex;
                        weatherLocation.color = colors[recognizeIconIndex];
                        weatherLocation.high = weatherData.highTemp;
                        weatherLocation.low = weatherData.lowTemp;
                        ArrayList forecastList = weatherData.hourlyList;
                        // A missing or empty hourly list keeps the forecasts already on the
                        // location; the daily list below works the same way.
                        if (ListUtils.isNotEmpty(forecastList)) {
                            weatherLocation.hourlyForecasts = forecastList;
                        }
                        ArrayList dailyForecastList = weatherData.dailyList;
                        if (ListUtils.isNotEmpty(dailyForecastList)) {
                            weatherLocation.dailyForecasts = dailyForecastList;
                        }
                        WidgetWeatherActivity.saveLocation(weatherLocation, editor2);
                        // View.post runs the follow-up action on the view's UI thread after the
                        // saved data is in place.
                        samsungWeatherClockView.post(new ActionRunnable(samsungWeatherClockView, 20));
                        return;
                    }
                    return;
                }
                return;
            case 7:
                WallpaperCropActivity wallpaperCropActivity = (WallpaperCropActivity) this.target;
                CropTask item = (CropTask) this.payload;
                // The task is compared by identity, so a crop task that is no longer the current
                // one changes nothing.
                if (wallpaperCropActivity.g == item) {
                    wallpaperCropActivity.b.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                ParticleScene particleScene = (ParticleScene) this.target;
                // No effect starts while the scene is paused, has no particle texture or has no
                // textures loaded.
                if (!particleScene.paused && particleScene.particleTexture != null && !particleScene.textures.isEmpty()) {
                    // (int)(Math.random() * 5 + 1) gives 1 to 5, capped at the last index. With
                    // three textures a roll of 4 picks index 2, so index 0 is used only when the
                    // list holds one texture.
                    Texture texture = (Texture) particleScene.textures.get(Math.min(particleScene.textures.size() - 1, (int) ((Math.random() * 5.0d) + 1.0d)));
                    Actor crackImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(texture);
                    // Both images start off screen; the particle image is also hidden until its
                    // delay ends.
                    crackImage.setPosition((float) Gdx.graphics.getWidth(), -1000.0f);
                    Actor particleImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(particleScene.particleTexture);
                    particleImage.setPosition(-1000.0f, -1000.0f);
                    particleImage.addAction(Actions.visible(false));
                    particleScene.stage.addActor(crackImage);
                    particleScene.stage.addActor(particleImage);
                    crackImage.setSize(17.0f, 90.0f);
                    crackImage.toFront();
                    particleImage.setSize(800.0f, 800.0f);
                    particleImage.toFront();
                    int[] iArr = (int[]) this.payload;
                    double touchX = iArr[0];
                    double touchY = iArr[1];
                    double centerX = Gdx.graphics.getWidth() / 2;
                    double distanceX;
                    if (touchX >= centerX) {
                        distanceX = touchX - centerX;
                    } else {
                        distanceX = centerX - touchX;
                    }
                    // Flight time is the distance from the bottom center to the touch point
                    // divided by the scene scale. For example, width 1080 gives center 540; touch
                    // (840, 400) is 500 away, and with scale 1000 the flight takes 0.5 s.
                    float flightTime = (float) ((float) Math.sqrt(distanceX * distanceX + touchY * touchY) / particleScene.scale);
                    double pointX = iArr[0];
                    double pointY = iArr[1];
                    double stageCenterX = particleScene.stage.getWidth() / 2.0;
                    double angle;
                    // The rotation is in degrees, measured from straight up. For example, stage
                    // center 540 and point (840, 300) give atan2(300, 300) = 45°, so the angle is
                    // 315. A point left of center keeps the positive angle, and a point straight
                    // above gives 0.
                    if (pointX > stageCenterX) {
                        angle = 360.0d - Math.atan2(pointX - stageCenterX, pointY) * 180.0d / 3.141592653589793d;
                    } else if (pointX < stageCenterX) {
                        angle = Math.atan2(stageCenterX - pointX, pointY) * 180.0d / 3.141592653589793d;
                    } else {
                        angle = 0.0d;
                    }
                    boolean shouldFlip = angle <= 90.0d;
                    crackImage.setRotation((float) angle);
                    double endX = iArr[0];
                    double endY = iArr[1];
                    // This converts the rotation to the angle used for the tip offset. In the 315
                    // example, angles over 90 use angle - 270, which is 45°, and angles of 90 or
                    // less use 90 - angle.
                    double radians = (angle > 90.0d ? angle - 270.0d : 90.0d - angle) * 3.141592653589793d / 180.0d;
                    double sin = Math.sin(radians);
                    double cos = Math.cos(radians);
                    // end position of the rotated 17x90 crack image relative to the touch point
                    double[] destination;
                    if (shouldFlip) {
                        destination = new double[]{endX + (cos * 90.0d - 8.5d * sin), endY - (8.5d * cos + sin * 90.0d)};
                    } else {
                        destination = new double[]{endX - (cos * cos * 17.0d / 2.0d / sin + 90.0d * cos + 8.5d / sin),
                                endY - (sin * 90.0d - 8.5d * cos)};
                    }
                    // Once the stage holds more than 100 actors, the oldest 50 are removed to keep
                    // it from growing without end.
                    if (particleScene.stage.getActors().size > 100) {
                        particleScene.stage.getActors().removeRange(0, 50);
                    }
                    // The crack is hidden, jumps to the bottom center, reappears and then moves to
                    // its end point over flightTime. It is hidden and removed when it arrives.
                    crackImage.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.moveTo(particleScene.stage.getWidth() / 2.0f, 0.0f), Actions.fadeIn(0.0f), Actions.moveTo((float) destination[0], (float) destination[1], flightTime), Actions.fadeOut(0.0f), Actions.removeActor(crackImage)));
                    // The 800 x 800 particle image is centered on the touch point, 400 to each
                    // side. It stays invisible until flightTime passes, so it shows when the crack
                    // arrives, then fades over 0.01 s and is removed.
                    particleImage.addAction(Actions.sequence(Actions.moveTo(iArr[0] - 400.0f, iArr[1] - 400.0f), Actions.delay(flightTime, Actions.sequence(Actions.visible(true), Actions.fadeOut(0.01f), Actions.removeActor(particleImage)))));
                    // This second random 1 to 5 picks the particle file and is separate from the
                    // texture roll above. A non-empty particlePrefix makes the path with the other
                    // builder.
                    String valueOf = String.valueOf((int) ((Math.random() * 5.0d) + 1.0d));
                    String particlePath = android.support.v4.media.a_2.l("particle/b", valueOf, ".png");
                    String prefix = particleScene.particlePrefix;
                    if (!TextUtils.isEmpty(prefix)) {
                        particlePath = androidx.slice.compat.a_2.n(prefix, "/b", valueOf, ".png");
                    }
                    Gdx.graphics.getHeight();
                    if (particlePath != null && !particlePath.equals("")) {
                        // The particle is queued with a 2000 lifetime and the same flight time.
                        // Its position holds the payload array itself.
                        particleScene.spawnReady = false;
                        Particle particle = new Particle();
                        particle.path = particlePath;
                        particle.lifetime = 2000;
                        particle.duration = flightTime;
                        particle.position = iArr;
                        particleScene.particles.add(particle);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
