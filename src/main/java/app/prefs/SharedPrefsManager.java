/*
 * Serves two separate roles through the same untyped fields, and the casts in each method assume
 * one role. Through getInstance it is a process-wide preferences cache: named SharedPreferences
 * and their Editors are opened once and kept in maps, and writes are staged on the shared editor
 * and then committed either inline off the main thread or posted to a background HandlerThread.
 * Through the no-argument constructor it acts as an HTTP request builder: setUrl, setMethod and
 * the header and tag setters fill the fields, and build passes the builder to m0 once a URL is
 * set.
 */
package app.prefs;

import app.ads.ActionRunnable;

import app.listener.TaskRunner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.Looper;

import app.anim.ActionTask;
import app.anim.LauncherTaskRunnable;

import com.bumptech.glide.e_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lc.a0_2;
import lc.m0;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.RequestBody;

public final class SharedPrefsManager {
    /**
     * The role decides each field's type: store is the name-to-SharedPreferences map or the parsed
     * URL, context is the application Context or the request body, handler is the PrefsHandler or
     * the type-keyed tag map, method is the name-to-Editor map or the method string, and headers
     * is the name-to-Integer map or a Headers.Builder.
     */
    public Object store;
    public Object context;
    public Object handler;
    public Serializable method;
    public Object headers;

    public SharedPrefsManager() {
        // The tag map starts as an immutable empty map; putTyped swaps in a mutable one before its
        // first insert.
        handler = Collections.emptyMap();
        method = "GET";
        headers = new Headers.Builder();
    }

    // Leaves all fields unset; getInstance fills them for the preferences role
    public SharedPrefsManager(int i) {}

    /**
     * Set by the first getInstance call and returned unchanged on every later call.
     */
    public static SharedPrefsManager instance = null;

