package j8

/** Hears the option typed or chosen in a dialog; true keeps the dialog open. */
fun interface OptionListener {
    fun onConfirm(s: String): Boolean
}
