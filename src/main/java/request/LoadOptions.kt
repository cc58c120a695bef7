package request

import android.content.Context
import size.ImageSize

/** The options a request is decoded and keyed with. */
class LoadOptions(val context: Context, val size: ImageSize)