    public static SharedPrefsManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the long-lived singleton does not hold on
            // to an Activity.
            Context applicationContext = context.getApplicationContext();
            SharedPrefsManager instance = new SharedPrefsManager(0);
            HandlerThread thread = new HandlerThread("prefs_thread");
            instance.store = new HashMap<String, SharedPreferences>();
            instance.method = new HashMap<String, SharedPreferences.Editor>();
            instance.headers = new HashMap<String, Integer>();
            instance.context = applicationContext.getApplicationContext();
            // The thread must be started before getLooper, which returns null for a thread that
            // has not been started.
            thread.start();
            instance.handler = new PrefsHandler(thread.getLooper());
            return SharedPrefsManager.instance = instance;
        }
        return instance;
    }

    public static String getPreferencesName(Context context) {
        // With package "com.example.app" this gives "com.example.app_preferences", the file name
        // used by the platform's default shared preferences.
        return context.getPackageName() + "_preferences";
    }

    /**
     * Only stages the change on the editor; types outside the six listed are skipped silently, and
     * nothing is written until a commit.
     */
    public static void putValue(SharedPreferences.Editor editor, Object data, String key) {
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Set) {
            editor.putStringSet(key, (Set) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        }
    }

    public boolean getBoolean(String prefs, String key, boolean defaultValue) {
        HashMap<String, SharedPreferences> map = (HashMap<String, SharedPreferences>) store;
        SharedPreferences sharedPreferences = map.get(prefs);
        if (sharedPreferences == null) {
            // Mode 0 is private mode; the instance is cached so later reads of the same name reuse
            // it.
            sharedPreferences = ((Context) context).getSharedPreferences(prefs, 0);
            map.put(prefs, sharedPreferences);
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public SharedPreferences.Editor getEditor(String name) {
        HashMap<String, SharedPreferences.Editor> editors = (HashMap<String, SharedPreferences.Editor>) method;
        // One editor per name is kept and reused, so changes staged by different callers pile up
        // on it until a commit writes them together.
        SharedPreferences.Editor editor = editors.get(name);
        if (editor == null) {
            HashMap<String, SharedPreferences> prefsMap = (HashMap<String, SharedPreferences>) store;
            SharedPreferences prefs = prefsMap.get(name);
            if (prefs == null) {
                prefs = ((Context) context).getSharedPreferences(name, 0);
                prefsMap.put(name, prefs);
            }
            editor = prefs.edit();
            editors.put(name, editor);
        }
        return editor;
    }

    public Set getMultiUserIds() {
        HashMap<String, SharedPreferences> map = (HashMap<String, SharedPreferences>) store;
        SharedPreferences prefs = map.get("mutli_user_pref");
        if (prefs == null) {
            prefs = ((Context) context).getSharedPreferences("mutli_user_pref", 0);
            map.put("mutli_user_pref", prefs);
        }
        // Falls back to a new empty set when no id_set is stored.
        return prefs.getStringSet("id_set", new HashSet());
    }

    public String getStringByResId(int resId, String prefs, String key) {
        // The default comes from a string resource and is used only when the key is absent.
        return getString2(prefs, key, ((Context) context).getResources().getString(resId));
    }

    public String getString2(String prefs, String key, String defaultValue) {
        HashMap<String, SharedPreferences> map = (HashMap<String, SharedPreferences>) store;
        SharedPreferences sharedPreferences = map.get(prefs);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) context).getSharedPreferences(prefs, 0);
            map.put(prefs, sharedPreferences);
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    public void applyPreferences(String prefsName) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        // A worker thread commits synchronously here; on the main thread the editor is instead
        // posted to the prefs thread in an ActionRunnable.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            editor.commit();
        } else {
            ((PrefsHandler) handler).post(new ActionRunnable(editor, 11));
        }
    }

    public void flush() {
        ((PrefsHandler) handler).post(new TaskRunner(this, 8));
    }

    public void putAndCommit(SharedPreferences.Editor editor, Object data, String key) {
        Object val = data;
        if (val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        } else if (val instanceof String) {
            editor.putString(key, (String) val);
        } else if (val instanceof Long) {
            editor.putLong(key, (Long) val);
        } else if (val instanceof Float) {
            editor.putFloat(key, (Float) val);
        } else if (val instanceof Set) {
            editor.putStringSet(key, (Set) val);
        } else if (val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        }

        // Off the main thread the commit runs directly; on it, the commit goes to the prefs thread
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            try {
                editor.commit();
            } catch (Exception ex) { }
        }
        else {
            ((PrefsHandler) this.handler).post(new ActionTask(editor, data, key));
        }
    }

    public void putBoolean(String prefs, String key, boolean data) {
        // Only stages the value; it persists once applyPreferences or a markAndPut call commits
        // the same name.
        putValue(getEditor(prefs), data, key);
    }

    public void markAndPutBoolean(String prefsName, String key, boolean data) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap<String, Integer>) headers).put(prefsName, 0);
        putAndCommit(editor, data, key);
    }

    public void markAndPutFloat(String prefsName, String key, float data) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap<String, Integer>) headers).put(prefsName, 0);
        putAndCommit(editor, data, key);
    }

    /**
     * Unlike putBoolean and putString, the value comes first here, then the preferences name and
     * key.
     */
    public void putInt(int data, String prefs, String key) {
        putValue(getEditor(prefs), data, key);
    }

    public void markAndPutInt(int data, String prefsName, String key) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap<String, Integer>) headers).put(prefsName, 0);
        putAndCommit(editor, data, key);
    }

    /**
     * The argument order is name, value, key, which differs from the other markAndPut methods.
     */
    public void markAndPutLong(String prefsName, long data, String key) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap<String, Integer>) headers).put(prefsName, 0);
        putAndCommit(editor, data, key);
    }

    public void putString(String prefs, String key, String data) {
        putValue(getEditor(prefs), data, key);
    }

    public void markAndPutString(String prefsName, String key, String data) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap<String, Integer>) headers).put(prefsName, 0);
        putAndCommit(editor, data, key);
    }

    /**
     * Works only in the request role, where headers is a Headers.Builder.
     */
    public void removeHeader(String name) {
        ((Headers.Builder) headers).removeAll(name);
    }

    public void markAndRemove(String prefsName, String key) {
        SharedPreferences.Editor editor = getEditor(prefsName);
        ((HashMap<String, Integer>) headers).put(prefsName, 0);
        ((PrefsHandler) handler).post(new LauncherTaskRunnable(3, editor, key));
    }

    public void removeKey(String prefs, String key) {
        // Stages the removal only; a later commit on the same name persists it.
        getEditor(prefs).remove(key);
    }

    public void setCacheControl(CacheControl cacheControl) {
        String str = cacheControl.toString();
        // An empty directive string removes the header instead of setting an empty value.
        if (str.isEmpty()) {
            ((Headers.Builder) headers).removeAll("Cache-Control");
            return;
        }
        ((Headers.Builder) headers).set("Cache-Control", str);
    }

    public m0 build() {
        if(store == null) {
            // setUrl must run before build, because a null store means no URL was given.
            throw new IllegalStateException("url == null");
        }
        return new m0(this);
    }

    public void putTyped(Class type, Object value) {
        if (type == null) throw new NullPointerException("type == null");
        // A null value removes the tag for that type; a non-null value is checked with type.cast,
        // which throws ClassCastException on a mismatch.
        if (value == null){
            ((Map) handler).remove(type);
        } else {
            if (((Map) handler).isEmpty()) {
                // Replaces the immutable empty map with a LinkedHashMap, which keeps tags in
                // insertion order.
                handler = new LinkedHashMap<>();
            }
            ((Map) handler).put(type, type.cast(value));
        }
    }

    public void setUrl(String url) {
        if (url == null) {
            throw new NullPointerException("url == null");
        }
        String str = url;
        String urlSubStr;
        // WebSocket schemes are mapped to their HTTP equivalents
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            urlSubStr = url.substring(3);
            str = "http:" + urlSubStr;
        }
        else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            str = "https:";
            urlSubStr = url.substring(4);
            str = str + urlSubStr;
        }
        a0_2 builder = new a0_2();
        builder.b(null, str);

        // The rewritten string is parsed by the a0_2 builder and the result replaces any earlier
        // URL.
        store = builder.a();
    }

    public void setMethod(String methodName, RequestBody requestBody) {
        if (methodName == null) {
            throw new NullPointerException("method == null");
        }
        if (methodName.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        // A body is rejected whenever e_2.H returns false for the method.
        if (requestBody != null && !e_2.H(methodName)) {
            throw new IllegalArgumentException(android.support.v4.media.a_2.l("method ", methodName, " must not have a request body."));
        }
        // These five names need a body; names are compared exactly as given, so case matters.
        if (requestBody == null && (methodName.equals("POST") || methodName.equals("PUT") || methodName.equals("PATCH") || methodName.equals("PROPPATCH") || methodName.equals("REPORT"))) {
            throw new IllegalArgumentException(android.support.v4.media.a_2.l("method ", methodName, " must have a request body."));
        }
        method = methodName;
        // The request body is kept in the context field, which holds it in the request role.
        context = requestBody;
    }
}
