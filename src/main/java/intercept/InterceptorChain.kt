package intercept

import request.LoadRequest

/** The chain a request passes through; isPlaceholderCached tells that its placeholder came from the memory cache. */
class InterceptorChain(val request: LoadRequest, val isPlaceholderCached: Boolean)
