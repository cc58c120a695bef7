/*
 * Saves the search engine picked in a radio group and shows that engine's icon. Each matched
 * checked id maps to one engine name and one icon resource. The name is stored under
 * "engine_style" in the preferences file of the same name, and the icon goes on the activity's
 * engineIcon view.
 */
package app.search.ui;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.example.search.R;
import com.example.search.SearchActivity;

public final class EngineStyleListener implements RadioGroup.OnCheckedChangeListener {
   public final SearchActivity activity;

   public EngineStyleListener(SearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checked) {
      SearchActivity searchActivity = this.activity;
      // The activity's prefs field is reassigned on every change, so later reads through that
      // field use this file.
      searchActivity.prefs = searchActivity.getSharedPreferences("engine_style", 0);
      SharedPreferences.Editor edit = searchActivity.prefs.edit();
      // Only this first case compares against a named id. An unmatched id writes no value, but the
      // empty edit is still committed below.
      if (checked == R.id.google) {
         edit.putString("engine_style", "google");
         searchActivity.engineIcon.setImageResource(2131233837);
      } else if (checked == 2131363767) {
         edit.putString("engine_style", "bing");
         searchActivity.engineIcon.setImageResource(2131233835);
      } else if (checked == 2131363768) {
         edit.putString("engine_style", "yahoo");
         searchActivity.engineIcon.setImageResource(2131233838);
      } else if (checked == 2131363770) {
         edit.putString("engine_style", "yadex");
         searchActivity.engineIcon.setImageResource(2131233839);
      } else if (checked == 2131363771) {
         edit.putString("engine_style", "duckduckgo");
         searchActivity.engineIcon.setImageResource(2131233836);
      } else if (checked == 2131363772) {
         edit.putString("engine_style", "baidu");
         searchActivity.engineIcon.setImageResource(2131233834);
      }

      // commit writes synchronously on the calling thread before it returns, unlike apply.
      edit.commit();
   }
}
