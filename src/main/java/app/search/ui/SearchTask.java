/*
 * Runs one of three jobs on a SearchActivity, chosen by mode. Mode 0 makes the scroll view visible
 * and hands the activity's top sites to their adapter. Mode 1 saves the hot word count to the
 * default preferences. Any other mode loads hot words and then top sites, using cached files when
 * they are usable and starting requests otherwise. View updates from that path are posted back
 * through runOnUiThread, including a new SearchTask in mode 0.
 */
package app.search.ui;

import app.ads.TaskRunnable;
import app.ads.TopSitesTask;

import app.calendar.FileUtils;

import app.handler.TaskDispatcher;

import app.listener.TaskRunner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.g;
import com.example.search.SearchActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SearchTask implements Runnable {
   public final int mode;
   public final SearchActivity activity;

   public SearchTask(SearchActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0: {
            SearchActivity activity = this.activity;
            activity.searchViews.scrollView.setVisibility(View.VISIBLE);
            // The adapter is given the activity's list reference, and notifyDataSetChanged rebinds
            // every row because no per-item changes are reported.
            activity.topSitesAdapter.sites = activity.topSites;
            activity.topSitesAdapter.notifyDataSetChanged();
            break;
         }
         case 1: {
            SearchActivity activity = this.activity;
            int count = activity.hotWordCount;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            // commit writes synchronously, so this job returns only after the count is saved.
            editor.putInt("count_hotwords", count).commit();
            break;
         }
         default: {
            SearchActivity activity = this.activity;
            hotWords:
            {
               // Hot words are handled only when a config is present and either no extras are set
               // or the extras hold a non-empty country.
               if (activity.config != null && (activity.extras == null || !TextUtils.isEmpty(activity.extras.getString("country")))) {
                  File hotWordFile = FileUtils.getFile(activity, "HotWord.txt");
                  String cached = null;
                  if (hotWordFile != null) {
                     cached = FileUtils.readFile(hotWordFile);
                  }

                  stale:
                  {
                     if (!TextUtils.isEmpty(cached)) {
                        String now = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(System.currentTimeMillis()));
                        // A missing saved time falls back to a fixed past default, so the date
                        // check below always treats that cache as stale.
                        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("hotwords_time", "2017-01-01 00:00:00");

                        try {
                           String[] nowParts = now.split(" ");
                           String[] savedParts = saved.split(" ");
                           String[] nowDate = nowParts[0].split("-");
                           String[] savedDate = savedParts[0].split("-");
                           // Year, month and day are compared in turn. Any mismatch leaves the
                           // stale block and leads to a new request.
                           for (int i = 0; i < nowDate.length; i++) {
                              if (Integer.parseInt(nowDate[i]) != Integer.parseInt(savedDate[i])) {
                                 break stale;
                              }
                           }

                           // Seconds are never compared. A saved time ahead of now gives a
                           // negative difference, which keeps the cache.
                           String[] nowTime = nowParts[1].split(":");
                           String[] savedTime = savedParts[1].split(":");
                           // Hours and minutes are checked together: saved 10:00 and now 10:03
                           // gives a minute difference of 3, so hot words are requested again.
                           if ((Integer.parseInt(nowTime[0]) * 60 + Integer.parseInt(nowTime[1]))
                                 - (Integer.parseInt(savedTime[0]) * 60 + Integer.parseInt(savedTime[1])) > 2) {
                              break stale;
                           }
                        } catch (Exception ignored) {
                           // an unreadable timestamp keeps the cached hot words
                        }

                        // Reached when the cache is fresh or its timestamp could not be parsed.
                        // The cached text becomes hotWords, a UI-thread task with code 12 is
                        // posted, and the request below is skipped.
                        activity.hotWords = g.u0(cached);
                        activity.runOnUiThread(new TaskRunnable(activity, 12));
                        break hotWords;
                     }
                  }

                  // no cached hot words, or they are out of date: request them again
                  try {
                     // A UI-thread task with code 18 is posted before the request. An exception
                     // from either step is printed, and the top sites step still runs.
                     activity.runOnUiThread(new TaskRunner(activity, 18));
                     g.E("https://api.example/hot/gethotword.php", activity.extras, new TaskDispatcher(6, activity, activity));
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }

            // Top sites load whenever the search views exist, even when the hot word step was
            // skipped or failed.
            if (activity.searchViews != null) {
               try {
                  File topSitesFile = FileUtils.getFile(activity, "TopSites.txt");
                  String topSitesText = null;
                  if (topSitesFile != null) {
                     topSitesText = FileUtils.readFile(topSitesFile);
                  }

                  // Non-empty cached text becomes topSites and is shown by posting this task in
                  // mode 0. Otherwise a request is made with an empty Bundle.
                  if (!TextUtils.isEmpty(topSitesText)) {
                     activity.topSites = g.x0(topSitesText);
                     activity.runOnUiThread(new SearchTask(activity, 0));
                  } else {
                     g.E("https://api.example/hot/gethotsite.php", new Bundle(), new TopSitesTask(activity, 20));
                  }
               } catch (Exception e) {
                  // A failure while reading or requesting top sites is printed and ends the job
                  // without rethrowing.
                  e.printStackTrace();
               }
            }
            break;
         }
      }
   }
}
