/*
 * Base class for the editor's bottom sheets; each dialog gets a zero dim amount, so content behind
 * the sheet stays fully visible.
 */
package app.studio.ui

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// BottomSheetDialogFragment을 상속하는 기본 클래스를 만듭니다.
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    override final fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0f)
        return dialog
    }
}
