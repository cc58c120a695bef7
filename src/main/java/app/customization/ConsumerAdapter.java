package app.customization;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.os14.launcher.util.IntSet;
import com.lib.request.NodeBean;


import bottomaction.BottomAction;

/**
 * Type 0 expects an IconDecoratorController target, type 1 a BottomActionBar, and any other type
 * an IntSet. An item of the wrong class throws ClassCastException.
 */
public final class ConsumerAdapter implements java.util.function.Consumer {

    public final int type;

    public final Object target;


    public ConsumerAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final java.util.function.Consumer andThen(java.util.function.Consumer nuggets) {
        return java.util.function.Consumer.super.andThen(nuggets);
    }

    @Override
    public final void accept(Object item) {

        Object obj = target;

        switch (type) {
            case 0:
                // obtener el objeto NodeBean
                NodeBean nodeBean = (NodeBean) item;
                // This changes the node's own IconMarkBean, so the node's resources also carry the
                // preview URL afterwards.
                IconDecoratorController controller = (IconDecoratorController) obj;

                // obtener los recursos del objeto nodeBean y convertirlos en el objeto IconMarkBean
                IconMarkBean iconMarkBean = (IconMarkBean) nodeBean.getResources();
                // establecer la URL de vista previa en el objeto iconMarkBean
                iconMarkBean.previewUrl = nodeBean.getPreview();

                // crear una opción de iconos usando el iconMarkBean
                IconDecOption iconDecOption = new IconDecOption(nodeBean.getName(), iconMarkBean);

                // establece el indicador de prima de la opción
                iconDecOption.setPrimeTag(true);
                // agregar la opción a la lista de opciones del controlador
                controller.primeOptions.add(iconDecOption);

                break;
            case 1:

                ((BottomActionBar) obj).setActionSelected(((BottomAction) item), false);

                break;

            // The item is unboxed from Integer, so a null item throws NullPointerException.
            default:
                // agregar el valor de int al conjunto de enteros
                ((IntSet) obj).add(((int) item));

        }
    }
}
