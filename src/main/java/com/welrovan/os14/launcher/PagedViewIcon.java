/*
 * Drawer icon view that binds an AppInfo, draws its label with optional two-pass text shadows, and
 * overlays a corner bitmap, a thin bottom line and a notification badge. Binding goes through
 * applyFromApplicationInfo, which puts the icon in the top compound slot, or
 * applyFromApplicationInfoByList, which puts it in the left slot. Both store the item as the view
 * tag, then call verifyHighRes, which reads that tag, and applyBadgeState, which needs the icon
 * drawable they just set. verifyHighRes hands this view to the IconCache for a background load,
 * and reapplyItemInfo rebinds only when given the object that is still the tag. Calendar icons
 * register with TimeReceiverRegistry while attached, and on a date or time change they evict their
 * cache entry and force a reload.
 */
package com.welrovan.os14.launcher;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.graphics.IconPalette;
import com.welrovan.os14.launcher.mode.PackageItemInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.BadgeInfo;
import com.welrovan.os14.launcher.notificationbadge.badge.BadgeRenderer;
import com.welrovan.os14.launcher.setting.data.SettingData;

import clock.ClockUpdateListener;
import clock.TimeReceiverRegistry;

/**
 * Drawer app icon: a TextView that shows the icon as a compound drawable, with an optional
 * notification badge, corner bitmap and bottom line. Calendar icons also listen for time changes
 * so they can redraw the date. Written without anonymous classes: the first commit's top-level class
 * PagedViewIcon$1 takes the name that javac would give the first one.
 */
public class PagedViewIcon extends TextView implements AppsCustomizeCellLayout$FastScrollFocusableView, IconCache$ReapplyItemInfo, ClockUpdateListener {
    /**
     * Drives mBadgeScale through PagedViewIcon$1 with kind 0. ObjectAnimator uses it in
     * applyBadgeState, and each set invalidates the view.
     */
    private static final Property<PagedViewIcon, Float> BADGE_SCALE_PROPERTY;

    private final Launcher mLauncher;

    static {
        BADGE_SCALE_PROPERTY = new PagedViewIcon$1("badgeScale", 0, float.class);
    }

    /**
     * Fast-scroll focus in 0..1, which setFastScrollFocus maps to a scale.
     */
    private float mFastScrollFocusFraction;
    private ObjectAnimator mFastScrollFocusAnimator;
    private PagedViewIcon$PressedCallback mPressedCallback;
    /**
     * When true, releasing a press leaves the 0.4 alpha in place until resetDrawableState clears
     * it.
     */
    private boolean mLockDrawableState = false;

    /**
     * Pending background high-res load, kept so verifyHighRes can cancel it before starting
     * another and reapplyItemInfo can drop it when rebinding.
     */
    private IconCache$IconLoadRequest mIconLoadRequest;

    /**
     * False makes draw skip both shadow passes. onFinishInflate sets it from
     * Launcher.isFontShadows unless the label is hidden.
     */
    private boolean mShadowsEnabled = true;
    private boolean mDisableRelayout = false;

    private Bitmap mIcon;
    private Bitmap mTopLeftCornerBitmap;
    private boolean isAd;

    private float mBottomLineWidth;

    private BadgeInfo mBadgeInfo;
    private BadgeRenderer mBadgeRenderer;
    /**
     * 0 hides the badge and 1 is full size. Values in between occur only while the badge animates.
     */
    private float mBadgeScale;
    private IconPalette mBadgePalette;
    /**
     * One Point and one Rect are reused by drawBadgeIfNecessary on every draw.
     */
    private final Point mTempSpaceForBadgeOffset = new Point();
    private final Rect mTempIconBounds = new Rect();
    private int mIconSize;
    private boolean isCalendar = false;

    private boolean mFastScrollFocused;

    /**
     * Set by either bind method. applyBadgeState does nothing while it is null, and the icon's
     * palette is the fallback badge palette.
     */
    private FastBitmapDrawable mIconDrawable;

    private boolean bottomLine = false;
    final Resources res;

