/*
 * Bundles several unrelated roles behind one class, chosen by the type code, and every role keeps
 * its state in the two untyped slots arg and target. In the pool role, target maps Poolable keys
 * to LinkedEntry groups and arg is the sentinel head of a circular list. putValue appends groups
 * at the tail, pollFromEntry moves a group to just after the head, and removeLeast drains from the
 * tail. In the triangulation role, arg is the point list and target the TriangleSet that
 * triangulate fills, using legalizeEdge to flip edges. The other methods are callbacks for
 * rewards, search results, ripple clicks, list removal and billing, plus a static HTTP
 * cacheability test. Each method casts the slots, so an instance must be built with the type and
 * slot contents its caller expects.
 */
package app.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.activity.m_2;

import app.ads.ActionRunnable;
import app.ads.AdCallback;
import app.billing.BillingHolder;
import app.billing.BillingManager;

import com.android.billingclient.api.g;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.da.config.activity.AppRecommendActivity;
import com.example.search.SearchActivity;
import com.welrovan.theme.store.RippleView;

import app.recommend.FileUtils;

import geometry.Candidate;
import geometry.Point2;
import geometry.Triangle;
import geometry.TriangulationException;

import helper.PackageResourceHelper;

import http.Request;
import http.Response;

import common.BitmapLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import listener.Listener;

import app.settings.ui.DefaultOptions;
import app.settings.ui.ListHolder;

import wallpaper.picker.Action;
import wallpaper.picker.Item;

import pool.LinkedEntry;
import pool.Poolable;

import preference.PreferenceHelper;


import app.handlers.RippleCompleteListener;

import app.background.tasks.TaskRunnable;

import triangulation.TriangleSet;

import util.ListUtils;

import app.ui.Holder;

public final class TaskDispatcher implements Listener, l_2, Action, AdCallback, RippleCompleteListener {

    // Selects which of the merged roles this instance plays.
    public final int type;
    /**
     * Role-dependent payload: a pool head, point list, context, flag array, list item or billing
     * flow params, depending on the type.
     */
    public Object arg;
    /**
     * Role-dependent receiver: a map, triangle set, activity, list holder, preference helper or
     * billing holder.
     */
    public Object target;

