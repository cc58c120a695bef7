package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnerel.edit.studio.MainActivity;

/**
 * The app's small posted jobs under one name, chosen by kind (the other kinds are written by the areas that post
 * them). 24: the icon studio tells that a pack was saved under its name. 25: the icon studio's preview shows the
 * rendered icon. 29: a downloaded preview is shown on the view that waits for it, in the slot that Request.setPreview
 * clears: an ImageView's image, a TextView's top drawable, any other view's background.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public a_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                Toast.makeText((Context) target, "已保存: " + value, Toast.LENGTH_SHORT).show();
                break;
            }
            case 25: {
                ((MainActivity) target).binding.previewImage.setImageBitmap((Bitmap) value);
                break;
            }
            case 29: {
                View view = (View) target;
                Drawable drawable = (Drawable) value;
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    Drawable[] d = ((TextView) view).getCompoundDrawables();
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(d[0], drawable, d[2], d[3]);
                } else {
                    view.setBackground(drawable);
                }
                break;
            }
            default:
                break;
        }
    }
}