    public PagedViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        res = getResources();
        mLauncher = Launcher.getLauncher(context);
    }

    public static float getBadgeScale(PagedViewIcon icon) {
        return icon.mBadgeScale;
    }

    public static void setBadgeScale(PagedViewIcon icon, float f) {
        icon.mBadgeScale = f;
    }

    private void drawBadgeIfNecessary(Canvas canvas) {
        // Also runs with no BadgeInfo while mBadgeScale is still above 0, so a shrinking badge
        // keeps drawing until the animation reaches 0.
        if (mBadgeInfo != null || mBadgeScale > 0) {
            int iconTopMargin = getPaddingTop();
            // The icon box is recomputed on each draw and centered horizontally below the top
            // padding. A width of 120 and a size of 96 give left 12 and horizontal bounds 12..108.
            mIconSize = Utilities.getIconSize(getContext(), 2);
            int left = (getWidth() - mIconSize) / 2;
            mTempIconBounds.set(left, iconTopMargin, left + mIconSize, mIconSize + iconTopMargin);
            mTempSpaceForBadgeOffset.set((getWidth() - mIconSize) / 2, getPaddingTop());
            // The renderer works in view coordinates, so the canvas is shifted by the scroll
            // offset and shifted back afterwards.
            int scrollX = getScrollX(), scrollY = getScrollY();
            canvas.translate(scrollX, scrollY);
            mBadgeRenderer.draw(canvas, mBadgePalette, mBadgeInfo, mTempIconBounds, mBadgeScale, mTempSpaceForBadgeOffset);
            canvas.translate(-scrollX, -scrollY);
        }
    }

    private void onDrawCorner(Canvas canvas) {
        // The bitmap is placed relative to the top compound drawable, so nothing is drawn when the
        // icon sits in the left slot as in the list bind.
        if (mTopLeftCornerBitmap != null && getCompoundDrawables()[1] != null) {
            canvas.save();
            Drawable[] drawables = getCompoundDrawables();
            Drawable d = drawables[1];
            if (d == null) {
                return;
            }
            int drawableHeight = d.getBounds().height();
            int drawableWidth = d.getBounds().width();

            int width = getWidth();
            int height = getHeight();

            Paint textPaint = getPaint();

            // Both branches align the bitmap's right edge with the icon's right edge.
            // getCompoundPaddingTop is top padding + icon height + drawable padding, so padding 8,
            // icon 96 and padding 4 give 108. The ad bitmap then gets y = 104 minus its height,
            // which rests it on the icon's bottom edge. The other bitmap gets y = 8, on the icon's
            // top edge.
            if (isAd) {
                canvas.drawBitmap(mTopLeftCornerBitmap,
                        (getScrollX() + (getWidth() / 2) + drawableWidth / 2) - mTopLeftCornerBitmap.getWidth(),
                        getScrollY() + getCompoundPaddingTop() - getCompoundDrawablePadding() - mTopLeftCornerBitmap.getHeight(),
                        null);
            } else {
                canvas.drawBitmap(mTopLeftCornerBitmap,
                        (getScrollX() + (getWidth() / 2) + drawableWidth / 2) - mTopLeftCornerBitmap.getWidth(),
                        getScrollY() + getCompoundPaddingTop() - getCompoundDrawablePadding() - drawableHeight,
                        null);
            }

            canvas.restore();
        }

        if (bottomLine) {
            Paint p = getPaint();
            // The label paint is shared, so its color is saved here and restored after the line is
            // drawn.
            int c = p.getColor();
            // Line color priority: night mode first, then the Light drawer background style,
            // otherwise the remaining color.
            if(Launcher.DRAWER_NIGHT_MODE) {
                p.setColor(getResources().getColor(2131099874));
            }
            else if (TextUtils.equals("Light", SettingData.getDrawerBgColorStyle(getContext()))) {
                p.setColor(getResources().getColor(2131099873));
            }
            else{
                p.setColor(getResources().getColor(2131099875));
            }

            int left, width, height, top;

            height = getHeight();

            left = getScrollX();
            width = getScrollX() + getWidth();

            // y is scrollY plus half of (compound top padding + font spacing + drawable padding +
            // top padding + height). Values 108, 20, 4, 8 and 200 give y 170, so the rectangle
            // spans 169..170 across the full width.
            float y = getScrollY() + ((this.getCompoundPaddingTop()) + (p.getFontSpacing())
                    + getCompoundDrawablePadding() + getPaddingTop() + height - 0) / 2f;

            top = (int) (y - mBottomLineWidth);

            // Only CellLayout children carry cellX. Under other parents lp stays null.
            CellLayout.LayoutParams lp = null;
            if (getLayoutParams() instanceof CellLayout.LayoutParams) {
                lp = (CellLayout.LayoutParams) getLayoutParams();
            }

            if (lp != null) {
                if (lp.cellX == 0) {
                    left += 0;
                } else if ((getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE && lp.cellX == SettingData.getDrawerGridColumn(getContext()) - 1)
                        || lp.cellX == SettingData.getDrawerLandscapeGridColumn(getContext()) - 1) {
                    width -= 0;
                }
            }

            canvas.drawRect(left, top, width, y, p);
            p.setColor(c);
        }
    }

    private void setLandscapeDrawablePadding() {
        DynamicGrid grid = LauncherAppState.getInstance(getContext()).getDynamicGrid();
        DeviceProfile deviceProfile = grid.getDeviceProfile();
        // Padding between icon and label is zeroed in landscape or when the drawer text is the
        // small size. Any other case keeps the inflated padding.
        if (!deviceProfile.isLandscape && deviceProfile.drawerTextSize != deviceProfile.drawerTextSmall) {
            return;
        }
        setCompoundDrawablePadding(0);
    }

    public final void applyBadgeState(ItemInfo itemInfo, boolean animate) {
        // Does nothing until a bind has set mIconDrawable.
        if (mIconDrawable instanceof FastBitmapDrawable) {
            boolean oldBadgeState = mBadgeInfo != null;

            Launcher launcher = mLauncher;
            mBadgeInfo = launcher.getBadgeDataProvider().getBadgeInfoForItem(itemInfo);

            boolean newBadgeState = mBadgeInfo != null;
            // The target scale is 1 with a badge and 0 without.
            float newBadgeScale = newBadgeState ? 1f : 0f;

            mBadgeRenderer = launcher.getDeviceProfile().mBadgeRenderer;
            // With no badge before or after, the scale and palette are left untouched.
            if (oldBadgeState || newBadgeState) {
                // A palette from resources wins, otherwise the icon's own palette colors the
                // badge.
                mBadgePalette = IconPalette.getBadgePalette(getResources());
                if (mBadgePalette == null) {
                    mBadgePalette = mIconDrawable.getIconPalette();
                }

                // The scale jumps straight to the target unless animation was requested, the badge
                // actually appeared or vanished, and the view is shown. A change to an existing
                // badge only redraws.
                if (!animate || !(oldBadgeState ^ newBadgeState) || !isShown()) {
                    mBadgeScale = newBadgeScale;
                    invalidate();
                    return;
                }
                // A single value makes the animator start from the current scale, read through
                // BADGE_SCALE_PROPERTY.
                ObjectAnimator.ofFloat(this, BADGE_SCALE_PROPERTY, newBadgeScale).start();
            }
        }
    }

    public final void applyFromApplicationInfo(AppInfo info, boolean scaleUp, PagedViewIcon$PressedCallback cb) {
        mIcon = info.iconBitmap;

        // An item with no intent but a title has its bitmap rebuilt through createIconBitmap
        // before the drawable is made.
        if (info.intent == null && !TextUtils.isEmpty(info.title)) {
            BitmapDrawable drawable = new BitmapDrawable(mIcon);
            mIcon = Utilities.createIconBitmap(drawable, getContext());
        }

        mPressedCallback = cb;
        // With scaleUp the context-aware factory is used, as in reapplyItemInfo's grid rebind.
        // Otherwise the bitmap-only factory is used.
        mIconDrawable = scaleUp ? Utilities.createIconDrawable(getContext(), mIcon, 2) :
                Utilities.createIconDrawable(mIcon);

        // The icon goes in the top slot. reapplyItemInfo tells the two bind styles apart by
        // whether the left slot is filled.
        setCompoundDrawables(null, mIconDrawable, null, null);
        setLandscapeDrawablePadding();

        // The label limit is 80 px per line, measured with a fresh default Paint, so two-line
        // labels get 160.
        int drawerLabelLines = SettingData.getDrawerDisplayLabelAsTwoLines(getContext()) ? 2 : 1;

        CharSequence label = info.title;
        if (label != null) {
            label = substringForWidth(label.toString(), 80 * drawerLabelLines, new Paint(), true);
        }

        // The tag must be set before verifyHighRes, which reads it to pick the item.
        setText(label);
        setTag(info);

        // Suggested apps keep a reference back to this view.
        if (info instanceof SuggestAppInfo) {
            SuggestAppInfo suggestAppInfo = (SuggestAppInfo) info;
            suggestAppInfo.setTag(this);
        }

        verifyHighRes(false);
        applyBadgeState(info, false);

        // isCalendar is cleared first, so a view rebound to another app unregisters its time
        // listener. It is set again only when the theme recognizes the component as a calendar.
        setIsCalendar(false);
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        IconCache cache = app.getIconCache();
        if (cache != null && cache.getThemeUtil() != null) {
            if ((info.intent != null) && (info.intent.getComponent() != null)) {
                if (info.intent.getComponent().getPackageName().contains("calendar")) {
                    if (cache.getThemeUtil().isCalendarComponentName(info.intent.getComponent())) {
                        setIsCalendar(true);
                    }
                }
            }
        }
    }

    public final void applyFromApplicationInfoByList(AppInfo info, AppsCustomizePagedView cb) {
        mIcon = info.iconBitmap;
        mPressedCallback = cb;

        // List layout puts the icon in the left slot. The cast throws if the factory returns any
        // other Drawable type.
        Drawable drawable = Utilities.createIconDrawable(getContext(), mIcon, 2);
        setCompoundDrawables(drawable, null, null, null);
        mIconDrawable = (FastBitmapDrawable) drawable;

        setLandscapeDrawablePadding();

        int drawerLabelLines = SettingData.getDrawerDisplayLabelAsTwoLines(getContext()) ? 2 : 1;

        CharSequence label = info.title;
        if (label != null) {
            label = substringForWidth(label.toString(), 80 * drawerLabelLines, new Paint(), true);
        }

        setText(label);
        setTag(info);

        verifyHighRes(false);
        applyBadgeState(info, false);

        // This path only ever sets isCalendar to true and never resets it.
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        IconCache cache = app.getIconCache();
        if (cache != null && cache.getThemeUtil() != null) {
            if ((info.intent != null) && (info.intent.getComponent() != null)) {
                if (info.intent.getComponent().getPackageName().contains("calendar")) {
                    if (cache.getThemeUtil().isCalendarComponentName(info.intent.getComponent())) {
                        setIsCalendar(true);
                    }
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Without shadows the view is drawn once, and the badge is drawn only when no corner
        // bitmap is set.
        if (!mShadowsEnabled) {
            super.draw(canvas);

            onDrawCorner(canvas);
            if (mTopLeftCornerBitmap == null) {
                drawBadgeIfNecessary(canvas);
            }

            return;
        }

        // Labels hidden by onFinishInflate have transparent text. This path clears any shadow
        // layer and draws once.
        if (getCurrentTextColor() == getResources().getColor(android.R.color.transparent)) {
            getPaint().clearShadowLayer();
            super.draw(canvas);

            onDrawCorner(canvas);
            if (mTopLeftCornerBitmap == null) {
                drawBadgeIfNecessary(canvas);
            }

            return;
        }

        // First pass draws the whole view with a wider, downward-offset shadow.
        getPaint().setShadowLayer(4.0f, 0.0f, 2.0f, -1442840576);

        super.draw(canvas);

        canvas.save();
        int left, width, height, top;

        left = getScrollX();
        top = getScrollY() + getExtendedPaddingTop();
        width = getScrollX() + getWidth();
        height = getScrollY() + getHeight();
        // The second pass is clipped to the area below getExtendedPaddingTop and redraws it with a
        // tight centered shadow over the first. onDrawCorner runs under the same clip.
        canvas.clipRect(left, top, width, height, Region.Op.INTERSECT);

        getPaint().setShadowLayer(1.75f, 0.0f, 0.0f, -872415232);
        super.draw(canvas);
        onDrawCorner(canvas);
        canvas.restore();

        // On this path the badge is drawn outside the clip even when a corner bitmap is set.
        drawBadgeIfNecessary(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Pressing dims the view to 40% alpha and notifies the callback. Release restores full
        // alpha unless lockDrawableState was called.
        if (isPressed()) {
            setAlpha(0.4f);
            if (mPressedCallback != null) {
                mPressedCallback.iconPressed(this);
            }
        } else if (!mLockDrawableState) {
            setAlpha(1.0f);
        }
    }

    /**
     * setFastScrollFocused animates the "fastScrollFocus" property by name, and ObjectAnimator
     * finds this public getter and setter pair from that name.
     */
    public float getFastScrollFocus() {
        return mFastScrollFocusFraction;
    }

    public final void lockDrawableState() {
        mLockDrawableState = true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Mirrors onDetachedFromWindow. setIsCalendar handles a view that is already attached.
        if (isCalendar) {
            TimeReceiverRegistry.register(getContext(), this);
        }
    }

    @Override
    public final void onDateChange() {
        ComponentName name;
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        IconCache cache = app.getIconCache();

        if (cache != null) {

            // The cache key is the component from the tag's intent. A shortcut also has its own
            // mIcon cleared.
            if (getTag() instanceof ShortcutInfo) {
                ShortcutInfo info = (ShortcutInfo) getTag();
                if (info == null) {
                    return;
                }
                if (info.intent == null) {
                    return;
                }
                info.mIcon = null;
                name = info.intent.getComponent();

            } else if (getTag() instanceof AppInfo) {
                AppInfo info = (AppInfo) getTag();
                if (info == null) {
                    return;
                }
                if (info.intent == null) {
                    return;
                }
                name = info.intent.getComponent();
            } else {
                return;
            }

            // Evicting the entry and forcing verifyHighRes makes the icon reload even if it was
            // already high-res, so a calendar icon is rebuilt after a date or time change.
            cache.remove(name, UserHandleCompat.myUserHandle());
            verifyHighRes(true);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isCalendar) {
            TimeReceiverRegistry.unregister(this);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        LauncherAppState app = LauncherAppState.getInstance(getContext());
        DynamicGrid grid = app.getDynamicGrid();
        DeviceProfile deviceProfile = grid.getDeviceProfile();
        float drawerTextSize = deviceProfile.drawerTextSize;

        // A drawer text size of 0 hides labels. The color becomes transparent and the method
        // returns before the shadow flag, size and typeface are set, so draw takes its
        // transparent-text path.
        if (drawerTextSize == 0.0f) {
            super.setTextColor(res.getColor(android.R.color.transparent));
            return;
        }

        setTextSize(TypedValue.COMPLEX_UNIT_SP, drawerTextSize);
        setTextColor(SettingData.getDrawerIconLabelColor(getContext()));
        mShadowsEnabled = Launcher.isFontShadows;
        // Clears any inflated shadow, since draw sets its own shadow layers.
        getPaint().clearShadowLayer();
        invalidate();

        if (SettingData.getDrawerDisplayLabelAsTwoLines(getContext())) {
            setSingleLine(false);
            setMaxLines(2);
        }

        Typeface typeface = deviceProfile.typeface;
        if (typeface != null) {
            int textStyle = deviceProfile.typefaceStyle;
            setTypeface(typeface, textStyle);
        }
    }

    @Override
    public final void onTimeChange() {
        onDateChange();
    }

    @Override
    public final void onTimeTick() {
    }

    @Override
    public final void reapplyItemInfo(ItemInfo info) {
        // The identity check skips results for an item this view no longer shows.
        if (getTag() == info) {
            mIconLoadRequest = null;
            // Blocks requestLayout while rebinding. The icon keeps its list or grid look and its
            // press callback.
            mDisableRelayout = true;
            if (info instanceof AppInfo) {
                // A filled left slot means the list bind was used. The press callback is passed on
                // only if it is an AppsCustomizePagedView, otherwise null.
                if (getCompoundDrawables()[0] != null) {
                    applyFromApplicationInfoByList((AppInfo) info,
                            mPressedCallback instanceof AppsCustomizePagedView ? (AppsCustomizePagedView) mPressedCallback : null);
                } else {
                    // The grid rebind always uses scaleUp true.
                    applyFromApplicationInfo((AppInfo) info, true, mPressedCallback);
                }
            }
            mDisableRelayout = false;
        }
    }

    @Override
    public final void removeSecondUpdate() {
    }

    @Override
    public final void requestLayout() {
        if (!mDisableRelayout) {
            super.requestLayout();
        }
    }

    public final void resetDrawableState() {
        mLockDrawableState = false;
        // Posted so the refresh runs later. drawableStateChanged then restores alpha 1 if the view
        // is no longer pressed.
        post(() -> refreshDrawableState());
    }

    public final void setBottomLine(boolean flag) {
        bottomLine = flag;
        // The line thickness is always 1 px.
        mBottomLineWidth = 1.0f;
    }

    /**
     * With no corner bitmap, every draw path shows the badge.
     */
    public final void setCornerBitmap() {
        if (mTopLeftCornerBitmap != null) {
            mTopLeftCornerBitmap = null;
        }
    }

    public final void setCornerBitmap(Bitmap icon, boolean isAd) {
        mTopLeftCornerBitmap = icon;
        this.isAd = isAd;
    }

    public void setFastScrollFocus(float focus) {
        mFastScrollFocusFraction = focus;
        // Scale rises linearly with focus: 0 gives 1.0, 0.5 gives about 1.075, and 1 gives about
        // 1.15.
        float scale = 1.0f + 0.14999998f * focus;
        setScaleX(scale);
        setScaleY(scale);
    }

    public final void setFastScrollFocused(boolean focused, boolean animate) {
        // A call with the same state does nothing, so a running animation toward that state
        // continues.
        if (mFastScrollFocused != focused) {

            mFastScrollFocused = focused;
            // The old animator is cancelled before the new one starts from the current focus
            // value, so only one animator writes the scale.
            if (mFastScrollFocusAnimator != null) {
                mFastScrollFocusAnimator.cancel();
            }

            mFastScrollFocusAnimator = ObjectAnimator.ofFloat(this, "fastScrollFocus",
                    new float[]{focused ? 1.0f : 0.0f});
            mFastScrollFocusAnimator.setInterpolator(
                    focused ? new DecelerateInterpolator() : new AccelerateInterpolator());
            // Focusing decelerates over 175 ms, and unfocusing accelerates over 125 ms.
            mFastScrollFocusAnimator.setDuration(focused ? 175 : 125);
            mFastScrollFocusAnimator.start();
        }
    }

    public final void setIsCalendar(boolean isCalendar) {
        if (this.isCalendar != isCalendar) {
            this.isCalendar = isCalendar;
            if (isCalendar) {
                // Registers now only when already attached, otherwise onAttachedToWindow
                // registers. Setting false unregisters at once.
                if (Utilities.ATLEAST_KITKAT) {
                    if (this.isAttachedToWindow()) {
                        TimeReceiverRegistry.register(getContext(), this);
                    }
                }
            } else {
                TimeReceiverRegistry.unregister(this);
            }
        }
    }

    /**
     * Trims one trailing character at a time and remeasures until the bounds width is below
     * targetWidth. flag is true only on the outer call, so an untrimmed string returns unchanged
     * and a trimmed one ends in "..". With a 160 px limit, a 200 px title loses characters until
     * it measures under 160, then gets the suffix.
     */
    public final String substringForWidth(String str, int targetWidth, Paint textPaint, boolean flag) {
        try {
            Rect bound = new Rect();
            textPaint.getTextBounds(str, 0, str.length(), bound);

            if (bound.width() >= targetWidth) {
                str = str.substring(0, str.length() - 1);
                return substringForWidth(str, targetWidth, textPaint, false);
            }
            if (flag) {
                return str;
            }
            return str + "" + "..";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    public final void verifyHighRes(boolean force) {
        // Any pending request is cancelled first, so at most one background load is outstanding
        // per view.
        if (mIconLoadRequest != null) {
            mIconLoadRequest.cancel();
            mIconLoadRequest = null;
        }

        ItemInfo itemInfo;
        if (getTag() instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) getTag();
            itemInfo = appInfo;
            // Without force, an item already showing its high-res icon needs no load. onDateChange
            // passes force to reload anyway.
            if (!appInfo.usingLowResIcon && !force) {
                return;
            }
        } else if (getTag() instanceof ShortcutInfo) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) getTag();
            itemInfo = shortcutInfo;
            if (!shortcutInfo.usingLowResIcon && !force) {
                return;
            }
        } else if (getTag() instanceof PackageItemInfo) {
            PackageItemInfo packageItemInfo = (PackageItemInfo) getTag();
            itemInfo = packageItemInfo;
            if (!packageItemInfo.usingLowResIcon && !force) {
                return;
            }
        } else {
            // Any other tag, including null, never starts a load.
            return;
        }

        LauncherAppState app = LauncherAppState.getInstance(getContext());
        IconCache cache = app.getIconCache();
        // The request is stored so a later verifyHighRes can cancel it or reapplyItemInfo can drop
        // it.
        mIconLoadRequest = cache.updateIconInBackground(this, itemInfo);
    }
}
