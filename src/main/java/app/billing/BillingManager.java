/*
 * Wraps a Play Billing client for one Activity. The constructor builds the client and starts a
 * connection at once; runWhenConnected either runs a BillingHolder directly or hands it to
 * startConnection. Purchase results enter through onPurchasesResult, which passes them to
 * processPurchases. processPurchases checks each signature, requests acknowledgement where needed,
 * adds valid purchases to the shared purchases list and gives that list to the listener. Two
 * static helpers turn a BillingResult response code into a name and send it as an analytics event.
 * endConnection closes a connected client and nulls the field, so startConnection must not be
 * called on this manager afterwards.
 */
package app.billing;

import app.ads.ActionRunnable;
import app.ads.DispatchTask;
import app.activity.DelegatingCallback;
import app.background.tasks.ConnectionListener;
import app.background.tasks.ImageCodecs;
import app.background.tasks.ResultHolder;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.x_2;
import com.android.billingclient.api.z_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BillingManager {
    public final Activity activity;
    public final PurchasesListener listener;
    /**
     * Set to null by endConnection; onPurchasesResult and processPurchases check for null before
     * using it, but startConnection does not.
     */
    public com.android.billingclient.api.a_2 billingClient;
    /**
     * Only read in this class, by runWhenConnected, to decide whether a new connection attempt is
     * needed.
     */
    public boolean connected;
    /**
     * When true, onPurchasesResult shows a toast after a successful result, naming whether any
     * known product was found.
     */
    public boolean showToast;
    /**
     * Holds the validated purchases added by processPurchases; nothing here clears it, so it
     * accumulates across calls and the whole list goes to the listener each time.
     */
    public final ArrayList purchases = new ArrayList();
    /** The details of the one-time products and of the subscriptions last queried (billing.SkuQuery). */
    public final ArrayList inAppSkuDetails = new ArrayList();
    public final ArrayList subsSkuDetails = new ArrayList();
    public final ArrayList deferredTasks = new ArrayList();
    public final ArrayList retryQueue = new ArrayList();

    /**
     * Both fields are stored before the null check, but a null activity still throws before any
     * client exists. The client receives this manager and an ImageCodecs instance, and
     * startConnection is given an ActionRunnable for this manager as its work.
     */
    public BillingManager(final Activity activity, PurchasesListener listener) {
        this.activity = activity;
        this.listener = listener;
        ImageCodecs imageCodecs = new ImageCodecs();
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new com.android.billingclient.api.a_2(imageCodecs, activity, this);
        startConnection(new ActionRunnable(this, 13));
    }

    /**
     * Sends nothing when billingResult is null. Code 12 is tested before the switch and becomes
     * NETWORK_ERROR; any code not listed falls to ERROR. For example, 6 is not a case, so it is
     * sent as ERROR, while 7 is sent as ITEM_ALREADY_OWNED.
     */
    public static void reportProcessingResponse(BillingManager manager, BillingResult billingResult) {
        if (billingResult != null) {
            int responseCode = billingResult.a;
            String type;
            if (responseCode != 12) {
                switch (responseCode) {
                    case -3:
                        type = "SERVICE_TIMEOUT";
                        break;
                    case -2:
                        type = "FEATURE_NOT_SUPPORTED";
                        break;
                    case -1:
                        type = "SERVICE_DISCONNECTED";
                        break;
                    case 0:
                        type = "OK";
                        break;
                    case 1:
                        type = "USER_CANCELED";
                        break;
                    case 2:
                        type = "SERVICE_UNAVAILABLE";
                        break;
                    case 3:
                        type = "BILLING_UNAVAILABLE";
                        break;
                    case 4:
                        type = "ITEM_UNAVAILABLE";
                        break;
                    case 5:
                        type = "DEVELOPER_ERROR";
                        break;
                    case 7:
                        type = "ITEM_ALREADY_OWNED";
                        break;
                    case 8:
                        type = "ITEM_NOT_OWNED";
                        break;
                    default:
                        type = "ERROR";
                        break;
                }
            } else {
                type = "NETWORK_ERROR";
            }
            Activity activity = manager.activity;
            HashMap map = androidx.slice.compat.a_2.q("type", type);
            // Any exception or error from the analytics call is caught here, so a reporting
            // failure does not reach the caller.
            try {
                MobclickAgent.onEvent(activity, "click_pay_processing_has_resp", map);
            } catch (Exception | Error e) {
                // analytics failures are ignored
            }
        }
    }

    /**
     * Uses the same code-to-name mapping as reportProcessingResponse but sends a different event
     * name, so any new code must be added to both switches.
     */
    public static void reportNotShownResponse(BillingManager manager, BillingResult billingResult) {
        if (billingResult != null) {
            int responseCode = billingResult.a;
            String type;
            if (responseCode != 12) {
                switch (responseCode) {
                    case -3:
                        type = "SERVICE_TIMEOUT";
                        break;
                    case -2:
                        type = "FEATURE_NOT_SUPPORTED";
                        break;
                    case -1:
                        type = "SERVICE_DISCONNECTED";
                        break;
                    case 0:
                        type = "OK";
                        break;
                    case 1:
                        type = "USER_CANCELED";
                        break;
                    case 2:
                        type = "SERVICE_UNAVAILABLE";
                        break;
                    case 3:
                        type = "BILLING_UNAVAILABLE";
                        break;
                    case 4:
                        type = "ITEM_UNAVAILABLE";
                        break;
                    case 5:
                        type = "DEVELOPER_ERROR";
                        break;
                    case 7:
                        type = "ITEM_ALREADY_OWNED";
                        break;
                    case 8:
                        type = "ITEM_NOT_OWNED";
                        break;
                    default:
                        type = "ERROR";
                        break;
                }
            } else {
                type = "NETWORK_ERROR";
            }
            Activity activity = manager.activity;
            HashMap map = androidx.slice.compat.a_2.q("type", type);
            try {
                MobclickAgent.onEvent(activity, "click_pay_not_show_gpui_has_resp", map);
            } catch (Exception | Error e) {
                // analytics failures are ignored
            }
        }
    }

    /**
     * Purchases are processed only when the client is still set and the response code is 0; any
     * other code does nothing. billingResult must not be null. When showToast is set and the
     * activity exists, list is iterated directly, so it must not be null then either.
     */
    public static void onPurchasesResult(BillingManager manager, BillingResult billingResult, List<Purchase> list) {
        if (manager.billingClient != null && billingResult.a == 0) {
            manager.processPurchases(billingResult, list);
            if (manager.showToast) {
                Activity activity = manager.activity;
                if (activity != null) {
                    Toast toast = null;
                    for (int i = 0; i < list.size(); i++) {
                        Purchase purchase = list.get(i);
                        // Only purchases that passed validation in processPurchases are in the
                        // purchases list, so invalid ones are skipped here.
                        if (!manager.purchases.contains(purchase)) {
                            continue;
                        }
                        // A missing purchaseState defaults to 1 and a missing acknowledged
                        // defaults to true. So a purchase counts unless its state is 4 or it is
                        // explicitly unacknowledged.
                        if (purchase.c.optInt("purchaseState", 1) != 4 && purchase.c.optBoolean("acknowledged", true)) {
                            // A match on os14_prime_all ends the loop at once, so purchases later
                            // in the list are not examined.
                            if (purchase.a().contains("os14_prime_all")) {
                                com.bumptech.glide.e_2.W(activity);
                                toast = Toast.makeText(activity, 2131953333, 1);
                                break;
                            }
                            // For these two products the loop continues, so a later match rebuilds
                            // the toast while earlier side effects remain.
                            if (purchase.a().contains("os14_prime_remove_ad")) {
                                // commit() writes the is_remove_ad flag synchronously before the
                                // toast is created.
                                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                        .putBoolean("is_remove_ad", true).commit();
                                toast = Toast.makeText(activity, 2131953333, 1);
                            } else if (purchase.a().contains("os_launcher_pro_year")) {
                                com.bumptech.glide.e_2.X(activity, true);
                                toast = Toast.makeText(activity, 2131953333, 1);
                            }
                        }
                    }
                    // nothing unlocked among the purchases
                    if (toast == null) {
                        // This fallback message also covers an empty list and a list with no
                        // validated purchases.
                        toast = Toast.makeText(activity, 2131953334, 1);
                    }
                    toast.show();
                }
            }
        } else {
            int responseCode = billingResult.a;
        }
    }

    /**
     * Reports a setup result to a ConnectionListener that wraps executeWhenConnected. If the
     * client is already valid, still connecting (state 1) or closed (state 3), the listener
     * receives a prepared result at once. Otherwise the method sets state 1 and binds to the Play
     * Store billing service. Only a successful bind returns early without calling the listener
     * here. Every other path ends at the onBillingSetupFinished call at the bottom.
     */
    public final void startConnection(Runnable executeWhenConnected) {
        com.android.billingclient.api.a_2 client = this.billingClient;
        ConnectionListener connectionListener = new ConnectionListener(3, this, executeWhenConnected);
        BillingResult result = com.android.billingclient.api.c0_2.k;
        if (client.b()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.l(a0_2.c(6));
        } else if (client.a == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            result = com.android.billingclient.api.c0_2.d;
            client.k(a0_2.a(37, 6, result));
        } else if (client.a == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            result = com.android.billingclient.api.c0_2.l;
            client.k(a0_2.a(38, 6, result));
        } else {
            // i is the code reported when binding does not happen. It stays 1 when the resolved
            // service has no ServiceInfo. It becomes 41 when no service resolves, 40 when the
            // service is not from com.android.vending or has no name, and 39 when bindService
            // refuses.
            int i = 1;
            // State 1 is set before binding, so a second call made before setup ends takes the
            // already-connecting branch.
            client.a = 1;
            zzb.zzj("BillingClient", "Starting in-app billing setup.");
            // The connection object receives the listener because this method does not call it
            // when the bind succeeds.
            client.h = new z_2(client, connectionListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                // Only the first resolved service is used.
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", client.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE.
                        if (client.e.bindService(intent2, client.h, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                        i = 39;
                    } else {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                        i = 40;
                    }
                }
            } else {
                i = 41;
            }
            // Every failed path resets the state to 0, so a later call can try again.
            client.a = 0;
            zzb.zzj("BillingClient", "Billing service unavailable on device.");
            result = com.android.billingclient.api.c0_2.c;
            client.k(a0_2.a(i, 6, result));
        }
        connectionListener.onBillingSetupFinished(result);
    }

    /**
     * Does nothing unless the response code is 0. A purchase is kept when f.J returns true for its
     * original JSON and signature. If f.J returns false or throws IOException, the purchase is
     * dropped. Before a kept purchase is added, one that is purchased but unacknowledged is sent
     * for acknowledgement. The listener then receives the whole accumulated list, even when list
     * is null.
     */
    public final void processPurchases(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.a == 0) {
            final ArrayList res = this.purchases;
            if (list != null) {
                for (Purchase purchase : list) {
                    boolean valid = false;
                    try {
                        String originalJson = purchase.a;
                        String signature = purchase.b;
                        if (com.bumptech.glide.f.J(originalJson, signature)) {
                            valid = true;
                        }
                    } catch (IOException e) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                    }
                    if (!valid) {
                        purchase.toString();
                    } else {
                        JSONObject json = purchase.c;
                        // acknowledge purchased items that are not acknowledged yet
                        if ((json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !json.optBoolean("acknowledged", true)) {
                            // The token comes from the token field, falling back to purchaseToken.
                            String token = json.optString("token", json.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            // The DelegatingCallback carries the token as its target, which the
                            // client checks for emptiness below.
                            DelegatingCallback delegatingCallback = new DelegatingCallback(2, false);
                            delegatingCallback.target = token;
                            com.android.billingclient.api.a_2 client = this.billingClient;
                            if (client != null) {
                                ResultHolder resultHolder = new ResultHolder();
                                // Each failure branch only reports through k with its own code and
                                // is not retried. The code is 2 when b() is false, 26 for an empty
                                // token, and 27 when n is false.
                                if (!client.b()) {
                                    client.k(a0_2.a(2, 3, com.android.billingclient.api.c0_2.l));
                                } else if (TextUtils.isEmpty((String) delegatingCallback.target)) {
                                    zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                    client.k(a0_2.a(26, 3, com.android.billingclient.api.c0_2.i));
                                } else if (client.n) {
                                    // When j returns null, the result of i() is reported with code
                                    // 25.
                                    if (client.j(new x_2(client, delegatingCallback, resultHolder, 1), 30000L, new DispatchTask(4, client, resultHolder), client.g()) == null) {
                                        client.k(a0_2.a(25, 3, client.i()));
                                    }
                                } else {
                                    client.k(a0_2.a(27, 3, com.android.billingclient.api.c0_2.b));
                                }
                            }
                        }
                        purchase.toString();
                        // The purchase is added whether or not acknowledgement was requested or
                        // accepted.
                        res.add(purchase);
                    }
                }
            }
            // Called for every OK result with the shared accumulated list, not just this batch.
            this.listener.onPurchasesUpdated(res);
        }
    }

    /**
     * Acts only when the client exists and b() is true; otherwise the field is left unchanged.
     * Teardown runs b(context) on both objects held in d, clears c and sets b on h under its lock,
     * unbinds when both h and g are set, then drops g and shuts down B. An exception stops the
     * remaining steps and is only logged.
     */
    public final void endConnection() {
        com.android.billingclient.api.a_2 current = this.billingClient;
        if (current != null && current.b()) {
            com.android.billingclient.api.a_2 client = this.billingClient;
            client.l(a0_2.c(12));
            try {
                if (client.d != null) {
                    f0_2 receivers = client.d;
                    e0_2 receiver = (e0_2) receivers.e;
                    Context context = (Context) receivers.b;
                    receiver.b(context);
                    ((e0_2) receivers.f).b(context);
                }
                if (client.h != null) {
                    z_2 connection = client.h;
                    Object lock = connection.a;
                    synchronized (lock) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                if (client.h != null && client.g != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.h);
                    client.h = null;
                }
                client.g = null;
                ExecutorService service = client.B;
                if (service != null) {
                    service.shutdownNow();
                    client.B = null;
                }
            } catch (Exception e) {
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // finally sets state 3 even after an exception, which startConnection treats as
                // closed.
                client.a = 3;
            }
            // With the field null, onPurchasesResult skips processing from then on.
            this.billingClient = null;
        }
    }

    /**
     * Runs a BillingHolder for str immediately when connected is set; otherwise it becomes the
     * work passed to startConnection. billingClient must still be set in that case.
     */
    public final void runWhenConnected(String str) {
        BillingHolder billingHolder = new BillingHolder(this, str);
        if (this.connected) {
            billingHolder.run();
        } else {
            startConnection(billingHolder);
        }
    }
}
