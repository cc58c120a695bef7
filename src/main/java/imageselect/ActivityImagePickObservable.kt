package imageselect

/** An activity that a view's image pick goes through (the Launcher, for the compose widgets' own background images). */
interface ActivityImagePickObservable {
    /** Starts a pick of an image that the view already has; onPicked applies it. */
    fun startImagePick(onPicked: Function0<Unit>)
}
