/*
 * Builds page-transition effects from integer codes and keeps one instance per code in a map, so a
 * repeated lookup returns the same object. getInstance creates the shared pool as type 1 on the
 * first call. That constructor branch also prepares a Matrix, a Camera, a two-float array and a
 * duration read from an integer resource. Passing reset true to getInstance empties the effect
 * map. For any other type the constructor only puts a string in primary and leaves cache null.
 * toString treats type 0's fields as text.
 */
package app.widget.core;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.welrovan.os14.launcher.LauncherApplication;

import effects.AccordionEffect;
import effects.CubeEffect;
import effects.CylinderEffect;
import effects.FlipEffect;
import effects.PivotEffect;
import effects.PivotPoint;
import effects.RotateEffect;
import effects.SlideEffect;
import effects.StackEffect;
import effects.TransitionEffect;
import effects.ZoomEffect;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 动画缓存
 */
public final class AnimationPool {


    /**
     * Only 1 selects the effect-pool setup; every other value takes the constructor's default
     * branch.
     */
    public final int type;
    public Object primary;
    public Object camera;
    public Serializable values;
    /**
     * For type 1 this is a HashMap from effect code to TransitionEffect. For other types it is
     * null after construction.
     */
    public Serializable cache;
    public int durationMs;

    /**
     * Set by the first getInstance call and returned unchanged by later ones.
     */
    public static AnimationPool instance;

    public AnimationPool(int type) {
        this.type = type;
        switch (type) {
            default:
                primary = "48";
                break;
            case 1:
                primary = new Matrix();
                camera = new Camera();
                values = new float[2];
                durationMs = LauncherApplication.getContext().getResources().getInteger(2131427353);
                cache = new HashMap(1);
                break;
        }
    }

    /**
     * reset only matters when the instance already exists, because a freshly built pool already
     * has an empty map.
     */
    public static AnimationPool getInstance(boolean reset) {
        if (null == instance) {
            instance = new AnimationPool(1);
        } else if (reset) {
            ((HashMap) instance.cache).clear();
        }
        return instance;
    }

    public TransitionEffect getEffect(int type) {
        TransitionEffect animation = null;

        // A pool whose cache is null skips the lookup and builds a new effect on every call.
        if (null != cache) {
            animation = (TransitionEffect) ((HashMap) this.cache).get(type);
        }

        if (null != animation) {
            return animation;
        }

        // Each code maps to one effect class and its constructor arguments. For example, 4101
        // gives RotateEffect(true, 1) and 4104 gives RotateEffect(false, 0).
        switch (type) {
            case 4101:
                animation = new RotateEffect(true, 1);
                break;
            case 4102:
                animation = new RotateEffect(false, 1);
                break;
            case 4103:
                animation = new RotateEffect(true, 0);
                break;
            case 4104:
                animation = new RotateEffect(false, 0);
                break;
            case 4105:
                animation = new ZoomEffect(true);
                break;
            case 4112:
                animation = new ZoomEffect(false);
                break;
            case 4097:
                animation = new StackEffect(2);
                break;
            case 4116:
                animation = new StackEffect(0);
                break;
            case 4118:
                animation = new StackEffect(1);
                break;
            case 4099:
                animation = new CubeEffect(true);
                break;
            case 4100:
                animation = new CubeEffect(false);
                break;
            case 4113:
                animation = new FlipEffect(0);
                break;
            case 4117:
                animation = new FlipEffect(1);
                break;
            case 4098:
                animation = new SlideEffect(1);
                break;
            case 4096:
                animation = new SlideEffect(0);
                break;
            case 4119:
                animation = new CylinderEffect();
                break;
            case 4114:
                animation = new AccordionEffect();
                break;
            case 4115:
                // The pivot effect is the only one configured after construction: its pivot point
                // gets fraction 0.5, an accelerating interpolator of 0.9 going in, and a
                // decelerating one of 4.0 coming out.
                PivotEffect pivotEffect = new PivotEffect();
                animation = pivotEffect;
                PivotPoint pivotPoint = new PivotPoint();
                pivotPoint.fraction = 0.5F;
                pivotEffect.pivotPoint = pivotPoint;
                pivotEffect.inInterpolator = new AccelerateInterpolator(0.9F);
                pivotEffect.outInterpolator = new DecelerateInterpolator(4.0F);
                break;
            // An unknown code leaves animation null. It is returned without being cached, so
            // callers must handle null.
            default:
                break;
        }

        // Cached effects are shared by every caller that asks for the same code until a reset
        // clears the map.
        if (null != animation && null != cache) {
            ((HashMap) this.cache).put(type, animation);
        }

        return animation;
    }

    @Override
    public String toString() {
        // Type 0 holds weather text values in these fields
        if (this.type == 0) {
            // The casts throw ClassCastException if any of these fields holds a non-String object,
            // and a null field prints as "null".
            return "|date:null|temp:" + (String) this.cache + "|code:" + (String) this.primary + "|main:" + (String) this.values + "|des:" + (String) this.camera;
        }
        return super.toString();
    }

}