    /**
     * Type 4 gets two empty lists and type 10 leaves both slots null. Every other type gets a
     * sentinel entry plus a HashMap, the layout the pool methods and the type 1 toString need.
     */
    public TaskDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 4:
                arg = new ArrayList<>();
                target = new ArrayList<>();
                return;
            case 10:
                return;
            default:
                arg = new LinkedEntry(null);
                target = new HashMap<>();
                return;
        }
    }

    /**
     * Stores the given slots as they are, for roles whose state the caller already has.
     */
    public TaskDispatcher(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Same as the three-argument form with the slot order swapped; the boolean is ignored.
     */
    public TaskDispatcher(Object arg, int type, Object target, boolean ignore) {
        this.type = type;
        this.arg = arg;
        this.target = target;
    }

    /**
     * A listed status is cacheable unless either the response or the request carries no-store. For
     * example, 200 with no directives gives true, while 201 or 500 fall to the default and give
     * false.
     */
    public static boolean isCacheable(Response response, Request request) {
        switch (response.response) {
            case 200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {
                return !response.cacheControl().noStore && !request.cacheControl().noStore;
            }
            case 302, 307 -> {
                // Redirects are only cached when an expiry or an explicit cache directive is present.
                if (response.header("Expires") == null
                        && response.cacheControl().maxAge == -1
                        && !response.cacheControl().isPublic
                        && !response.cacheControl().isPrivate) {
                    // A 302 with no Expires header, max-age of -1 and neither public nor private
                    // stops here. With max-age=60 it would go on to the no-store check.
                    return false;
                }
                return !response.cacheControl().noStore && !request.cacheControl().noStore;
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Returns the newest value in the key's group and marks the group most recently used. If the
     * key already has an entry, the passed key is released because the map keeps its own equal
     * key.
     */
    public Object pollFromEntry(Poolable key) {
        HashMap entries = (HashMap) target;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        } else {
            key.release();
        }
        // Unlink the entry and move it right after the head.
        LinkedEntry previous = entry.prev;
        // The entry is detached from its neighbours first; relinking without this would leave it
        // in the ring twice and corrupt the order.
        previous.next = entry.next;
        entry.next.prev = previous;
        // Placing the entry right after the head puts it furthest from where removeLeast starts
        // scanning (head.prev), so recently polled groups are evicted last.
        LinkedEntry head = (LinkedEntry) arg;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Values are taken from the end, so within a group the order is last in, first out:
        // putValue(k,a), putValue(k,b), then pollFromEntry(k) returns b. A null or empty values
        // list yields null, but the entry stays linked.
        int size = entry.values != null ? entry.values.size() : 0;
        return size > 0 ? entry.values.remove(size - 1) : null;
    }

    @Override
    public void onAction() {
        // arg is a one-element flag array that onAdReward sets. The runnable is posted only after
        // a reward has been granted.
        boolean[] booleans = (boolean[]) arg;
        if (booleans[0]) {
            Activity activity = (Activity) target;
            activity.runOnUiThread(new m_2(activity, 29));
        }
    }

    @Override
    public void back(String string) {
        // Type 0 finishes a recommendation lookup and every other type finishes a hot-word fetch.
        switch (this.type) {
            case 0: {
                AppRecommendActivity activity = (AppRecommendActivity) target;
                String name = activity.recommendInfo.name;
                // The file is resolved off the UI thread from the activity's recommend info name.
                // Only the follow-up runnable goes to the UI thread.
                final File file = FileUtils.getFile((Context) this.arg, name);
                activity.runOnUiThread(new TaskRunnable(1, this, file));
                break;
            }
            default: {
                // An empty or null result skips saving, but the UI runnable below is still posted
                // so the screen updates either way.
                boolean empty = TextUtils.isEmpty(string);
                Activity activity = (SearchActivity) target;
                if (!empty) {
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date(System.currentTimeMillis()));
                    // commit() writes synchronously, so the timestamp (second precision) is stored
                    // before the words file is written.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("hotwords_time", time).commit();
                    app.calendar.FileUtils.saveToFile((Context) this.arg, string, "HotWord.txt");
                }
                activity.runOnUiThread(new ActionRunnable(this, 21));
                break;
            }
        }
    }

    /**
     * Keeps the Delaunay condition across one edge of a newly made triangle. If no triangle lies
     * across the edge, it is on the outer boundary and there is nothing to check.
     */
    public void legalizeEdge(Triangle triangle, Holder edge, Point2 point) {
        final Triangle findNeighbor = ((TriangleSet) target).findNeighbor(triangle, edge);
        if (findNeighbor != null) {
            final Point2 vertexA = findNeighbor.vertexA;
            final Point2 vertexB = findNeighbor.vertexB;
            final Point2 vertexC = findNeighbor.vertexC;
            // Neighbour vertices are shifted so the inserted point becomes the origin; n7..n9 are
            // their squared distances from it.
            final double n = vertexA.x - point.x;
            final double n2 = vertexB.x - point.x;
            final double n3 = vertexC.x - point.x;
            final double n4 = vertexA.y - point.y;
            final double n5 = vertexB.y - point.y;
            final double n6 = vertexC.y - point.y;
            final double n7 = n4 * n4 + n * n;
            final double n8 = n5 * n5 + n2 * n2;
            final double n9 = n6 * n6 + n3 * n3;
            // In-circle determinant of the neighbour's vertices relative to the point.
            final double n10 = n7 * n2 * n6 + (n4 * n8 * n3 + n * n5 * n9) - n7 * n5 * n3 - n4 * n2 * n9 - n * n8 * n6;
            // n11 is twice the signed area of the neighbour. Its sign tells the winding, so the
            // test below works for clockwise and counter-clockwise triangles alike.
            final double n11 = (vertexB.y - vertexC.y) * (vertexA.x - vertexC.x) - (vertexA.y - vertexC.y) * (vertexB.x - vertexC.x);
            // Flip when the point is strictly inside the neighbour's circumcircle. Example:
            // neighbour (0,0),(2,0),(0,2) with point (1.5,1.5) gives n11 = 4 and n10 = 6, so the
            // edge is flipped. The point (2,2) lies on the circle, gives n10 = 0 and is kept.
            if (n11 > 0.0 ? n10 > 0.0 : n10 < 0.0) {
                ((TriangleSet) target).triangles.remove(triangle);
                ((TriangleSet) target).triangles.remove(findNeighbor);
                // The flip replaces the shared edge with one from the neighbour's far vertex to
                // the point, giving two triangles that both use the point.
                final Point2 thirdPoint = findNeighbor.thirdPoint(edge);
                final Point2 edgeStart = (Point2) edge.first;
                final Triangle value = new Triangle(thirdPoint, edgeStart, point);
                final Point2 edgeEnd = (Point2) edge.second;
                final Triangle value2 = new Triangle(thirdPoint, edgeEnd, point);
                ((TriangleSet) target).add(value);
                ((TriangleSet) target).add(value2);
                // The two edges opposite the point are the only ones that may now break the
                // condition, so the check recurses on each.
                legalizeEdge(value, new Holder(thirdPoint, edgeStart, false), point);
                legalizeEdge(value2, new Holder(thirdPoint, edgeEnd, false), point);
            }
        }
    }

    /**
     * Adds a value to the key's group. A new group is spliced in just before the head, at the end
     * removeLeast reaches first.
     */
    public void putValue(Poolable key, Object o) {
        HashMap entries = (HashMap) target;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // Self-linking makes the entry a valid one-element ring before it is spliced between
            // head.prev and head.
            entry.next = entry;
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) arg;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            // The map already holds an equal key, so the duplicate passed in is released rather
            // than kept.
            key.release();
        }
        // The values list is created on first use.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(o);
    }

    /**
     * Walks from the tail toward the head and returns the newest value of the first group that
     * still has one. Returns null once it reaches the head.
     */
    public Object removeLeast() {
        LinkedEntry head = (LinkedEntry) arg;
        LinkedEntry entry = head.prev;
        while (true) {
            Object removed = null;
            if (entry.equals(head)) {
                return null;
            }
            int size = entry.values != null ? entry.values.size() : 0;
            if (size > 0) {
                removed = entry.values.remove(size - 1);
            }
            if (removed != null) {
                return removed;
            }
            // An empty group is unlinked, dropped from the map and its key released, so idle keys
            // don't pile up.
            LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            Object key = entry.key;
            ((HashMap) target).remove(key);
            ((Poolable) key).release();
            // The unlinked entry still keeps its own prev pointer, so the walk continues toward
            // the head from the correct place.
            entry = entry.prev;
        }
    }

    /**
     * Incremental triangulation: each point is inserted into the triangle holding it (or onto the
     * nearest edge), edges are legalized, and finally the helper triangle is stripped.
     */
    public void triangulate() throws TriangulationException {
        TriangleSet existing = (TriangleSet) target;
        if (existing == null) {
            target = new TriangleSet();
        } else {
            existing.triangles.clear();
        }
        List points = (List) arg;
        // Fewer than three points, or a null list, throws after target has already been reset or
        // created.
        if (points == null || points.size() < 3) {
            throw new TriangulationException("Less than three points in point set.");
        }
        // M is the largest x or y over all points, never below 0. For M = 10: n3 = 160, far = 480,
        // n4 = -480, so the vertices are (0,480), (480,0) and (-480,-480).
        double n2 = 0.0;
        for (Point2 point2 : (List<Point2>) arg) {
            n2 = Math.max(Math.max(point2.x, point2.y), n2);
        }
        final double n3 = n2 * 16.0;
        final double far = 3.0 * n3;
        final double n4 = n3 * -3.0;
        // Super triangle that encloses every point.
        final Triangle value = new Triangle(new Point2(0.0, far), new Point2(far, 0.0), new Point2(n4, n4));
        ((TriangleSet) target).add(value);
        // Points are inserted in list order, and each insertion sees the triangles left by the
        // previous ones.
        for (int n5 = 0; n5 < ((List) arg).size(); n5++) {
            final TriangleSet triangleSet = (TriangleSet) target;
            final Point2 point3 = (Point2) ((List) arg).get(n5);
            final Iterator iterator2 = triangleSet.triangles.iterator();
            Triangle triangle;
            while (true) {
                if (!iterator2.hasNext()) {
                    triangle = null;
                    break;
                }
                triangle = (Triangle) iterator2.next();
                final Point2 vertexA = triangle.vertexA;
                final Point2 toA = point3.subtract(vertexA);
                final Point2 vertexB = triangle.vertexB;
                final Point2 edgeAB = vertexB.subtract(vertexA);
                // Each test is the cross product of the point's offset with one edge. Equal signs
                // for all three edges mean the point is strictly inside; a zero on any edge breaks
                // the match unless all three are zero.
                final double signum = toA.y * edgeAB.x - toA.x * edgeAB.y;
                final Point2 toB = point3.subtract(vertexB);
                final Point2 vertexC = triangle.vertexC;
                final Point2 edgeBC = vertexC.subtract(vertexB);
                final double signum2 = toB.y * edgeBC.x - toB.x * edgeBC.y;
                if (Math.signum(signum) == Math.signum(signum2)) {
                    final Point2 toC = point3.subtract(vertexC);
                    final Point2 edgeCA = vertexA.subtract(vertexC);
                    final double signum3 = toC.y * edgeCA.x - toC.x * edgeCA.y;
                    if (Math.signum(signum) == Math.signum(signum3)) {
                        break;
                    }
                }
            }
            // When no triangle strictly contains the point, the nearest edge is found over all
            // current triangles.
            if (triangle == null) {
                // The point lies on an edge: split the two triangles sharing the nearest edge.
                final TriangleSet edgeSet = (TriangleSet) target;
                final Point2 point4 = (Point2) ((List) arg).get(n5);
                final ArrayList all_0 = new ArrayList<>();
                for (final Triangle next : (ArrayList<Triangle>) edgeSet.triangles) {
                    final Point2 vertexA = next.vertexA;
                    final Point2 vertexB = next.vertexB;
                    final Holder holder = new Holder(vertexA, vertexB, false);
                    final Point2 subtract = vertexB.subtract(vertexA);
                    // Projects the point onto the edge and clamps the parameter to [0,1], so the
                    // distance is to the segment. Example: edge (0,0)-(4,0) with point (5,1) gives
                    // t = 1.25, clamped to 1, closest point (4,0), distance about 1.414.
                    double n7 = point4.subtract(vertexA).dot(subtract) / subtract.dot(subtract);
                    if (n7 < 0.0) {
                        n7 = 0.0;
                    } else if (n7 > 1.0) {
                        n7 = 1.0;
                    }
                    final double dx = vertexA.x + subtract.x * n7 - point4.x;
                    final double dy = vertexA.y + subtract.y * n7 - point4.y;
                    final Candidate candidate = new Candidate(holder, Math.sqrt(dy * dy + dx * dx));
                    final Point2 vertexC = next.vertexC;
                    final Holder holder2 = new Holder(vertexB, vertexC, false);
                    final Point2 subtract2 = vertexC.subtract(vertexB);
                    double n9 = point4.subtract(vertexB).dot(subtract2) / subtract2.dot(subtract2);
                    if (n9 < 0.0) {
                        n9 = 0.0;
                    } else if (n9 > 1.0) {
                        n9 = 1.0;
                    }
                    final double dx2 = vertexB.x + subtract2.x * n9 - point4.x;
                    final double dy2 = vertexB.y + subtract2.y * n9 - point4.y;
                    final Candidate candidate2 = new Candidate(holder2, Math.sqrt(dy2 * dy2 + dx2 * dx2));
                    final Holder holder3 = new Holder(vertexC, vertexA, false);
                    final Point2 subtract3 = vertexA.subtract(vertexC);
                    // Same clamp as above written the other way round: n11 starts at 1, becomes 0
                    // below 0 and takes n10 when it is not above 1.
                    final double n10 = point4.subtract(vertexC).dot(subtract3) / subtract3.dot(subtract3);
                    double n11 = 1.0;
                    if (n10 < 0.0) {
                        n11 = 0.0;
                    } else if (!(n10 > 1.0)) {
                        n11 = n10;
                    }
                    final double dx3 = vertexC.x + subtract3.x * n11 - point4.x;
                    final double dy3 = vertexC.y + subtract3.y * n11 - point4.y;
                    final Candidate[] array = {candidate, candidate2, new Candidate(holder3, Math.sqrt(dy3 * dy3 + dx3 * dx3))};
                    // Each triangle contributes only its first candidate after sorting. Those are
                    // sorted again and the very first one picks the edge to split.
                    Arrays.sort(array);
                    all_0.add(array[0]);
                }
                final Candidate[] all_2 = new Candidate[all_0.size()];
                all_0.toArray(all_2);
                Arrays.sort(all_2);
                final Holder holder4 = all_2[0].holder;
                final Iterator iterator3 = ((TriangleSet) target).triangles.iterator();
                Triangle triangle3;
                do {
                    if (!iterator3.hasNext()) {
                        triangle3 = null;
                        break;
                    }
                    triangle3 = (Triangle) iterator3.next();
                } while (!triangle3.containsEdge(holder4));
                final Triangle neighbor = ((TriangleSet) target).findNeighbor(triangle3, holder4);
                final Point2 thirdPoint = triangle3.thirdPoint(holder4);
                final Point2 thirdPoint2 = neighbor.thirdPoint(holder4);
                ((TriangleSet) target).triangles.remove(triangle3);
                ((TriangleSet) target).triangles.remove(neighbor);
                final Point2 inserted = (Point2) ((List) arg).get(n5);
                final Point2 edgeStart = (Point2) holder4.first;
                final Point2 edgeEnd = (Point2) holder4.second;
                // Each of the two removed triangles becomes two, joined at the inserted point, for
                // four triangles around it.
                final Triangle value2 = new Triangle(edgeStart, thirdPoint, inserted);
                final Triangle value3 = new Triangle(edgeEnd, thirdPoint, inserted);
                final Triangle value4 = new Triangle(edgeStart, thirdPoint2, inserted);
                final Triangle value5 = new Triangle(edgeEnd, thirdPoint2, inserted);
                ((TriangleSet) target).add(value2);
                ((TriangleSet) target).add(value3);
                ((TriangleSet) target).add(value4);
                ((TriangleSet) target).add(value5);
                // Each legalized edge is the outer edge of a new triangle, opposite the inserted
                // point.
                legalizeEdge(value2, new Holder(edgeStart, thirdPoint, false), inserted);
                legalizeEdge(value3, new Holder(edgeEnd, thirdPoint, false), inserted);
                legalizeEdge(value4, new Holder(edgeStart, thirdPoint2, false), inserted);
                legalizeEdge(value5, new Holder(edgeEnd, thirdPoint2, false), inserted);
            } else {
                ((TriangleSet) target).triangles.remove(triangle);
                final Point2 inserted = (Point2) ((List) arg).get(n5);
                final Point2 vertexA = triangle.vertexA;
                final Point2 vertexB = triangle.vertexB;
                final Point2 vertexC = triangle.vertexC;
                final Triangle value6 = new Triangle(vertexA, vertexB, inserted);
                final Triangle value7 = new Triangle(vertexB, vertexC, inserted);
                final Triangle value8 = new Triangle(vertexC, vertexA, inserted);
                ((TriangleSet) target).add(value6);
                ((TriangleSet) target).add(value7);
                ((TriangleSet) target).add(value8);
                legalizeEdge(value6, new Holder(vertexA, vertexB, false), inserted);
                legalizeEdge(value7, new Holder(vertexB, vertexC, false), inserted);
                legalizeEdge(value8, new Holder(vertexC, vertexA, false), inserted);
            }
        }
        ((TriangleSet) this.target).removeTrianglesWith(value.vertexA);
        ((TriangleSet) this.target).removeTrianglesWith(value.vertexB);
        ((TriangleSet) this.target).removeTrianglesWith(value.vertexC);
    }

    /**
     * Removes the held item from the options list and tells the adapter the exact position so the
     * removal animates. Nothing happens when options are absent or the item is not found by
     * equals.
     */
    @Override
    public void removeItem() {
        DefaultOptions options = ((ListHolder) target).getOptions();
        if (options != null) {
            ArrayList list = options.items;
            int n = list.indexOf((Item) arg);
            if (n >= 0) {
                list.remove(n);
                options.adapter.notifyItemRemoved(n);
            }
        }
    }

    /**
     * Sets the shared flag that onAction checks.
     */
    @Override
    public void onAdReward() {
        ((boolean[]) arg)[0] = true;
    }

    @Override
    public void onComplete(RippleView view) {
        // The feedback constant is passed as given, and the click is then handed to the preference
        // helper with the stored context.
        view.performHapticFeedback(1);
        PreferenceHelper.handleClick((PreferenceHelper) target, (Context) arg);
    }

    @Override
    public final void onItemDismissed(Item item) {
    }

    /**
     * Starts a purchase for the first returned product. An empty list, or a launch result whose
     * code is not 0, broadcasts a failure intent carrying the holder's key instead.
     */
    @Override
    public void onProductDetailsResponse(g billingResult, ArrayList list) {
        int responseCode = billingResult.a;
        BillingHolder holder = (BillingHolder) target;
        BillingManager manager;
        Intent intent;
        if (!list.isEmpty()) {
            k_2 productDetails = (k_2) list.get(0);
            ArrayList paramsList = new ArrayList<>();
            PackageResourceHelper paramsBuilder = new PackageResourceHelper(1, false);
            paramsBuilder.setProductDetails(productDetails);
            // Subscriptions need an offer token, taken from the first offer. If offers exist and
            // that token is empty, an exception is thrown before any flow starts.
            if (TextUtils.equals("subs", productDetails.d)) {
                List offerDetails = productDetails.h;
                if (ListUtils.hasItems(offerDetails)) {
                    final String offerToken = ((j_2) offerDetails.get(0)).a;
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    paramsBuilder.setObj2(offerToken);
                }
            }
            paramsList.add(paramsBuilder.buildProductDetailsParams());
            // The flow params in arg get a fresh list with this single product before the billing
            // client is asked to launch.
            com.android.billingclient.api.b_2 flowParams = (com.android.billingclient.api.b_2) arg;
            flowParams.b = new ArrayList<>(paramsList);
            BillingManager launcher = holder.manager;
            g launchResult = launcher.billingClient.launchBillingFlow(launcher.activity, flowParams.b());
            int launchCode = launchResult.a;
            manager = holder.manager;
            BitmapLoader.logEvent(manager.activity, "click_pay_show_gpui_success");
            BillingManager.reportProcessingResponse(manager, launchResult);
            // A code of 0 ends here with no broadcast; any other code falls through to the failure
            // intent.
            if (launchResult.a == 0) {
                return;
            }
            // The action is the activity's class name joined with a fixed suffix, and the intent
            // is limited to one package, so receivers must match both.
            intent = new Intent(manager.activity.getClass().getName().concat("com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"))
                    .setPackage("com.welrovan.os14.launcher");
            intent.putExtra("key", holder.key);
        } else {
            // No product was returned, so the response is reported as not shown before the same
            // failure broadcast.
            BillingManager.reportNotShownResponse(holder.manager, billingResult);
            manager = holder.manager;
            intent = new Intent(manager.activity.getClass().getName().concat("com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT"))
                    .setPackage("com.welrovan.os14.launcher");
            intent.putExtra("key", holder.key);
        }
        manager.activity.sendBroadcast(intent);
    }

    @Override
    public String toString() {
        // Type 1 prints the pool from the head forward, most recently used first, as each key with
        // its value count, for example "( {k1:2}, {k2:0} )". Other types use Object's default.
        switch (this.type) {
            case 1:
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) arg;
                boolean b = false;
                for (LinkedEntry entry = head.next; !entry.equals(head); entry = entry.next) {
                    builder.append('{');
                    builder.append(entry.key);
                    builder.append(':');
                    builder.append(entry.values != null ? entry.values.size() : 0);
                    builder.append("}, ");
                    b = true;
                }
                // Trims the trailing ", " only when at least one entry was written. An empty pool
                // prints "GroupedLinkedMap(  )".
                if (b) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                builder.append(" )");
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
